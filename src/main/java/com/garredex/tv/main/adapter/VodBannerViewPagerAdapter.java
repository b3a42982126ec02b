/*
 * Builds one ImageView page per banner for a ViewPager and, on tap, routes to a screen or a web
 * page chosen by the banner's moveType, linkUrl and section fields. Images load through Glide with
 * center crop and a default drawable passed in. Pages are added in instantiateItem and removed in
 * destroyItem, and isViewFromObject works because instantiateItem returns the view itself as the
 * page key. The banner list is held by reference and read again at click time, so it must be
 * non-null and must not shift positions while pages are shown.
 */
package com.garredex.tv.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class VodBannerViewPagerAdapter extends PagerAdapter {
    private Context mContext = null;
    private RequestManager mRequestManager = null;
    /**
     * The empty list is replaced by the constructor argument, so passing null leaves this null.
     */
    private ArrayList<VodData> mBanners = new ArrayList<>();

    public VodBannerViewPagerAdapter(Context context, RequestManager requestManager, ArrayList<VodData> arrBanners) {
        mContext = context;
        mBanners = arrBanners;
        mRequestManager = requestManager;
    }

    @Override
    public int getCount() {
        // The size is read directly, so the banner list must be non-null.
        return mBanners.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        Util.loadGlideImage(mContext, mRequestManager, imageView, mBanners.get(position).imgUrl, new RequestOptions().centerCrop(), R.drawable.default_clip_vod_event_img);

        // Stores the page position under the key the click handler reads back below.
        imageView.setTag(-1000, position);
        imageView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                int position = (int)view.getTag(-1000);

                String programID = mBanners.get(position).programId;
                String linkURL = mBanners.get(position).linkUrl;
                String section = mBanners.get(position).section;
                String moveType = mBanners.get(position).moveType;

                // moveType picks the action; a non-null value that matches no case does nothing,
                // while a null moveType throws, as switching on a null String does in Java.
                switch (moveType) {
                    case "M": {
                        // For moveType "M", linkURL carries one of the codes "M", "V", "C" or "S",
                        // mapped in that order to main tab positions 0 to 3; any other code leaves
                        // the tab unchanged.
                        switch (linkURL) {
                            case "M": {
                                ViewControlManager.I.setMainTabPosition(0);
                                break;
                            }
                            case "V": {
                                ViewControlManager.I.setMainTabPosition(1);
                                break;
                            }
                            case "C": {
                                ViewControlManager.I.setMainTabPosition(2);
                                break;
                            }
                            case "S": {
                                ViewControlManager.I.setMainTabPosition(3);
                                break;
                            }
                        }

                        break;
                    }

                    case "P": {
                        // For moveType "P", linkURL is used as the program id.
                        ViewControlManager.I.addProgramDetailView(linkURL);
                        break;
                    }

                    case "V": {
                        // A fresh VodData with only vodFileId set here is enough to open either
                        // detail view.
                        VodData data = new VodData();
                        data.vodFileId = linkURL;

                        // "VO" switches to tab 1 then opens the VOD detail, "CL" switches to tab 2
                        // then opens the clip detail; any other section does nothing, and a null
                        // section throws.
                        if (section.equals("VO")) {
                            ViewControlManager.I.setMainTabPosition(1);
                            ViewControlManager.I.addVodDetailView(data);
                        } else if (section.equals("CL")) {
                            ViewControlManager.I.setMainTabPosition(2);
                            ViewControlManager.I.addClipDetailView(data);
                        }

                        break;
                    }

                    case "L": {
                        // "LI" and "AR" take the same path: tab 0, then the live detail view for
                        // linkURL.
                        if (section.equals("LI")) {
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(linkURL);
                        } else if (section.equals("AR")) {
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(linkURL);
                        }

                        break;
                    }

                    case "E": {
                        ViewControlManager.I.addEventView();
                        break;
                    }

                    case "W": {
                        // Section is compared ignoring case, so "i" or "I" opens linkURL in
                        // InAppBrowserActivity through the extra; any other section hands it to
                        // ACTION_VIEW for whatever app handles the URI.
                        if(section.equalsIgnoreCase("I")) {
                            Intent intent = new Intent(mContext, InAppBrowserActivity.class);
                            intent.putExtra("intent_extra_inapp_url", linkURL);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL));
                            mContext.startActivity(intent);
                        }

                        break;
                    }
                }
            }
        });

        // Any exception from adding the page is caught and dropped, and the view is still returned
        // as the page key.
        try {
            container.addView(imageView);
        } catch (Exception e) {

        }

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the exact ImageView returned by instantiateItem.
        return view == object;
    }
}
