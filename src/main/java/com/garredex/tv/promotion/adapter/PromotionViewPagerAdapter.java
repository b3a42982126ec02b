/*
 * Turns each promotion banner into a pager page and routes a tap on it to the screen or link that
 * the banner names. instantiateItem builds a FrameLayout around an ImageView filled by
 * Util.loadGlideImage, picks the placeholder by the type string, and tags the layout with its
 * position. On a tap, the listener first calls the owner's onBanner. It then reads moveType,
 * section and moveUrl from the tagged banner and either opens the matching view through
 * ViewControlManager.I or starts an intent. The adapter holds the caller's list itself, not a
 * copy.
 */
package com.garredex.tv.promotion.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.PromotionBannerData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class PromotionViewPagerAdapter extends PagerAdapter {
    private ArrayList<PromotionBannerData> mBanners;

    private final Context mContext;
    private final RequestManager mRequestManager;
    /**
     * Compared with PROMOTION_TYPE_SMALL in instantiateItem. Any other value, including
     * PROMOTION_TYPE_BIG, takes the big-image path.
     */
    private final String mType;

    /**
     * Called before navigation on each banner tap. It may be null, in which case the call is
     * skipped.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener{
        void onBanner();
    }

    public static final String PROMOTION_TYPE_SMALL = "promotion_type_small";
    public static final String PROMOTION_TYPE_BIG = "promotion_type_big";

    public PromotionViewPagerAdapter(Context context, ArrayList<PromotionBannerData> banners, String type, OnClickListener onClickListener) {
        LoggingUtil.INSTANCE.debug();
        // Both defaults are replaced below by the passed list and listener, so a null list stays
        // null, and getCount handles that case.
        this.mBanners = new ArrayList<>();
        this.mOnClickListener = null;

        mContext = context;
        // One Glide RequestManager tied to the context is reused for every page.
        mRequestManager = Glide.with(context);

        mBanners = banners;

        mType = type;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than throwing.
        if(mBanners == null) {
            return 0;
        }

        return mBanners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout layout = new FrameLayout(mContext);
        // The page wraps its width, fills the height and is centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        layout.setLayoutParams(new FrameLayout.LayoutParams(params));

        ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);

        layout.addView(imageView);

        // Small banners use the small placeholder and load without a size override.
        if(mType.equals(PROMOTION_TYPE_SMALL)){
            Util.loadGlideImage(mContext, mRequestManager, imageView, mBanners.get(position).imgUrl, new RequestOptions(), R.drawable.default_promotion_small);
        }else{
            // Below Android 8.0 (API 26), big images are requested at 400 x 750 pixels. Newer
            // devices load them without a size override.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Util.loadGlideImage(mContext, mRequestManager, imageView, mBanners.get(position).imgUrl, new RequestOptions().override(400, 750), R.drawable.default_promotion_big);
            } else {
                Util.loadGlideImage(mContext, mRequestManager, imageView, mBanners.get(position).imgUrl, new RequestOptions(), R.drawable.default_promotion_big);
            }
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The position is stored so the click listener can find its banner. getTag returns it
        // boxed, and the int cast unboxes it.
        layout.setTag(position);

        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // onBanner runs first. The popups call finish() there, which only schedules the
                // close, so the routing below still runs.
                if (mOnClickListener != null) {
                    mOnClickListener.onBanner();
                }

                final int index = (int) v.getTag();
                PromotionBannerData bannerData = mBanners.get(index);

                // All three fields come from the banner as they are. moveType must be non-null,
                // because a switch on a null String throws NullPointerException. An unrecognised
                // moveType does nothing.
                String moveType = bannerData.moveType;
                String moveUrl = bannerData.moveUrl;
                String section = bannerData.section;

                // 이동 타입에 따라 상세 페이지 링크
                switch (moveType) {
                    case "L":
                        // Both the LI and AR sections open the live detail for moveUrl on tab 0.
                        // Other sections do nothing.
                        if(section.equals("LI")){
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(moveUrl);
                        }else if(section.equals("AR")){
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(moveUrl);
                        }
                        break;

                    case "M":
                        // 메인 탭 이동
                        switch (moveUrl) {
                            // Here moveUrl names the tab: M, V, C and S select tabs 0 to 3, and
                            // any other value does nothing.
                            case "M":
                                ViewControlManager.I.setMainTabPosition(0);
                                break;
                            case "V":
                                ViewControlManager.I.setMainTabPosition(1);
                                break;
                            case "C":
                                ViewControlManager.I.setMainTabPosition(2);
                                break;
                            case "S":
                                ViewControlManager.I.setMainTabPosition(3);
                                break;
                        }
                        break;

                    case "W":
                        // 웹 페이지 이동
                        try {
                            // Section i, in either case, keeps the link inside the app. Any other
                            // section hands moveUrl to an external ACTION_VIEW handler.
                            if (section.equalsIgnoreCase("i")) {
                                if (moveUrl.equals("custom://pay")) {
                                    ViewControlManager.I.addPayAllView(new LoginFragment.LoginFinishCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                                                @Override
                                                public void onPop(Bundle bundle) {

                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // Other in-app links open InAppBrowserActivity with moveUrl
                                    // passed as an extra.
                                    Intent intent = new Intent(mContext, InAppBrowserActivity.class);
                                    intent.putExtra("intent_extra_inapp_url", moveUrl);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moveUrl));
                                // FLAG_ACTIVITY_NEW_TASK lets the view intent start from any
                                // Context, not only from an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Failures such as a null section or no app able to handle the URL are
                            // logged, and the tap does nothing more.
                            e.printStackTrace();
                            LoggingUtil.INSTANCE.error();
                        }
                        break;

                    case "P":
                        // Program detail receives moveUrl and section unchanged.
                        ViewControlManager.I.addProgramDetailView(moveUrl, section);
                        break;

                    case "V":
                        // VO opens a VOD detail on tab 1 and CL opens a clip detail on tab 2. Each
                        // passes a VodData whose only set field is vodFileId, taken from moveUrl.
                        if (section.equals("VO")) {
                            // VOD 상세
                            ViewControlManager.I.setMainTabPosition(1);

                            VodData data = new VodData();
                            data.vodFileId = moveUrl;
                            ViewControlManager.I.addVodDetailView(data);
                        } else if (section.equals("CL")) {
                            // CLIP 상세
                            ViewControlManager.I.setMainTabPosition(2);
                            VodData data = new VodData();
                            data.vodFileId = moveUrl;
                            ViewControlManager.I.addClipDetailView(data);
                        }
                        break;

                    // Event banners ignore moveUrl and section.
                    case "E":
                        // 이벤트 화면
                        ViewControlManager.I.addEventView();

                        break;
                }
            }
        };

        layout.setOnClickListener(listener);

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the layout returned by instantiateItem, so removing it undoes that
        // addView.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // to match them.
        return view == object;
    }
}
