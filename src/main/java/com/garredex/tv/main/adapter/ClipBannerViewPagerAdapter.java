/*
 * Shows a pager of banner images from a list of VodData and turns a tap on a banner into
 * navigation. instantiateItem builds one FrameLayout per page, holding a full-size image loaded
 * through Util.loadGlideImage, stores the page index as the layout's tag and attaches a click
 * handler. That layout is both the page view and the key returned to the pager, which
 * isViewFromObject and destroyItem rely on. On a tap, the handler reads moveType, section and
 * linkUrl from the item and asks ViewControlManager.I to switch tabs or open a detail view, or
 * starts an activity for a URL, then logs an analytics event.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ClipBannerViewPagerAdapter extends PagerAdapter {

    private Context mContext = null;
    private RequestManager mRequestManager;
    /**
     * The constructor replaces this with the caller's list and keeps that reference, so getCount
     * and the click handler see the list as it is when they run.
     */
    private ArrayList<VodData> mArrItemVOD = new ArrayList<>();

    public ClipBannerViewPagerAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrayList) {
        super();

        mContext = context;
        mRequestManager = requestManager;
        mArrItemVOD = arrayList;
    }

    @Override
    public int getCount() {
        return mArrItemVOD.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself as its key, so a page view matches its
        // key only by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout layout = new FrameLayout(mContext);
        FrameLayout.LayoutParams laParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        layout.setLayoutParams(laParam);

        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        try {
            layout.addView(imageView);
        } catch (Exception ignore) {
        }

        // centerCrop fills the full-size ImageView and trims whatever overflows; the default
        // drawable is passed to Util together with the banner URL.
        RequestOptions options = new RequestOptions().centerCrop();
        Util.loadGlideImage(mContext, mRequestManager, imageView, mArrItemVOD.get(position).bannerImageUrl, options, R.drawable.default_clip_vod_event_img);

        //클릭 이벤트
        layout.setTag(position);
        layout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The index comes from the tag set above, the same value as position in the call
                // that built this page.
                int position = (int) v.getTag();

                String progId = mArrItemVOD.get(position).programId;
                String clCd = mArrItemVOD.get(position).linkUrl;
                String srhSecCd = mArrItemVOD.get(position).section;
                String moveTypeCd = mArrItemVOD.get(position).moveType;

                // moveType picks the kind of target, and linkUrl (clCd) carries the target itself:
                // a live id, menu code, program id, file id or URL. A moveType with no matching
                // case opens nothing but still reaches the analytics call below.
                switch (moveTypeCd) {
                    case "E": {
                        //이벤트바로가기
                        ViewControlManager.I.addEventView();
                        break;
                    }
                    case "L": {
                        //라이브
                        if(srhSecCd.equals("LI")) {
                            //Live
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(clCd);
                        } else if(srhSecCd.equals("AR")) {
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(clCd);
                        }
                        break;
                    }
                    case "M": {

                        //메뉴
                        switch (clCd) {
                            case "V":
                                ViewControlManager.I.setMainTabPosition(1);
                                break;
                            case "M":
                                ViewControlManager.I.setMainTabPosition(0);
                                break;
                            case "C":
                                ViewControlManager.I.setMainTabPosition(2);
                                break;
                            case "S":
                                ViewControlManager.I.setMainTabPosition(3);
                                break;
                        }
                        break;
                    }
                    case "P": {
                        //프로그램
                        ViewControlManager.I.addProgramDetailView(clCd);
                        break;
                    }
                    case "V": {
                        //클립,Vod
                        VodData itemVOD = new VodData();
                        itemVOD.vodFileId = clCd;

                        // "VO" selects tab 1 and the VOD detail, and "CL" selects tab 2 and the
                        // clip detail; other sections open nothing.
                        if(srhSecCd.equals("VO")){
                            //Vod
                            ViewControlManager.I.setMainTabPosition(1);
                            ViewControlManager.I.addVodDetailView(itemVOD);
                        } else if(srhSecCd.equals("CL")) {
                            //Clip
                            ViewControlManager.I.setMainTabPosition(2);
                            ViewControlManager.I.addClipDetailView(itemVOD);
                        }

                        break;
                    }
                    case "W": {
                        //외부url
                        if(srhSecCd.equalsIgnoreCase("I")) {
                            Intent intent = new Intent(mContext, InAppBrowserActivity.class);
                            intent.putExtra("intent_extra_inapp_url", clCd);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clCd));
                            // Starting an activity from a Context that is not an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK, and mContext can be any Context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                        break;
                    }
                }

                // The event name uses a 1-based index, so the first banner (position 0) logs
                // "Clip_Banner_1".
                FirebaseAnalyticsUtil.INSTANCE.logEvent("CLIP", "Clip_Banner", "Clip_Banner_" + (position+1));
            }
        });

        try {
            container.addView(layout);
        } catch (Exception ignore) {
        }

        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Removes the layout that instantiateItem returned, which is the object the pager passes
        // back here.
        container.removeView(view);
    }

}
