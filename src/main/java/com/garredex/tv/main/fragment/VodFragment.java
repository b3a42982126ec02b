/*
 * Builds the VOD home screen: when the activity is created it reuses the VOD home response cached
 * on the application object, or fetches it with VodMain and caches it, then rebuilds a vertical
 * list of section views chosen by each entry's list type code. Swipe-to-refresh and setRefresh
 * fetch again without the loading popup. Three fixed banner slots are filled from the entry that
 * carries vodMainList. Their info panels slide and fade in either after a promotion popup returns
 * through onActivityResult or directly after a one second delay. The isShowInteraction flag,
 * shared by these paths, makes setRefresh play that animation before it will request data.
 */
package com.garredex.tv.main.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentVodBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.view.ProgramGenreView;
import com.garredex.tv.main.view.ProgramReplayView;
import com.garredex.tv.main.view.ProgramView;
import com.garredex.tv.main.view.VodBannerView;
import com.garredex.tv.main.view.VodNewsView;
import com.garredex.tv.main.view.VodReplayView;
import com.garredex.tv.main.view.VodThemeReplayView;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.network.api.VodMain;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodMainData;
import com.garredex.tv.promotion.PromotionBigPopup;
import com.garredex.tv.promotion.PromotionSmallPopup;

import java.util.ArrayList;

public class VodFragment extends BaseFragment {
    private static final String TAG = "VodFragment";

    /**
     * Survives view recreation; onCreateView detaches the previous root before it is replaced by a
     * new inflated binding.
     */
    private FragmentVodBinding mBinding;
    /**
     * Set in onAttach and later cast to BaseActivity for VodMain requests, so the hosting activity
     * must be a BaseActivity.
     */
    private Context mContext;
    private RequestManager mRequestManager;

    /**
     * Set by setViews when a "CP" entry is shown; its tabs are re-randomized each time the banner
     * entrance animation runs.
     */
    private ProgramGenreView mGenreView = null;
    /**
     * Only assigned when hosted by MainActivity; while null, scrolling never toggles the title
     * bar.
     */
    private MainFragment mainFragment = null;
    /**
     * True while the scroll-to-top button is translated out of view, so the scroll listener starts
     * an animation only when the state flips.
     */
    private boolean isHideScrollTopBtn = false;
    /**
     * Stays true until the banner entrance animation has run once; setRefresh checks it to choose
     * between playing that animation and re-requesting data.
     */
    private boolean isShowInteraction = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A binding kept from an earlier view may still have its root attached to an old parent,
        // so that root is removed first.
        if(mBinding != null && mBinding.getRoot() != null){
            View parent = mBinding.getRoot();
            ViewGroup viewgroup = (ViewGroup)parent.getParent();
            if(viewgroup != null)
                viewgroup.removeView(parent);
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        // One Glide request manager is shared by the banner loader and every section view built in
        // setViews.
        mRequestManager = Glide.with(super.getContext());
        if(mContext instanceof MainActivity){
            mainFragment = FragmentStackManager.I.getMainFragment();
        }

        // Both setup calls use the binding created in onCreateView, so they must run after it.
        setUiResource();
        setLayoutRefresh();

        // Cached data lets a recreated fragment rebuild its sections with no network call; only
        // when nothing is cached does initRequest fetch.
        if(JTBCNowApplication.getInstance().getVodHomeListData() != null){
            setViews (JTBCNowApplication.getInstance().getVodHomeListData().vodMain);
        } else {
            initRequest();
        }
    }

