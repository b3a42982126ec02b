/*
 * Builds the clip home screen from one ClipMainList response. The response comes from the
 * application-wide cache or from a new request; setClipDatas copies its lists into fields, and
 * setViews rebuilds every section from them: the promotion banner pager, the realtime row,
 * yesterday's program views, the news and original grids with their "more" buttons, up to two
 * recommended theme rows, and the latest-update grid. The banner pager starts with paging
 * disabled. doInteraction scrolls it once to the second page, and the pager's scroll listener then
 * turns paging on, cross-fades the two title layouts and blends the background colour between
 * adjacent banners. When a promotion popup must appear first, the interaction waits for
 * onActivityResult. A scroll listener on the page hides or shows the parent MainFragment's title
 * bar and slides the scroll-to-top button in and out.
 */
package com.garredex.tv.main.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.clip.ThemeClipFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.MainScrollFocusControll;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.GridRecyclerViewDivider;
import com.garredex.tv.common.view.HorizontalRecyclerViewDivider;
import com.garredex.tv.common.view.PaddingItemDecoration;
import com.garredex.tv.common.view.ScrollChangeCallbackViewPager;
import com.garredex.tv.databinding.FragmentClipBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.adapter.ClipBannerViewPagerAdapter;
import com.garredex.tv.main.adapter.ClipNewsListAdapter;
import com.garredex.tv.main.adapter.ClipOriginalListAdapter;
import com.garredex.tv.main.adapter.ClipOriginalMenuListAdapter;
import com.garredex.tv.main.adapter.ClipRealtimeListAdapter;
import com.garredex.tv.main.adapter.ClipRecommendListAdapter;
import com.garredex.tv.main.adapter.ClipUpdateListAdapter;
import com.garredex.tv.main.view.ClipProgramView;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ClipMainList;
import com.garredex.tv.network.api.PromotionBannerList;
import com.garredex.tv.network.apidata.ClipOriginalMenuData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.program.ProgramFragment;
import com.garredex.tv.promotion.PromotionBigPopup;
import com.garredex.tv.promotion.PromotionSmallPopup;
import com.garredex.tv.vod.NewsVodFragment;

import java.util.ArrayList;

public class ClipFragment extends BaseFragment {

    private static final String TAG = "VodFragment";

    /**
     * Set in onAttach and used by every builder. It is cast to BaseActivity for requests and
     * checked against MainActivity before the loading popup is shown.
     */
    private Context mContext;

    /**
     * After setClipDatas this holds one of three lists: the response's own list, the program list
     * itself when the response's list is null or empty, or a copy padded to six entries.
     */
    private ArrayList<VodData> mClipMainPromotionList = new ArrayList<VodData>();   //메인 빅배너 배너 리스트
    /**
     * Only used as the source that fills the banner list up to six entries.
     */
    private ArrayList<VodData> mClipMainProgramList = new ArrayList<VodData>();

    private ArrayList<VodData> mDigitalOriginalFreeVodList = new ArrayList<VodData>(); //디지털 오리지널
    private ArrayList<VodData> mRealTimeHotVodList = new ArrayList<VodData>();  //실시간 HOT
    private ArrayList<ClipOriginalMenuData> mDigitalOriginalProgramList = new ArrayList<ClipOriginalMenuData>(); //디지털 오리지널 전체보기 리스트
    private ArrayList<VodData> mRecommendedThemeList = new ArrayList<VodData>(); //추천 테마 (최대2개)
    private ArrayList<VodData> mTheLatestUpdatedProgramList = new ArrayList<VodData>(); //최신 업데이트 프로그램
    private ArrayList<VodData> mYesterdayUpdatedProgramList = new ArrayList<VodData>();
    private ArrayList<VodData> mRecommendedNewsClipList = new ArrayList<VodData>();     // 뉴스 클립
    private ArrayList<VodData> mNewsProgramTitleList = new ArrayList<VodData>();


    // 뉴스 클립
    private ClipNewsListAdapter mNewsAdapter = null;
    /**
     * Passed to the adapter each time the news section is rebuilt, so an expanded count survives a
     * reload. It goes back to 4 only in setRefresh's first-refresh branch.
     */
    private int mNewsShowingListCount = 4;  //+버튼 누를때마다 4씩 증가 4 8 12...

    // 디지털 오리지널
    private ClipOriginalListAdapter mOriginalAdapter = null;
    /**
     * Like the news count, except nothing in this class resets it, so a rebuilt original grid
     * starts at the last expanded size.
     */
    private int mOriginalShowingListCount = 4;  //+버튼 누를때마다 4씩 증가 4 8 12...

    /**
     * Created in onActivityCreated before any section is built and shared by every adapter, so all
     * image loads follow the same Glide lifecycle.
     */
    private RequestManager mRequestManager;

    /**
     * The decorations are kept so that each rebuild removes the previous instances before adding
     * new ones sized to the new list. Otherwise spacing would stack up on every refresh.
     */
    private PaddingItemDecoration mRealtimeListSidePaddingDeco;
    private HorizontalRecyclerViewDivider mRealtimeDividerDeco;

    /**
     * Same remove-then-add pattern as the realtime row, once for each recommended theme row.
     */
    private PaddingItemDecoration mRecommend1ListSidePaddingDeco;
    private HorizontalRecyclerViewDivider mRecommend1DividerDeco;

