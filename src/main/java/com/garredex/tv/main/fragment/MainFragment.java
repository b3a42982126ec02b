/*
 * Builds the main screen: a pager of four page fragments (LiveFragment, VodFragment, ClipFragment,
 * TVClipsFragment) switched by swipes or by four image tabs, plus a left navigation drawer and a
 * title bar that can slide out of view. onCreateView inflates the binding and onActivityCreated
 * wires the title bar, tabs, pager and drawer, then restores the tab saved in SharedPreferences.
 * The inner adapter caches one fragment per position, so the pager and this class's public methods
 * reach the same instances. Many public methods act on page 3's TVClipsFragment, and the drawer
 * and paging locks are released on every page change or reset.
 */
package com.garredex.tv.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentMainBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.Voucher;
import com.garredex.tv.network.retrofit.JoinApiRetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

public class MainFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and used by every other method, so none of them may run before the
     * view has been created.
     */
    private FragmentMainBinding mBinding;

    /**
     * Holds the tab image views in page order; a tab's index here is also its view tag and its
     * pager position, which both the click handler and setTabSelection rely on.
     */
    private ArrayList<ImageView> mTabs = new ArrayList<ImageView>();
    private PagerAdapter mPagerAdapter;
    /**
     * Set on every view creation and cleared by the next onResume, so the screen event is sent
     * once per created view rather than on every resume.
     */
    private boolean mFirst = false;
    private static final boolean hasTVClips = true;
    /**
     * Cleared only in onAnimationEnd, which the framework also calls after a cancel, so it cannot
     * stay stuck at true once an animation stops.
     */
    boolean isAnimStart = false;       //애니메이션 시작 여부 확인
    /**
     * Flips when an animation starts, not when it ends, so it reflects the target position;
     * resetTitleBar forces it back to true.
     */
    boolean istitleShown = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View v;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main,container,false);
        v = mBinding.getRoot();

        mFirst = true;

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume after a view creation reaches this block.
        if(mFirst) {
            mFirst = false;
            Util.sendFAScreen(getActivity(), "live_main_glry");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        // Both setup steps run here because they need the inflated binding and a non-null
        // getActivity().
        setUiResourse();
        setLeftMenu();
    }

    /**
     * Dims the content behind the drawer with a translucent scrim and registers an
     * ActionBarDrawerToggle purely as a listener for open and close callbacks; the two strings are
     * the toggle's accessibility descriptions.
     */
    private void setLeftMenu(){
        mBinding.drawerLayout.setScrimColor(ContextCompat.getColor(getActivity(), R.color.color_80000000));
        mBinding.drawerLayout.addDrawerListener(new ActionBarDrawerToggle(getActivity(), mBinding.drawerLayout, R.string.app_name, R.string.app_name){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Lets the navigation view run its own close handling each time the drawer
                // finishes closing.
                mBinding.navigation.doCloseAction();
            }


            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The login button is refreshed first so the menu reflects the current login state
                // before the voucher request and the open call run.
                mBinding.navigation.setLoginBtn();

                if (JTBCNowApplication.getInstance().isLogin()) {
                    requestVoucherInfo();
                }

                mBinding.navigation.open();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Home_Click","Menu","Y");

            }
        });
    }

    /**
     * Hides the voucher area while logged in, then runs the Voucher request with the host cast to
     * BaseActivity, so the host must be a BaseActivity. A non-null response fills the area; a null
     * response leaves it hidden, and a network error is only logged.
     */
    private void requestVoucherInfo() {
        LoggingUtil.INSTANCE.debug();
        if(JTBCNowApplication.getInstance().isLogin()) {
            mBinding.navigation.setVoucherLayoutInvisible();
        }
        new Voucher((BaseActivity)getActivity()).execute(new Voucher.Callback(){
            @Override
            public void onSuccess(final Voucher.Response response) {
                LoggingUtil.INSTANCE.debug();
                if (response != null) {
                    mBinding.navigation.setVoucherInfo(response);
                }
            }

            @Override
            public void onNetworkError() {
                LoggingUtil.INSTANCE.error();
            }
        });
    }

    public void closeDrawer(){

        LoggingUtil.INSTANCE.debug();
        // Closes only when the left drawer is open, so calling this on a closed drawer does
        // nothing.
        if(mBinding.drawerLayout.isDrawerOpen(Gravity.LEFT)){
            mBinding.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void openDrawer(){

        // The screen event is logged only when the drawer is really being opened; the title-bar
        // menu button opens it directly and skips this event.
        LoggingUtil.INSTANCE.debug();
        if(!mBinding.drawerLayout.isDrawerOpen(Gravity.LEFT)){
            Util.sendFAScreen(getActivity(), "hamburger", "LiveFragment");
            mBinding.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public boolean isDrawerOpen(){
        return mBinding.drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void setMainTabPosition(int position){
        LoggingUtil.INSTANCE.debug();
        // When the position differs from the current item this fires onPageSelected, which does
        // the logging, saving and unlocking for the new page.
        mBinding.vpMain.setCurrentItem(position);
    }

    /**
     * Locking keeps the drawer closed and blocks opening it by swipe; unlocking restores normal
     * behaviour.
     */
    public void drawerLock(boolean isLock){

        LoggingUtil.INSTANCE.debug(">> isLock = " + isLock);
        if(isLock){
            mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }else{
            mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void scrollLock(boolean isLock){
        LoggingUtil.INSTANCE.debug();
        // onPageSelected and the tab reset paths always pass false here, so any lock set elsewhere
        // lasts only until the next page change or reset.
        mBinding.vpMain.setLockPaging(isLock);
    }


    /**
     * Order matters: the page-change listener is attached before the saved tab is restored, so
     * restoring to a different page runs the full onPageSelected path.
     */
    private void setUiResourse(){

        LoggingUtil.INSTANCE.debug();


        int displayCutoutTop = Util.getDisplayCutoutTop();
        LoggingUtil.INSTANCE.info(">> displayCutoutTop = " + displayCutoutTop);
        // Extra top padding is applied only when the display reports a cutout above zero.
        if(displayCutoutTop > 0) {
            int padding = (int) getResources().getDimension(R.dimen.tool_bar_top_cutout_padding);
            mBinding.layoutTitle1.setPadding(0,padding,0,0);
        }


        mBinding.btnLeftMenu1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Any exception from opening the drawer is swallowed so a tap never crashes the
                // screen.
                try{
                    mBinding.drawerLayout.openDrawer(Gravity.LEFT);
                }catch (Exception e){
                }
            }
        });


        mBinding.btnSearch1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.addSearchView();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Home_Click","Search","Y");
            }
        });


        // The four-tab row is shown and the other row hidden; only the visible row's buttons go
        // into mTabs.
        mBinding.tabLayout3.setVisibility(View.GONE);
        mBinding.tabLayout4.setVisibility(View.VISIBLE);
        // Rebuilt on each setup so repeated calls do not add duplicate tabs.
        mTabs = new ArrayList<ImageView>();
        mTabs.add(mBinding.btnTabLive4);
        mTabs.add(mBinding.btnTabVod4);
        mTabs.add(mBinding.btnTabClip4);
        mTabs.add(mBinding.btnTabTvClips4);

        for (int i=0; i<mTabs.size(); i++) {
            // The tag equals the index, e.g. the third tab gets tag 2 and selects pager page 2.
            mTabs.get(i).setTag(i);
            mTabs.get(i).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int tag = (int) v.getTag();
                    // Tapping the tab of the page already showing resets that page instead of
                    // switching.
                    if(tag == mBinding.vpMain.getCurrentItem()){
                        Fragment fragment = mPagerAdapter.getFragment(tag);
                        if(fragment instanceof LiveFragment) {
                            final Fragment f = (LiveFragment)fragment;
                            Handler handler = new Handler();
                            // The reset runs 500 ms later on the Handler of the calling thread,
                            // while the paging and drawer locks are released at once below.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    ((LiveFragment)f).resetView();
                                    ViewControlManager.I.changeMainFragmentTab();
                                }
                            }, 500);
                            scrollLock(false);
                            drawerLock(false);
                            return;
                        }else if(fragment instanceof VodFragment) {
                            final Fragment f = (VodFragment)fragment;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    ((VodFragment)f).resetView();
                                    ViewControlManager.I.changeMainFragmentTab();
                                }
                            }, 500);
                            scrollLock(false);
                            drawerLock(false);
                            return;
                        }else if(fragment instanceof ClipFragment) {
                            final Fragment f = (ClipFragment)fragment;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    ((ClipFragment)f).resetView();
                                    ViewControlManager.I.changeMainFragmentTab();
                                }
                            }, 500);
                            scrollLock(false);
                            drawerLock(false);
                            return;
                        }else if(fragment instanceof TVClipsFragment) {
                            ((TVClipsFragment)fragment).reload();
                            ViewControlManager.I.changeMainFragmentTab();
                            scrollLock(false);
                            drawerLock(false);
                            return;
                        }
                    } else {
                        try{
                            // Any exception from switching pages is swallowed; the switch itself
                            // fires onPageSelected.
                            mBinding.vpMain.setCurrentItem(tag);
                        }catch (Exception e){
                        }
                    }
                }
            });
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mBinding.vpMain.setAdapter(mPagerAdapter);
        // With a limit of 4 and only 4 pages, every page fragment stays alive once created, so
        // switching never destroys a page.
        mBinding.vpMain.setOffscreenPageLimit(4);
        mBinding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection logs the event, saves the position, highlights the tab, notifies
                // the manager, releases the locks and resets the title bar before the per-page
                // work below.
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Home_Click",FirebaseAnalyticsUtil.INSTANCE.getHomeClickMenuParam(position),"Y");
                // This saved position is what setUiResourse restores on the next setup.
                new SharedPreferencesManager(getActivity()).saveLastTabPosition(position);
                setTabSelection(position);
                ViewControlManager.I.changeMainFragmentTab();
                scrollLock(false);
                drawerLock(false);
                // resetTitleBar sets a transparent background, so it must run before the switch,
                // where page 1 replaces it with a gradient.
                resetTitleBar();

                switch (position) {

                    case 0:
                        Util.sendFAScreen(getActivity(), "live_main_glry","LiveFragment");
                        Fragment fragment = mPagerAdapter.getFragment(position);
                        if(fragment instanceof LiveFragment){
                            ((LiveFragment)fragment).setRefresh(false);
                        }
                        // Every case ends by pausing the page-3 player, including case 3 right
                        // after its reload.
                        tvClipsPlayerPause();
                        break;

                    case 1:
                        Util.sendFAScreen(getActivity(), "vod_main", "VodFragment");
                        Fragment fragment2 = mPagerAdapter.getFragment(position);
                        if(fragment2 instanceof VodFragment){
                            ((VodFragment)fragment2).setRefresh(false);
                        }

                        // Only page 1 gets a gradient header; the other pages keep the transparent
                        // one set by resetTitleBar.
                        mBinding.layoutTitle1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.header_vod_gradient));

                        tvClipsPlayerPause();
                        break;

                    case 2:
                        Util.sendFAScreen(getActivity(), "clip_main", "ClipFragment");
                        Fragment fragment3 = mPagerAdapter.getFragment(position);
                        if(fragment3 instanceof ClipFragment){
                            ((ClipFragment)fragment3).setRefresh(false);
                        }

                        tvClipsPlayerPause();
                        break;

                    case 3:
                        Fragment fragment4 = mPagerAdapter.getFragment(position);
                        if(fragment4 instanceof TVClipsFragment) {
                            ((TVClipsFragment)fragment4).reload();
                        }

                        tvClipsPlayerPause();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        try{
            // Restores the tab saved by onPageSelected. The event is logged here only when the
            // saved position is already the current item, because no page-change callback runs then.
            int lastTabPosition = new SharedPreferencesManager((getActivity())).getLastTabPosition();
            boolean isSameItem = lastTabPosition == mBinding.vpMain.getCurrentItem();
            mBinding.vpMain.setCurrentItem(lastTabPosition);
            if (isSameItem) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Home_Click",FirebaseAnalyticsUtil.INSTANCE.getHomeClickMenuParam(lastTabPosition),"Y");
            }
        }catch (Exception e){

        }

        // Marks the tab explicitly because onPageSelected does not run when the restored position
        // equals the current item or when the restore threw.
        setTabSelection(mBinding.vpMain.getCurrentItem());

    }

    private void setTabSelection (int index) {
        // Exactly one tab is selected for an index from 0 to 3; any other index leaves every tab
        // unselected.
        for (int i=0; i<mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == index);
        }
    }

    //스크롤 제스쳐 발동 시 title bar 사라지고 나타나는 애니메이션
    public void TitleBarHideAndShow(boolean ishide) {
        // Requests made while an animation runs are ignored. Hiding happens only from the shown
        // state and showing only from the hidden state, so repeated calls in the same direction do
        // nothing; e.g. with a measured height of 120 px the bar slides to translationY -120 and
        // later back to 0.
        if(isAnimStart == false) {
            if (ishide && istitleShown) { // title bar를 사라지게 하는 애니메이션
                isAnimStart = true;
                istitleShown = false;
                // The measured height is 0 before the first layout pass, in which case the bar
                // does not move.
                ObjectAnimator titabbarObjectAnimator = ObjectAnimator.ofFloat(mBinding.layoutTitle1, "translationY", -(float) mBinding.layoutTitle1.getMeasuredHeight());
                titabbarObjectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        isAnimStart = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                });
                titabbarObjectAnimator.start();
            } else { // title bar를 set 되었던 지점으로 이동하는 애니메이션
                if (ishide == false && istitleShown == false) {
                    isAnimStart = true;
                    istitleShown = true;
                    ObjectAnimator titabbarObjectAnimator = ObjectAnimator.ofFloat(mBinding.layoutTitle1, "translationY", 0);
                    titabbarObjectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            isAnimStart = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }

                    });
                    titabbarObjectAnimator.start();
                }
            }
        }
    }

    /**
     * Snaps the bar back without animation and clears what TitleBarHideAndShow and
     * setTVClipsTitleBar changed: hidden visibility, offset and background.
     */
    public void resetTitleBar() {
        LoggingUtil.INSTANCE.debug();
        mBinding.layoutTitle1.setVisibility(View.VISIBLE);
        mBinding.layoutTitle1.setTranslationY(0);
        istitleShown = true;
        mBinding.layoutTitle1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_00000000));
    }

    public void setLayoutTitleColor(int color){
        mBinding.layoutTitle1.setBackgroundColor(color);
    }

    public void setMainViewPagerScrollEnabled(boolean isScrollEnabled){

        // This uses the pager's setPagingEnabled, a different switch from the setLockPaging used
        // by scrollLock.
        mBinding.vpMain.setPagingEnabled(isScrollEnabled);
    }

    /**
     * Works like tapping a tab: on the current page it resets that page at once, with no 500 ms
     * delay, and releases the locks; otherwise it switches pages, which fires onPageSelected. A
     * current page of any other type returns without doing anything.
     */
    public void startMainTabPosition(int position){
        if(position == mBinding.vpMain.getCurrentItem()){
            Fragment fragment = mPagerAdapter.getFragment(position);
            if(fragment instanceof LiveFragment) {
                final Fragment f = (LiveFragment)fragment;
                ((LiveFragment)f).resetView();
                ViewControlManager.I.changeMainFragmentTab();
                scrollLock(false);
                drawerLock(false);
                return;
            }else if(fragment instanceof VodFragment) {
                final Fragment f = (VodFragment)fragment;
                ((VodFragment)f).resetView();
                ViewControlManager.I.changeMainFragmentTab();
                scrollLock(false);
                drawerLock(false);
                return;
            }else if(fragment instanceof ClipFragment) {
                final Fragment f = (ClipFragment)fragment;
                ((ClipFragment)f).resetView();
                ViewControlManager.I.changeMainFragmentTab();
                scrollLock(false);
                drawerLock(false);
                return;
            }else if(fragment instanceof TVClipsFragment) {
                ((TVClipsFragment)fragment).reload();
                ViewControlManager.I.changeMainFragmentTab();
                scrollLock(false);
                drawerLock(false);
                return;
            }
            return;
        }
        mBinding.vpMain.setCurrentItem(position);
    }


    public boolean checkTvClipsBack() {
        // Returns the TV clips page's own back result only while page 3 is showing; otherwise
        // false, so the caller handles the back press itself.
        if (mBinding.vpMain.getCurrentItem() == 3 && mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            return ((TVClipsFragment)mPagerAdapter.getFragment(3)).onBackPressed();
        } else {
            return false;
        }
    }

    public void setTvClipsShare() {
        // Acts only while page 3 is the current item.
        if (mBinding.vpMain.getCurrentItem() == 3 && mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).setIsSharePause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1001 with RESULT_OK leads to logout; all other results are ignored.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    requestLogout();
                }
        }
    }

    public void requestLogout() {
        // The callback first clears the app's login state, then refreshes the menu's login button;
        // it returns Unit because the lambda is a Kotlin function.
        JoinApiRetrofitClient.INSTANCE.requestLogout(response -> {
            JTBCNowApplication.getInstance().setLogout();
            mBinding.navigation.setLoginBtn();
            return Unit.INSTANCE;
        });
    }

    public void setLoginBtn() {
        this.mBinding.navigation.setLoginBtn();
    }

    public void setTVClipsTitleBar(boolean isShow) {
        // Only page 3 is affected: hiding the title also locks paging and the drawer, and showing
        // it unlocks both.
        if(mBinding.vpMain.getCurrentItem() == 3) {
            if (isShow) {
                mBinding.layoutTitle1.setVisibility(View.VISIBLE);
                scrollLock(false);
                drawerLock(false);
            } else {
                mBinding.layoutTitle1.setVisibility(View.GONE);
                scrollLock(true);
                drawerLock(true);
            }

            if (mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
                ((TVClipsFragment)mPagerAdapter.getFragment(3)).setTitleBarShow(isShow);
            }
        }
        // Runs on every page. setSystemUiVisibility replaces the whole flag set, so any other
        // system UI flags are cleared and only LAYOUT_STABLE stays.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void goTVClipsDetail(String url) {
        // The drawer is closed and page 3 selected before the URL is handed to the fragment;
        // getFragment creates the fragment if the pager has not yet done so.
        closeDrawer();
        setMainTabPosition(3);
        if(mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).goUrl(url);
        }
    }

    public void tvClipsPlayerPause() {
        // getFragment creates the page-3 fragment if it is missing, so this can run before that
        // page has been shown.
        if(mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).tvClipsPlayerPause();
        }
    }

    public int getCurTabPosition(){
        return mBinding.vpMain.getCurrentItem();
    }

    public void goSMRPageBack() {
        if(mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).goBack();
        }
    }

    public void startLoadingPopupTVClips() {
        if(mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).startLoadingPopup();
        }
    }

    public void stopLoadingPopupTVClips() {
        if(mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).stopLoadingPopup();
        }
    }

    public void tvClipsClearCache() {
        if(mPagerAdapter.getFragment(3) != null && mPagerAdapter.getFragment(3) instanceof TVClipsFragment) {
            ((TVClipsFragment)mPagerAdapter.getFragment(3)).clearCache();
        }
    }

    /**
     * Keeps one fragment per position in the map, so getItem and getFragment return the same
     * object for a position. Positions 0 to 2 map to specific types, and any other position gets a
     * TVClipsFragment that receives the TV clips base URL as its argument.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public HashMap<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int i) {
            // A fragment is created only on the first request for a position and reused
            // afterwards.
            if(fragments.get(i) == null) {
                if (i == 0) {
                    LiveFragment fragment = new LiveFragment();
                    fragments.put(i, fragment);
                } else if (i == 1) {
                    VodFragment fragment = new VodFragment();
                    fragments.put(i, fragment);
                } else if (i == 2) {
                    ClipFragment fragment = new ClipFragment();
                    fragments.put(i, fragment);
                } else {
                    TVClipsFragment fragment = new TVClipsFragment();
                    Bundle bundle = new Bundle();            // Bundle 생성
                    bundle.putString("intent_extra_webview_url", ApiConstants.BASE_TVCLIPS);        // 정보를 저장합니다.
                    fragment.setArguments(bundle);           // Bundle을 프래그먼트에 전달합니다.
                    fragments.put(i, fragment);
                }
            }
            return fragments.get(i);
        }

        public Fragment getFragment(int position) {
            // Uses the same creation rules as getItem, so code outside the pager can get a page
            // before it is displayed; a fragment created here is the one getItem later returns.
            if(fragments != null && fragments.get(position) == null){
                if (position == 0) {
                    LiveFragment fragment = new LiveFragment();
                    fragments.put(position, fragment);
                } else if (position == 1) {
                    VodFragment fragment = new VodFragment();
                    fragments.put(position, fragment);
                } else if (position == 2) {
                    ClipFragment fragment = new ClipFragment();
                    fragments.put(position, fragment);
                } else {
                    TVClipsFragment fragment = new TVClipsFragment();
                    Bundle bundle = new Bundle();            // Bundle 생성
                    bundle.putString("intent_extra_webview_url", ApiConstants.BASE_TVCLIPS);        // 정보를 저장합니다.
                    fragment.setArguments(bundle);           // Bundle을 프래그먼트에 전달합니다.
                    fragments.put(position, fragment);
                }
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 4, matching the four tabs in mTabs and the offscreen page limit.
            return 4;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the root view from its parent if it is still attached; the binding itself is
        // kept.
        if(mBinding != null &&  mBinding.getRoot() != null) {
            View v = mBinding.getRoot();
            ViewGroup vp = (ViewGroup)v.getParent();
            if(vp != null) {
                vp.removeView(v);
            }
        }
    }
}