    /**
     * 부드럽게 Refresh 하는 layout setting
     */
    private void setLayoutRefresh(){
        // scale is false and the indicator's end offset comes from main_loding_margin_top instead
        // of the top edge.
        mBinding.layoutRefresh.setProgressViewOffset(false, 0, (int) mContext.getResources().getDimension(R.dimen.main_loding_margin_top));
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isSwipe true skips the loading popup because the swipe spinner already shows
                // progress.
                requestVodInfo(true);
            }
        });
    }

    /**
     * 메인에서 사용하는 UI resource setting
     */
    private void setUiResource() {
        // The button starts pushed down by main_scroll_top_button_distance, hidden, which matches
        // setting the flag to true.
        mBinding.btnScrollToTop.setTranslationY(mContext.getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        isHideScrollTopBtn = true;

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    if(mainFragment != null){
                        // Scrolling down hides the title bar; scrolling up shows it only once
                        // scrollY is above layoutList's top. Example: with layoutList at y 600,
                        // scrolling up to 800 keeps the bar hidden, scrolling up to 500 shows it.
                        if(oldScrollY < scrollY){
                            mainFragment.TitleBarHideAndShow(true);
                        } else if(scrollY < mBinding.layoutList.getY()) {
                            mainFragment.TitleBarHideAndShow(false);
                        }
                    }

                    // The first branch slides a shown button out when the view reaches the top;
                    // the second slides a hidden button back to translation 0; each flips the flag
                    // so the 300 ms animation is not restarted on every scroll event.
                    if (scrollY == 0 && !isHideScrollTopBtn) {
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", mContext.getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                        isHideScrollTopBtn = true;
                    } else if (isHideScrollTopBtn) {
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0.0F).setDuration(300).start();
                        isHideScrollTopBtn = false;
                    }
                } catch (Exception e){}
            }
        });

        mBinding.btnScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                // fling(0) stops any running fling so it does not fight the ObjectAnimator that
                // scrolls to 0.
                mBinding.scrollView.fling(0);
                ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", 0).start();
            }
        });
    }

    /**
     * VOD 홈 정보 request
     */
    private void requestVodInfo(final boolean isSwipe) {
        // The loading popup is used only for non-swipe requests made from MainActivity; the same
        // condition guards stopping it in both callbacks.
        if(!isSwipe && mContext != null && mContext instanceof MainActivity){
            ((MainActivity) mContext).startLoadingPopup();
        }
        new VodMain((BaseActivity) mContext)
                .execute(new VodMain.Callback() {
                    @Override
                    public void onSuccess(VodMain.Response result) {
                        // Caching the response lets onActivityCreated rebuild from it later
                        // without a request.
                        JTBCNowApplication.getInstance().setVodHomeListData(result);

                        setViews (result.vodMain);
                        // The swipe spinner is stopped on both success and network error so it
                        // never stays spinning.
                        mBinding.layoutRefresh.setRefreshing(false);
                        if(!isSwipe && mContext != null && mContext instanceof MainActivity){
                            ((MainActivity) mContext).stopLoadingPopup();
                        }
                    }
                    @Override
                    public void onNetworkError() {
                        mBinding.layoutRefresh.setRefreshing(false);
                        Util.w(TAG, "onNetworkError");
                        if(!isSwipe && mContext != null && mContext instanceof MainActivity){
                            ((MainActivity) mContext).stopLoadingPopup();
                        }
                    }
                });
    }

    /**
     * vod 홈 데이터 by type view
     */
    private void setViews(ArrayList<VodMainData> mVodMainData) {
        // Clearing first lets setViews run again after a refresh without duplicating sections.
        mBinding.layoutList.removeAllViews();
        for (int i = 0; i < mVodMainData.size(); i++) {
            VodMainData vodMainData = mVodMainData.get(i);

            // A 42 dp spacer precedes each entry from index 2 on whose vodList is non-empty, even
            // if its type code matches no branch; entries 0 and 1 never get one.
            if(i > 1 && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(getTopMarginView(42));
            }

            // An entry with vodMainList fills the fixed banner slots and adds nothing to
            // layoutList; this check runs before any type code is compared.
            if(vodMainData.vodMainList != null){
                setBanners(vodMainData.vodMainList);
            } else if ("NR".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(new VodReplayView(mContext, mRequestManager, vodMainData.vodListType, vodMainData.vodList));

            } else if("PB".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(new VodBannerView(mContext, mRequestManager, vodMainData.vodList));

            } else if("PR".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(new ProgramReplayView(mContext, mRequestManager, vodMainData.vodListType, mBinding.scrollView, vodMainData.vodList));

            } else if("FR".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(new VodReplayView(mContext, mRequestManager, vodMainData.vodListType, vodMainData.vodList));

            } else if ("TR".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                // A "TR" entry expands into one theme view per item with a non-empty
                // eachThemeVodList; themeType "1" also hands the view the scroll view.
                for (VodData vodData : vodMainData.vodList) {
                    if(vodData.eachThemeVodList.size() > 0){
                        if(vodData.themeType.equals("1")){
                            mBinding.layoutList.addView( new VodThemeReplayView(mContext, mRequestManager, mBinding.scrollView, vodData, vodData.eachThemeVodList));
                        } else {
                            mBinding.layoutList.addView( new VodThemeReplayView(mContext, mRequestManager, vodData, vodData.eachThemeVodList));
                        }
                    }
                }
            } else if ("NW".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(new VodNewsView(mContext, mRequestManager, vodMainData.vodListType, vodMainData.vodList));

            } else if ("PP".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                // "PP" and "MP" build the same ProgramView and differ only in the type code
                // passed.
                mBinding.layoutList.addView(new ProgramView(mContext, mRequestManager, vodMainData.vodListType, mBinding.scrollView, vodMainData.vodList));

            } else if ("MP".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0){
                mBinding.layoutList.addView(new ProgramView(mContext, mRequestManager, vodMainData.vodListType, mBinding.scrollView, vodMainData.vodList));

            } else if ("CP".equalsIgnoreCase(vodMainData.vodListType) && vodMainData.vodList != null && vodMainData.vodList.size() > 0 && vodMainData.genreList != null && vodMainData.genreList.size() > 0){
                mGenreView = new ProgramGenreView(mContext, vodMainData);
                mBinding.layoutList.addView(mGenreView);
            }
        }

        // A 53 dp bottom spacer is always appended, even when no section was added.
        mBinding.layoutList.addView(getTopMarginView(53));
    }

    /**
     * Margin top view
     */
    private View getTopMarginView(int marginDp){
        View view = new View(mContext);
        // Width is WRAP_CONTENT and height is the dp value converted to pixels, giving a blank
        // spacer of that height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) Util.convertDpToPx(mContext, marginDp)));
        return view;
    }

    /**
     * banner view
     */
    private void setBanners (ArrayList<VodData> vodMainBannerData) {
        // Slots 0 to 2 are filled in order; a list shorter than three leaves the missing slots
        // untouched because the helper catches the index error.
        setBanners(0,
                vodMainBannerData,
                mBinding.imgBanner1,
                mBinding.imgBannerIcon1,
                mBinding.txtBannerTitle1,
                mBinding.txtBannerDate1);
        setBanners(1,
                vodMainBannerData,
                mBinding.imgBanner2,
                mBinding.imgBannerIcon2,
                mBinding.txtBannerTitle2,
                mBinding.txtBannerDate2);
        setBanners(2,
                vodMainBannerData,
                mBinding.imgBanner3,
                mBinding.imgBannerIcon3,
                mBinding.txtBannerTitle3,
                mBinding.txtBannerDate3);
        /*
         * TextView title line count에 따라 new, hot icon 표시
         * */
        mBinding.txtBannerTitle1.post(new Runnable() {
            @Override
            public void run() {
                // Posting waits for layout so getLineCount reflects the real wrapping; only slot
                // 1's icon is hidden when its title needs more than one line.
                if (mBinding.txtBannerTitle1.getLineCount() > 1) {
                    mBinding.imgBannerIcon1.setVisibility(View.GONE);
                } else {
                    mBinding.imgBannerIcon1.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.layoutBanner1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each slot checks the list size, so tapping a slot with no matching banner does
                // nothing.
                if (vodMainBannerData.size() < 1) return;
                ViewControlManager.I.addVodDetailView(vodMainBannerData.get(0));
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Banner", 1);
            }
        });
        mBinding.layoutBanner2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (vodMainBannerData.size() < 2) return;
                ViewControlManager.I.addVodDetailView(vodMainBannerData.get(1));
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Banner", 2);
            }
        });
        mBinding.layoutBanner3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (vodMainBannerData.size() < 3) return;
                ViewControlManager.I.addVodDetailView(vodMainBannerData.get(2));
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Banner", 3);
            }
        });

        // banner animation
        if(JTBCNowApplication.getInstance().getFirstAnimationPosition() == 1){
            // After 1000 ms a promotion popup is opened if promotions are enabled and data exists:
            // promoType "1" opens the big popup, any other value the small one, and
            // onActivityResult plays the animation when it returns.
            mBinding.txtBannerTitle3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(Util.isShowPromotion(mContext)){
                        PromotionBannerList.Response promotionData = JTBCNowApplication.getInstance().getPromotionData();
                        if(promotionData != null){
                            if (promotionData.promoType.equals("1")) {
                                PromotionBigPopup.startActivityForResult(VodFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION);
                            } else {
                                PromotionSmallPopup.startActivityForResult(VodFragment.this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION);
                            }
                        } else {
                            // With no promotion to show, the animation is played at once by the
                            // same steps onActivityResult and setRefresh use.
                            initValues();
                            if(mGenreView != null){
                                mGenreView.setRandomTabposition();
                            }
                            doAnimation();
                            isShowInteraction = false;
                        }
                    } else {
                        initValues();
                        if(mGenreView != null){
                            mGenreView.setRandomTabposition();
                        }
                        doAnimation();
                        isShowInteraction = false;
                    }
                }
            }, 1000);
        }
    }

    /**
     * VOD 메인 set banner
     */
    private void setBanners(int position, ArrayList<VodData> vodMainBannerData, ImageView imgBanner,
                            ImageView imgBannerIcon, TextView txtBannerTitle, TextView txtBannerDate) {
        try {
            // get throws when the list is shorter than position + 1; the catch below logs it and
            // leaves that slot as it was.
            VodData vodmaindata = vodMainBannerData.get(position);

            if (vodmaindata != null) {
                // Even positions 0 and 2 use the right-side placeholder, position 1 the left-side
                // one.
                if(position % 2 == 0){
                    Util.loadGlideImage(mContext, mRequestManager, imgBanner, vodmaindata.mainImageUrl,
                            new RequestOptions().centerCrop(), R.drawable.default_main_vod_banner_right_img);
                } else {
                    Util.loadGlideImage(mContext, mRequestManager, imgBanner, vodmaindata.mainImageUrl,
                            new RequestOptions().centerCrop(), R.drawable.default_main_vod_banner_left_img);
                }

                // Any value other than "N" or "H" leaves the icon background unchanged.
                if ("N".equalsIgnoreCase(vodmaindata.imgIcon)) {
                    imgBannerIcon.setBackgroundResource(R.drawable.ic_vod_new);
                } else if ("H".equalsIgnoreCase(vodmaindata.imgIcon)) {
                    imgBannerIcon.setBackgroundResource(R.drawable.ic_vod_hot);
                }

                txtBannerTitle.setText(vodmaindata.vodTitleView);
                // broadDate and broadcastDays fill the main_vod_broaddate format string.
                txtBannerDate.setText(String.format(getString(R.string.main_vod_broaddate), vodmaindata.broadDate, vodmaindata.broadcastDays));
            }
        } catch (Exception e) {
            Util.w(TAG, e.getMessage());
        }
    }

    /**
     * Stops the spinner and scrolls to top; while the entrance animation is still pending it plays
     * that instead of requesting, otherwise it requests only if isRequest is true, passing true as
     * isSwipe so no popup appears.
     */
    public void setRefresh(boolean isRequest) {
        if(mBinding != null) {
            mBinding.layoutRefresh.setRefreshing(false);
            ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", 0).start();

            if(isShowInteraction){
                initValues();
                if(mGenreView != null){
                    mGenreView.setRandomTabposition();
                }
                doAnimation();
                isShowInteraction = false;
            } else if(isRequest){
                requestVodInfo(isRequest);
            }
        }
    }

    /**
     * Top view 로 이동
     */
    public void resetView() {
        try{
            // Same stop-and-scroll-to-top as the scroll-to-top button, but without the analytics
            // event.
            mBinding.scrollView.fling(0);
            ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", 0).start();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initValues() {
        // Puts the three info panels into their start state: scrolled to top, fully transparent
        // and shifted sideways.
        mBinding.scrollView.scrollTo(0,0);
        mBinding.layoutBannerInfo1.setAlpha(0.f);
        mBinding.layoutBannerInfo2.setAlpha(0.f);
        mBinding.layoutBannerInfo3.setAlpha(0.f);

        // The dimension is truncated to whole pixels; with 40 px, panels 1 and 3 start at +40 and
        // panel 2 at -40, so panel 2 enters from the opposite side.
        int translationPixel = (int) getResources().getDimension(R.dimen.vod_item_info_translation);
        mBinding.layoutBannerInfo1.setTranslationX(translationPixel);
        mBinding.layoutBannerInfo2.setTranslationX(translationPixel * -1);
        mBinding.layoutBannerInfo3.setTranslationX(translationPixel);
    }

    private void doAnimation() {
        // Marks the first animation as consumed so the delayed banner sequence is not scheduled
        // again.
        JTBCNowApplication.getInstance().setFirstAnimationPosition(-1);
        // Staggered starts of 100, 500 and 900 ms with 800 ms animations, so the last panel
        // settles at 1700 ms.
        setAnimation(mBinding.layoutBannerInfo1, 100);
        setAnimation(mBinding.layoutBannerInfo2, 500);
        setAnimation(mBinding.layoutBannerInfo3, 900);
    }

    private void setAnimation(View v, int delay) {
        // Animates from the offset set in initValues back to 0.
        ObjectAnimator topToBottom1 = ObjectAnimator.ofFloat(v, "translationX" , 0);
        topToBottom1.setDuration(800);
        topToBottom1.setStartDelay(delay);
        topToBottom1.start();

        // The fade explicitly starts at 0 and ends at 1 rather than starting from the current
        // alpha.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha",  0, 1);
        fadeIn.setDuration(800);
        fadeIn.setStartDelay(delay);
        fadeIn.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both promotion request codes run the animation regardless of resultCode; other request
        // codes are ignored here.
        switch (requestCode){
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION:
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION:
                initValues();
                if(mGenreView != null){
                    mGenreView.setRandomTabposition();
                }
                doAnimation();
                isShowInteraction = false;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Util.e(TAG, "onDestroyView");
        // The root is removed from its container while mBinding itself is kept.
        if(mBinding != null && mBinding.getRoot() != null){
            View parent = mBinding.getRoot();
            ViewGroup viewgroup = (ViewGroup)parent.getParent();
            if(viewgroup != null)
                viewgroup.removeView(parent);
        }
    }

    /**
     * First load: shows the loading popup whenever hosted by MainActivity and, unlike
     * requestVodInfo, never touches the swipe spinner.
     */
    private void initRequest() {
        if(mContext != null && mContext instanceof MainActivity){
            ((MainActivity) mContext).startLoadingPopup();
        }
        new VodMain((BaseActivity) mContext)
                .execute(new VodMain.Callback() {
                    @Override
                    public void onSuccess(VodMain.Response result) {
                        JTBCNowApplication.getInstance().setVodHomeListData(result);

                        setViews (result.vodMain);
                        if(mContext != null && mContext instanceof MainActivity){
                            ((MainActivity) mContext).stopLoadingPopup();
                        }
                    }
                    @Override
                    public void onNetworkError() {
                        Util.w(TAG, "onNetworkError");
                        if(mContext != null && mContext instanceof MainActivity){
                            ((MainActivity) mContext).stopLoadingPopup();
                        }
                    }
                });
    }
}