    private PaddingItemDecoration mRecommend2ListSidePaddingDeco;
    private HorizontalRecyclerViewDivider mRecommend2DividerDeco;

    /**
     * False until the banner pager first reaches page 1. The pager's scroll listener then sets it,
     * enables paging and shortens the scroll duration, once. doInteraction, setRefresh and the
     * no-interaction path of setBannerView clear it again.
     */
    private boolean mAnimationFinish = false;
    /**
     * Looked up only when the host is MainActivity. While it is null, the title-bar calls and
     * main-pager scroll calls are skipped.
     */
    private MainFragment mainFragment = null;

    /**
     * While a finger moves on the banner (ACTION_MOVE), this turns off the parent's view pager
     * scrolling, and any other action such as DOWN or UP turns it back on. It returns false, so
     * the banner still handles the touch itself.
     */
    private final View.OnTouchListener mMainControllTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mainFragment != null) {
                mainFragment.setMainViewPagerScrollEnabled(!(event.getAction() == MotionEvent.ACTION_MOVE));
            }
            return false;
        }
    };

    /**
     * True while the scroll-to-top button is translated out of view. The scroll listener uses it
     * so that each slide animation starts only when the state flips.
     */
    private boolean isHideScrollTopBtn = false;
    /**
     * While true, setBannerView schedules the intro scroll of the banner. doInteraction clears it
     * when the first-animation position is 2, and the first setRefresh call clears it after
     * replaying the views.
     */
    private boolean isShowInteraction = true; // 인터렉션 처리 유무

    private static final int INTERACTION_POSITION = 1;

    /**
     * Kept across view recreation. onCreateView detaches any old root before replacing this field
     * with a new inflation.
     */
    FragmentClipBinding mBinding;
    public ClipFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If a root from an earlier inflation is still attached to a parent, it is removed first
        // so that it is not left inside the old container.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clip, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceSatate) {
        super.onActivityCreated(savedInstanceSatate);
        // Other hosts leave mainFragment null, and every use of it checks for that.
        if (this.mContext instanceof MainActivity) {
            this.mainFragment = FragmentStackManager.I.getMainFragment();
        }
        mRequestManager = Glide.with(super.getContext());

        // Listeners and static decorations are set up before data arrives, so that setViews only
        // fills content. A response already cached by the application is rendered at once;
        // otherwise initRequest fetches one and caches it.
        setUiResource();
        setLayoutRefresh();


        if (JTBCNowApplication.getInstance().getClipHomeListData() != null) {
            setClipDatas(JTBCNowApplication.getInstance().getClipHomeListData());
        } else {
            this.initRequest();
        }
    }

    private void setLayoutRefresh(){
        // getDimension returns pixels as a float; the cast truncates it. The spinner ends at that
        // offset below the top, so it is not covered by the title bar area.
        int startingPosition = (int) mContext.getResources().getDimension(R.dimen.main_loding_margin_top);
        mBinding.layoutRefresh.setProgressViewOffset(false, 0, startingPosition);

        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull-to-refresh passes true, so requestClipInfo skips the loading popup. Both of
            // its callbacks stop this spinner.
            @Override
            public void onRefresh() {
                //실제 새로고침 코드
                requestClipInfo(true);
            }
        });
    }

    private void setUiResource() {
        // The button starts pushed down by the configured distance, and the flag is set to match,
        // so the first scroll away from the top slides it in.
        mBinding.btnScrollToTop.setTranslationY(mContext.getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        isHideScrollTopBtn = true;


        // Paging stays off until the intro interaction has reached page 1; the pager's scroll
        // listener then enables it.
        mBinding.vpBanner.setPagingEnabled(false);
        mBinding.vpBanner.setOnTouchListener(mMainControllTouchListener);


        // Nested scrolling is off for lists inside the NestedScrollView, so vertical drags scroll
        // the outer page. hasFixedSize is false because item counts change on every reload.
        mBinding.rvRealtime.setNestedScrollingEnabled(false);
        mBinding.rvRealtime.setHasFixedSize(false);
        mBinding.rvRealtime.setOnTouchListener(new MainScrollFocusControll(mContext, mBinding.scrollView).getMainScrollControllTouchListener());


        // Grid decorations are added only once here because their arguments do not depend on the
        // data, unlike the horizontal rows, which swap theirs on each rebuild. The dp values are
        // converted at the device density.
        mBinding.rvNews.addItemDecoration(new GridRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6 * 3), (int) Util.convertDpToPx(mContext, 6), 2));
        mBinding.rvNews.setNestedScrollingEnabled(false);
        mBinding.rvNews.setHasFixedSize(false);

        mBinding.rvOriginal.addItemDecoration(new GridRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6 * 3), (int) Util.convertDpToPx(mContext, 6), 2));
        mBinding.rvOriginal.setNestedScrollingEnabled(false);
        mBinding.rvOriginal.setHasFixedSize(false);

        mBinding.rvRecommend1.setNestedScrollingEnabled(false);
        mBinding.rvRecommend1.setHasFixedSize(false);
        mBinding.rvRecommend1.setOnTouchListener(new MainScrollFocusControll(mContext, mBinding.scrollView).getMainScrollControllTouchListener());

        mBinding.rvRecommend2.setNestedScrollingEnabled(false);
        mBinding.rvRecommend2.setHasFixedSize(false);
        mBinding.rvRecommend2.setOnTouchListener(new MainScrollFocusControll(mContext, mBinding.scrollView).getMainScrollControllTouchListener());

        // Same grid decoration as the news and original lists, except that its first spacing comes
        // from a dimension resource and its last argument is 3.
        mBinding.rvNewUpdate.addItemDecoration(new GridRecyclerViewDivider((int) mContext.getResources().getDimension(R.dimen.vod_main_program_bottom_margin), (int) Util.convertDpToPx(mContext, 6), 3));
        mBinding.rvNewUpdate.setNestedScrollingEnabled(false);
        mBinding.rvNewUpdate.setHasFixedSize(false);


        //btnScrollTo.Top
        mBinding.btnScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                // fling(0) stops any fling still running so that its momentum does not fight the
                // animator, which then moves scrollY to 0 with the default duration.
                mBinding.scrollView.fling(0);
                ObjectAnimator anim = ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", 0);
                anim.start();
            }
        });



        mBinding.btnNewsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null ==  mNewsAdapter){
                    return;
                }

                // Each tap raises the count by 4 (4, 8, 12...). When the adapter returns false,
                // the button is hidden and the margin view takes its place.
                mNewsShowingListCount += 4;
                if (mNewsAdapter.setShowingListCount(mNewsShowingListCount) == false) {
                    mBinding.btnNewsMore.setVisibility(View.GONE);
                    mBinding.newsMarginView.setVisibility(View.VISIBLE);
                } else {
                    mBinding.newsMarginView.setVisibility(View.GONE);
                    mBinding.btnNewsMore.setVisibility(View.VISIBLE);
                }
            }
        });


        mBinding.btnOriginalMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null ==  mOriginalAdapter){
                    return;
                }

                // Same stepping as the news button, applied to the original grid's adapter.
                mOriginalShowingListCount += 4;
                if (mOriginalAdapter.setShowingListCount(mOriginalShowingListCount) == false) {
                    mBinding.btnOriginalMore.setVisibility(View.GONE);
                    mBinding.originalMarginView.setVisibility(View.VISIBLE);
                } else {
                    mBinding.originalMarginView.setVisibility(View.GONE);
                    mBinding.btnOriginalMore.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.btnOriginalPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is built on every tap, inflated with a null root so that the
                // WRAP_CONTENT size applies. Picking a menu entry opens that program's detail view
                // and dismisses this popup.
                View popupView = getLayoutInflater().inflate(R.layout.clip_main_original_menu, null, false);
                PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                RecyclerView rv = popupView.findViewById(R.id.rv_menu);
                rv.setAdapter(new ClipOriginalMenuListAdapter(mContext, mDigitalOriginalProgramList, new ClipOriginalMenuListAdapter.OnClickListener() {
                    @Override
                    public void onItemClick(String gen) {

                        ViewControlManager.I.addProgramDetailView(gen);
                        mPopupWindow.dismiss();
                    }
                }));


                // Calculate the width of the popup

                popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // Measuring with UNSPECIFIED gives the popup's natural width before it is shown.
                // That width is needed for the x offset. For example, with a 300 px popup, a 100
                // px button and 5 dp = 15 px, the offset is -(300-100)-15 = -215, so the popup's
                // right edge sits 15 px left of the button's right edge.
                int popupWidth = popupView.getMeasuredWidth();



                // Calculate the x offset to align with the right side
                int xOffset = -(popupWidth - v.getWidth()) - (int) Util.convertDpToPx(mContext, 5);

                // The transparent drawable means only the inflated layout's own background is
                // visible. Touches outside the popup dismiss it, and focus keeps input on the
                // popup while it is open.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Make the popup dismissible by touching outside
                mPopupWindow.setOutsideTouchable(true);

                // Optionally, make the popup focusable to prevent background interactions
                mPopupWindow.setFocusable(true);



                // Anchored below the tapped button, shifted left by the computed offset.
                mPopupWindow.showAsDropDown(v, xOffset, 0);

            }
        });




        // Scrolling down (scrollY grows) hides the title bar. Scrolling up shows it only once
        // scrollY is less than the banner background's height. For example, with a 600 px
        // background, scrolling up at 800 leaves the bar hidden, and at 500 it shows it.
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    if (mainFragment != null) {
                        if (oldScrollY < scrollY) {
                            mainFragment.TitleBarHideAndShow(true);
                        } else if (scrollY < mBinding.viewBackgroundColor.getMeasuredHeight()) {
                            mainFragment.TitleBarHideAndShow(false);
                        }
                    }
                    // At the very top, a visible button slides down over 300 ms. Any scroll event
                    // that finds it hidden slides it back to its resting place, and the flag makes
                    // each slide fire only once per flip.
                    if (scrollY == 0 && isHideScrollTopBtn == false) {
                        ObjectAnimator goAnim = ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", mContext.getResources().getDimension(R.dimen.main_scroll_top_button_distance));
                        goAnim.setDuration(300);
                        goAnim.start();
                        isHideScrollTopBtn = true;
                    } else if (isHideScrollTopBtn) {
                        ObjectAnimator goAnim2 = ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0.0f);
                        goAnim2.setDuration(300);
                        goAnim2.start();
                        isHideScrollTopBtn = false;
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    private void setClipDatas(ClipMainList.Response response) {

        // The fields now point at the response's lists without copying, and any of them may be
        // null. Each section builder checks its list for null and empty before using it.
        this.mClipMainPromotionList = response.clipMainPromotionList;
        this.mClipMainProgramList = response.clipMainProgramList;
        this.mDigitalOriginalFreeVodList = response.digitalOriginalFreeVodList;
        this.mRealTimeHotVodList = response.realTimeHotVodList;
        this.mDigitalOriginalProgramList = response.digitalOriginalProgramList;
        this.mRecommendedThemeList = response.recommendedThemeList;
        this.mTheLatestUpdatedProgramList = response.theLatestUpdatedProgramList;
        this.mYesterdayUpdatedProgramList = response.yesterdayUpdatedProgramList;
        this.mRecommendedNewsClipList = response.recommendedNewsClipList;
        this.mNewsProgramTitleList = response.newsProgramTitleList;


        // 배너가 6개 미만이면 프로그램 리스트로 채움
        if (mClipMainPromotionList == null || mClipMainPromotionList.size() == 0) {
            // With no banners, the whole program list becomes the banner list. If that is also
            // null or empty, setBannerView hides the banner parts.
            mClipMainPromotionList = mClipMainProgramList;
        } else {
            if (mClipMainPromotionList.size() < 6) {
                // The list is copied before padding so that the response object, which may be the
                // cached one, is not changed. For example, with 4 banners and 5 programs, 2
                // programs are appended and the loop stops at 6.
                mClipMainPromotionList = new ArrayList<VodData>(mClipMainPromotionList);
                for (VodData obj : mClipMainProgramList) {
                    mClipMainPromotionList.add(obj);

                    if (mClipMainPromotionList.size() >= 6)
                        break;
                }
            }
        }

        // Rebuilds every section from the newly assigned fields.
        setViews();
    }

    /**
     * Only a non-swipe request shows MainActivity's loading popup, since a swipe already shows the
     * refresh spinner. A successful result here is rendered but not written to the application
     * cache.
     */
    private void requestClipInfo(boolean isSwipe){
        if (!isSwipe && mContext != null) {
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).startLoadingPopup();
            }
        }


        // The host must be a BaseActivity; any other context makes this cast throw.
        ClipMainList task = new ClipMainList((BaseActivity) mContext);
        task.execute(new ClipMainList.Callback() {
            @Override
            public void onSuccess(ClipMainList.Response response) {

                setClipDatas(response);

                // The spinner is stopped only after the views have been rebuilt with the new data.
                mBinding.layoutRefresh.setRefreshing(false);

                if (!isSwipe && mContext != null) {
                    if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).stopLoadingPopup();
                    }
                }

            }

            @Override
            public void onNetworkError() {
                mBinding.layoutRefresh.setRefreshing(false);
                Util.w(TAG, "onNetworkError");


                if (!isSwipe && mContext != null) {
                    if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).stopLoadingPopup();
                    }
                }
            }
        });

    }


    /**
     * The order matches the screen from top to bottom. Each builder hides its own layout when its
     * list is null or empty and returns early.
     */
    private void setViews() {

        setBannerView();
        setRealtimeList();
        setProgramList();
        setNewsClipList();
        setOriginalList();
        setRecommendLayout();
        setNewUpdateList();
    }

    private void setBannerView() {

        // Hiding the banner parts and returning early means a null or empty list never reaches the
        // get(0) calls below.
        if(null == mClipMainPromotionList || mClipMainPromotionList.size() <= 0){
            setBannerLayoutVisibility(View.GONE);
            return;
        }

        setBannerLayoutVisibility(View.VISIBLE);

        // 노출 초기값 세팅
        setBannerTitle(mBinding.txtTitle1, mBinding.txtTime1, mClipMainPromotionList.get(0).bannerTitle, mClipMainPromotionList.get(0).broadDate);
        // The second title is filled only when there is a second banner. It stays invisible until
        // the pager starts moving.
        if (mClipMainPromotionList.size() > 1) {
            setBannerTitle(mBinding.txtTitle2, mBinding.txtTime2, mClipMainPromotionList.get(1).bannerTitle, mClipMainPromotionList.get(1).broadDate);
        }
        mBinding.layoutTitle2.setVisibility(View.INVISIBLE);


        try {
            // bgColor is expected as hex digits without '#'. parseColor throws on a bad or missing
            // value; the catch leaves the background at its previous colour.
            mBinding.viewBackgroundColor.setBackgroundColor(Color.parseColor("#" + mClipMainPromotionList.get(0).bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new adapter is created on every rebuild, so the pager always shows the current banner
        // list.
        ClipBannerViewPagerAdapter bannerAdapter = new ClipBannerViewPagerAdapter(mContext, mRequestManager, mClipMainPromotionList);
        mBinding.vpBanner.setAdapter(bannerAdapter);


        mBinding.vpBanner.setOnScrollChangeListener(new ScrollChangeCallbackViewPager.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Worked example with a width of 1080 and scrollX 1620: pointer = 1.5 + 1 = 2.5,
                // curPos = 1 and alpha = 540/1080 = 0.5, so the indicator covers two and a half
                // banner widths and the titles are half faded.
                int mWidth = mBinding.vpBanner.getMeasuredWidth();
                float pointer = (float) scrollX / mWidth + 1.0f;
                setIndicatorWidth(pointer);

                int curPos = scrollX / mWidth;
                float alpha = (float) (scrollX % mWidth) / mWidth;

                // This fires the first time the pager reaches page 1, which is where the intro
                // interaction lands. Paging is then enabled and later page changes scroll in 200
                // instead of 1500.
                if (mAnimationFinish != true && curPos >= 1) {
                    mAnimationFinish = true;
                    mBinding.vpBanner.setPagingEnabled(true);
                    mBinding.vpBanner.setDurationScroll(200);

                }


                try {
                    // Moving forward and landing exactly on a page forces alpha to 1, with title 2
                    // showing that page. Mid-scroll, title 1 shows page curPos and title 2 shows
                    // the next page. On the last page, curPos + 1 is out of range; the catch
                    // leaves both titles as they were.
                    if (oldScrollX < scrollX) { // 다음 페이지 이동

                        if (scrollX % mWidth == 0) { // 다음 페이지의 첫번째
                            alpha = 1.0f;
                            setBannerTitle(mBinding.txtTitle2, mBinding.txtTime2, mClipMainPromotionList.get(curPos).bannerTitle, mClipMainPromotionList.get(curPos).broadDate);
                        } else { // 스크롤 중
                            setBannerTitle(mBinding.txtTitle1, mBinding.txtTime1, mClipMainPromotionList.get(curPos).bannerTitle, mClipMainPromotionList.get(curPos).broadDate);
                            setBannerTitle(mBinding.txtTitle2, mBinding.txtTime2, mClipMainPromotionList.get(curPos + 1).bannerTitle, mClipMainPromotionList.get(curPos + 1).broadDate);
                        }


                    } else { // 이전 페이지 이동
                        setBannerTitle(mBinding.txtTitle1, mBinding.txtTime1, mClipMainPromotionList.get(curPos).bannerTitle, mClipMainPromotionList.get(curPos).broadDate);
                        setBannerTitle(mBinding.txtTitle2, mBinding.txtTime2, mClipMainPromotionList.get(curPos + 1).bannerTitle, mClipMainPromotionList.get(curPos + 1).broadDate);
                    }

                    // The same alpha fades title 1 out and title 2 in, so together they always sum
                    // to full opacity.
                    setBannerTitleAlpha(alpha);
                    mBinding.layoutTitle1.setVisibility(View.VISIBLE);
                    mBinding.layoutTitle2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }


                try {
                    if (oldScrollX < scrollX) { // 다음 페이지 이동
                        if (scrollX % mWidth == 0) { // 다음 페이지의 첫번째
                            // A forward move has scrollX above 0, so curPos is at least 1 here and
                            // curPos - 1 is the page just left. In every branch the incoming
                            // page's colour is passed first, and the ratio given is the one that
                            // matches the title fade (1 - alpha when moving back).
                            mBinding.viewBackgroundColor.setBackgroundColor(Util.mixTwoColors("#" + mClipMainPromotionList.get(curPos).bgColor, "#" + mClipMainPromotionList.get(curPos - 1).bgColor, 1.0f));
                        } else {
                            mBinding.viewBackgroundColor.setBackgroundColor(Util.mixTwoColors("#" + mClipMainPromotionList.get(curPos + 1).bgColor, "#" + mClipMainPromotionList.get(curPos).bgColor, alpha));
                        }
                    } else { // 이전 페이지 이동
                        mBinding.viewBackgroundColor.setBackgroundColor(Util.mixTwoColors("#" + mClipMainPromotionList.get(curPos).bgColor, "#" + mClipMainPromotionList.get(curPos + 1).bgColor, 1 - alpha));
                    }


                } catch (Exception e) {
                }

            }
        });


        if (isShowInteraction) {
            // Posting delays the check until after layout, so setIndicatorWidth inside
            // doInteraction sees the measured indicator width.
            mBinding.indicatorBackground.post(()->  {
                // When the first-animation position is 2 and a promotion should show, its popup is
                // opened first, large for promoType "1" and small otherwise. onActivityResult then
                // starts the interaction. With no promotion data, the interaction starts right
                // away.
                if (JTBCNowApplication.getInstance().getFirstAnimationPosition() == 2 && Util.isShowPromotion(mContext)) { // 프로모션 팝업이 닫히면 인터렉션 실행
                    PromotionBannerList.Response mData = JTBCNowApplication.getInstance().getPromotionData();
                    if (mData != null) {
                        if (mData.promoType.equals("1")) {
                            PromotionBigPopup.startActivityForResult(this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION);
                        } else {
                            PromotionSmallPopup.startActivityForResult(this, Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION);
                        }
                    }else{
                        mBinding.layoutTitle1.setVisibility(View.VISIBLE);
                        mBinding.layoutTitle2.setVisibility(View.VISIBLE);
                        doInteraction();
                    }

                } else {
                    doInteraction();
                }
            });

        } else {

            // With the intro already done, the titles are simply shown and the flag is cleared.
            // The scroll listener enables paging again on the next arrival at page 1 or beyond.
            mAnimationFinish = false;
            mBinding.layoutTitle1.setVisibility(View.VISIBLE);
            mBinding.layoutTitle2.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * The title must be non-null. The time is hidden for titles over 20 characters or when the
     * time is null or empty. It is shown for titles of 16 to 20 characters with times up to 10
     * characters, or titles under 15 characters with times up to 15. For example, an 18/10 pair
     * shows the time, while 18/12 and any 15-character title hide it.
     */
    private void setBannerTitle(TextView txtTitle, TextView txtTime, String title, String time) {
        int t1 = title.length();
        int t2 = time != null ? time.length() : 0;

        txtTitle.setText(title);

        if (t1 > 20 || t2 <= 0) {
            txtTime.setVisibility(View.GONE);
        } else {
            if ((t1 > 15 && t2 <= 10) || (t1 < 15 && t2 <= 15)) {
                txtTime.setVisibility(View.VISIBLE);
                txtTime.setText(time);
            } else {
                txtTime.setVisibility(View.GONE);
            }
        }
    }

    // 실시간 시청
    private void setRealtimeList() {
        if (mRealTimeHotVodList == null || mRealTimeHotVodList.size() <= 0) {
            mBinding.layoutRealtime.setVisibility(View.GONE);
            return;
        }

        mBinding.layoutRealtime.setVisibility(View.VISIBLE);


        // The old decorations are removed before new ones are added, because each new decoration
        // takes the current item count and adding it again would double the spacing.
        if (mRealtimeDividerDeco != null) {
            mBinding.rvRealtime.removeItemDecoration(mRealtimeDividerDeco);
        }
        if (mRealtimeListSidePaddingDeco != null) {
            mBinding.rvRealtime.removeItemDecoration(mRealtimeListSidePaddingDeco);
        }

        this.mRealtimeDividerDeco = new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6), mRealTimeHotVodList.size());
        this.mRealtimeListSidePaddingDeco = new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15), mRealTimeHotVodList.size());


        mBinding.rvRealtime.addItemDecoration(this.mRealtimeDividerDeco);
        mBinding.rvRealtime.addItemDecoration(this.mRealtimeListSidePaddingDeco);

        // The row gets a new adapter over the current list on every rebuild.
        ClipRealtimeListAdapter adapter = new ClipRealtimeListAdapter(mContext, mRequestManager, mRealTimeHotVodList);
        mBinding.rvRealtime.setAdapter(adapter);
    }

    // 어제 본 특종
    private void setProgramList() {

        // Old views are cleared before the null check, so a reload that returns no programs leaves
        // nothing stale behind the hidden layout.
        mBinding.layoutProgram.removeAllViews();
        if (mYesterdayUpdatedProgramList == null || mYesterdayUpdatedProgramList.size() <= 0) {
            mBinding.layoutProgram.setVisibility(View.GONE);
            return;
        }

        mBinding.layoutProgram.setVisibility(View.VISIBLE);
        for (int i = 0; i < mYesterdayUpdatedProgramList.size(); i++) {
            VodData data = mYesterdayUpdatedProgramList.get(i);
            try {
                // A blank 35 dp tall view goes between consecutive program views; none is placed
                // before the first.
                if (i > 0) {
                    View view = new View(mContext);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) Util.convertDpToPx(mContext, 35)));
                    mBinding.layoutProgram.addView(view);
                }
                // An item whose view fails to build is skipped, and the rest are still added.
                ClipProgramView programView = new ClipProgramView(mContext, data);
                mBinding.layoutProgram.addView(programView);
            } catch (Exception e) {
            }
        }


    }

    // 뉴스 클립
    private void setNewsClipList() {
        if (mRecommendedNewsClipList == null || mRecommendedNewsClipList.size() <= 0) {
            mBinding.layoutNews.setVisibility(View.GONE);
            return;
        }
        mBinding.layoutNews.setVisibility(View.VISIBLE);

        // The click listener is reassigned on each rebuild. The title opens the news VOD screen
        // with position 1 in its bundle.
        this.mBinding.txtNewsTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_news_vod_position", 1);
                FragmentStackManager.I.replaceFragment(NewsVodFragment.class, bundle, true, true);
            }
        });

        // The adapter is built with the current count, so a reload keeps however many items the
        // user had expanded.
        mNewsAdapter = new ClipNewsListAdapter(mContext, mRequestManager, mNewsShowingListCount, mRecommendedNewsClipList);
        mBinding.rvNews.setAdapter(mNewsAdapter);

        // The more button is shown only while items remain hidden. For example, 6 clips with a
        // count of 4 show it, and after one tap the count is 8.
        if (mRecommendedNewsClipList.size() <= mNewsShowingListCount) {
            mBinding.btnNewsMore.setVisibility(View.GONE);
            mBinding.newsMarginView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnNewsMore.setVisibility(View.VISIBLE);
            mBinding.newsMarginView.setVisibility(View.GONE);
        }

    }

    // 디지털 오리지널
    private void setOriginalList() {

        if (mDigitalOriginalFreeVodList == null || mDigitalOriginalFreeVodList.size() <= 0) {
            mBinding.layoutOriginal.setVisibility(View.GONE);
            return;
        }
        mBinding.layoutOriginal.setVisibility(View.VISIBLE);

        this.mBinding.txtOriginalTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // The title opens the program screen at tab position 3 with the "DIG" gen value.
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "DIG");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class,bundle,true, true);
            }
        });


        // Same count-preserving adapter setup as the news grid, using the original count.
        mOriginalAdapter = new ClipOriginalListAdapter(mContext, mRequestManager, mOriginalShowingListCount, mDigitalOriginalFreeVodList);
        mBinding.rvOriginal.setAdapter(mOriginalAdapter);

        if (mDigitalOriginalFreeVodList.size() <= mOriginalShowingListCount) {
            mBinding.btnOriginalMore.setVisibility(View.GONE);
            mBinding.originalMarginView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnOriginalMore.setVisibility(View.VISIBLE);
            mBinding.originalMarginView.setVisibility(View.GONE);
        }

    }

    // 추천 테마
    private void setRecommendLayout() {
        if (mRecommendedThemeList == null || mRecommendedThemeList.size() <= 0) {
            mBinding.layoutRemommend.setVisibility(View.GONE);
            return;
        }
        // Only the first two themes are shown. The first row is always filled, and the second only
        // when the list has at least two entries.
        mBinding.layoutRemommend.setVisibility(View.VISIBLE);

        mBinding.txtRemommendTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FragmentStackManager.I.replaceFragment(ThemeClipFragment.class, null, true, true);
            }
        });

        mBinding.txtRecommedTitle1.setText(mRecommendedThemeList.get(0).themeTitle);
        // The count is wrapped in parentheses, so 12 becomes "(12)".
        mBinding.txtRecommedCount1.setText(String.format("(%s)", mRecommendedThemeList.get(0).clipVodCnt));


        if (mRecommend1DividerDeco != null) {
            mBinding.rvRecommend1.removeItemDecoration(mRecommend1DividerDeco);
        }
        if (mRecommend1ListSidePaddingDeco != null) {
            mBinding.rvRecommend1.removeItemDecoration(mRecommend1ListSidePaddingDeco);
        }

        // The decorations are sized to the theme's own clip list, not to the number of themes.
        this.mRecommend1DividerDeco = new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6), mRecommendedThemeList.get(0).eachClipList.size());
        this.mRecommend1ListSidePaddingDeco = new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15), mRecommendedThemeList.get(0).eachClipList.size());


        mBinding.rvRecommend1.addItemDecoration(this.mRecommend1DividerDeco);
        mBinding.rvRecommend1.addItemDecoration(this.mRecommend1ListSidePaddingDeco);


        // The theme key goes to the adapter together with the clips.
        mBinding.rvRecommend1.setAdapter(new ClipRecommendListAdapter(mContext, mRequestManager, mRecommendedThemeList.get(0).eachClipList, mRecommendedThemeList.get(0).themeKey));

        if (mRecommendedThemeList.size() > 1) {
            mBinding.txtRecommedTitle2.setText(mRecommendedThemeList.get(1).themeTitle);
            mBinding.txtRecommedCount2.setText(String.format("(%s)", mRecommendedThemeList.get(1).clipVodCnt));

            if (mRecommend2DividerDeco != null) {
                mBinding.rvRecommend2.removeItemDecoration(mRecommend2DividerDeco);
            }
            if (mRecommend2ListSidePaddingDeco != null) {
                mBinding.rvRecommend2.removeItemDecoration(mRecommend2ListSidePaddingDeco);
            }


            this.mRecommend2DividerDeco = new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6), mRecommendedThemeList.get(1).eachClipList.size());
            this.mRecommend2ListSidePaddingDeco = new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15), mRecommendedThemeList.get(1).eachClipList.size());

            mBinding.rvRecommend2.addItemDecoration(this.mRecommend2DividerDeco);
            mBinding.rvRecommend2.addItemDecoration(this.mRecommend2ListSidePaddingDeco);

            mBinding.rvRecommend2.setAdapter(new ClipRecommendListAdapter(mContext, mRequestManager, mRecommendedThemeList.get(1).eachClipList, mRecommendedThemeList.get(1).themeKey));
        }

    }

    // 최신 업데이트
    private void setNewUpdateList() {
        if (mTheLatestUpdatedProgramList == null || mTheLatestUpdatedProgramList.size() <= 0) {
            mBinding.layoutNewUpdate.setVisibility(View.GONE);
            return;
        }

        mBinding.layoutNewUpdate.setVisibility(View.VISIBLE);
        mBinding.txtNewUpdateTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // The title opens the program screen at tab position 1.
                bundle.putInt("bundle_key_program_tab_position", 1);
                FragmentStackManager.I.replaceFragment(ProgramFragment.class,bundle,true, true);
            }
        });

        mBinding.rvNewUpdate.setAdapter(new ClipUpdateListAdapter(mContext, mRequestManager, mTheLatestUpdatedProgramList, new ClipUpdateListAdapter.OnClickListener() {
            @Override
            public void onItemClick(String programId) {
                // An item opens that program's detail view, and an analytics event records the
                // program id with a "Clip_Latest_" prefix.
                ViewControlManager.I.addProgramDetailView(programId);

                FirebaseAnalyticsUtil.INSTANCE.logEvent("CLIP", "Clip_Latest", "Clip_Latest_" + programId);
            }
        }));
    }


    private void setIndicatorWidth(float pointer) {
        try {
            // One banner's share is the background width divided by the banner count, using
            // integer division, and it is scaled by pointer. For example, 1000 px across 6 banners
            // gives 166, and a pointer of 2.5 gives 415. A null or empty list throws, and the
            // catch leaves the width unchanged.
            int indicatorWidth = mBinding.indicatorBackground.getMeasuredWidth() / mClipMainPromotionList.size();
            ViewGroup.LayoutParams params = mBinding.indicator.getLayoutParams();
            params.width = (int) (indicatorWidth * pointer);
            mBinding.indicator.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    private void setBannerTitleAlpha(float alpha) {
        // At alpha 0 only title 1 is visible; at 1 only title 2.
        mBinding.layoutTitle1.setAlpha(1.0f - alpha);
        mBinding.layoutTitle2.setAlpha(alpha);
    }

    /**
     * Public entry point that scrolls back to the top the same way the scroll-to-top button does.
     */
    public void resetView() {
        try {
            //스크롤 메뉴 상단
            mBinding.scrollView.fling(0);
            ObjectAnimator anim = ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", 0);
            anim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The spinner is stopped and the page scrolls to the top. The first call made while the intro
     * flag is still true replays the current data without a request. setViews runs before the flag
     * is cleared, so setBannerView schedules the intro once more. Later calls fetch only when
     * isSwipe is true.
     */
    public void setRefresh(boolean isSwipe) {
        LoggingUtil.INSTANCE.debug();
        if (mBinding != null) {

            mBinding.layoutRefresh.setRefreshing(false);
            ObjectAnimator anim = ObjectAnimator.ofInt(mBinding.scrollView, "scrollY", 0);
            anim.start();

            if (isShowInteraction == true) {
                mAnimationFinish = false;
                mNewsShowingListCount = 4;
                initView();
                setViews();
                isShowInteraction = false;
                return;
            }
            if (isSwipe) {
                requestClipInfo(isSwipe);
            }
        }
    }

    private void initView(){
        // Resets the banner area to its first-page state: page 0 without animation, paging off,
        // indicator at one banner width, title 1 fully visible and all title texts empty.
        mBinding.scrollView.scrollTo(0, 0);

        setBannerTitleAlpha(0.0f);
        setIndicatorWidth(1.0f);

        mBinding.vpBanner.setCurrentItem(0,false);
        mBinding.vpBanner.setPagingEnabled(false);

        mBinding.txtTitle1.setText("");
        mBinding.txtTime1.setText("");
        mBinding.txtTitle2.setText("");
        mBinding.txtTime2.setText("");
    }

    /**
     * The background colour view is left out, so it keeps its last colour when the banner is
     * hidden.
     */
    private void setBannerLayoutVisibility(int visibility){
        mBinding.layoutTitle1.setVisibility(visibility);
        mBinding.layoutTitle2.setVisibility(visibility);
        mBinding.indicatorBackground.setVisibility(visibility);
        mBinding.indicator.setVisibility(visibility);
        mBinding.vpBanner.setVisibility(visibility);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both promotion popups start the interaction when they return, whatever their result
        // code.
        switch (requestCode) {
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_BIG_IS_DO_INTERACTION:
            case Constants.ACTIVITY_REQUESTCODE_PROMOTION_SMALL_IS_DO_INTERACTION:
                doInteraction();
                break;
        }
    }

    /**
     * 인터렉션
     */
    private void doInteraction() {
        // At position 2 the flag is cleared so that later calls to setBannerView skip the intro.
        // The 1500 scroll duration makes this move slow. The flag reset inside the delayed task
        // lets the pager listener enable paging when page 1 is reached.
        if (JTBCNowApplication.getInstance().getFirstAnimationPosition() == 2) {
            isShowInteraction = false;
        }
        setIndicatorWidth(1.0f);
        mBinding.vpBanner.setDurationScroll(1500);
        // A Handler built without arguments uses the calling thread's looper, here the main
        // thread, so the pager change runs on the UI thread 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimationFinish = false;
                mBinding.vpBanner.setCurrentItem(1, true);
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root is detached here. mBinding stays set, and onCreateView checks it again
        // before inflating a new one.
        if (mBinding == null || mBinding.getRoot() == null) return;

        View view = mBinding.getRoot();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Unlike requestClipInfo, this shows no loading popup and touches no spinner. A network error
     * is only logged, and the sections stay as they are.
     */
    private void initRequest(){

        ClipMainList task = new ClipMainList((BaseActivity) mContext);
        task.execute(new ClipMainList.Callback() {
            @Override
            public void onSuccess(ClipMainList.Response response) {
                // The response is stored in the application cache before rendering, so a later
                // instance of this fragment renders it in onActivityCreated without a new request.
                JTBCNowApplication.getInstance().setClipHomeListData(response);
                if (JTBCNowApplication.getInstance().getClipHomeListData() != null) {
                    setClipDatas(JTBCNowApplication.getInstance().getClipHomeListData());
                }
            }

            @Override
            public void onNetworkError() {
                Util.w(TAG, "ClipMainList onNetworkError");
            }
        });
    }

}
