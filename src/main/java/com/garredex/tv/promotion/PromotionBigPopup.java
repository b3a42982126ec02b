/*
 * Shows the big promotion banners as a full-screen portrait popup that a fragment starts for a
 * result. onCreate reads the banner list from the application, wires the buttons, and then builds
 * a looping ViewPager over the list. The left and right buttons close the popup with distinct
 * result codes, and the left one also calls setShowPromotionDay. Tapping the background or a
 * banner closes it with no result set, which Android reports to the caller as RESULT_CANCELED.
 * Page views go to Firebase Analytics as 1-based banner numbers.
 */
package com.garredex.tv.promotion;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.adapter.InfinitePagerAdapter;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.PopupPromotionBigBinding;
import com.garredex.tv.network.apidata.PromotionBannerData;
import com.garredex.tv.promotion.adapter.PromotionViewPagerAdapter;

import java.util.ArrayList;

public class PromotionBigPopup extends BaseActivity {
    private PopupPromotionBigBinding mBinding;

    private ArrayList<PromotionBannerData> mPromotionBannerList;
    private PromotionViewPagerAdapter mPromotionViewPagerAdapter;
    private InfinitePagerAdapter mInfinitePagerAdapter;

    /**
     * Starts the popup from the fragment's activity so that the result comes back to that
     * fragment's onActivityResult under requestCode.
     */
    public static void startActivityForResult(@NonNull Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PromotionBigPopup.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_promotion_big);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Order matters here: the list must be loaded before setPager reads it. A finish() in
        // getPromotionData only schedules the close, so the later calls still run.
        getPromotionData();
        setUiResource();
        setPager();
    }

    private void getPromotionData(){
        LoggingUtil.INSTANCE.debug();
        try{
             // A null promotion data object throws here and lands in the catch, which also closes
             // the popup.
             mPromotionBannerList = JTBCNowApplication.getInstance().getPromotionData().mainPromotionBannerList;
             // An empty or missing list closes the popup, but setPager still runs afterwards and
             // its own catch absorbs a null list.
             if(mPromotionBannerList == null || mPromotionBannerList.size() == 0){
                 finish();
             }
        }catch (Exception e){
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
            finish();
        }
    }

    private void setUiResource() {
        mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Moves one page back with smooth scrolling. This works on raw pager positions, not list
        // indexes.
        mBinding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() - 1, true);
            }
        });

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward from the current raw pager position.
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1, true);
            }
        });

        mBinding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftButtonAction();

            }
        });

        mBinding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightButtonAction();

            }
        });
    }

    private void setPager() {
        try{
            mPromotionViewPagerAdapter = new PromotionViewPagerAdapter(this, mPromotionBannerList, PromotionViewPagerAdapter.PROMOTION_TYPE_BIG, new PromotionViewPagerAdapter.OnClickListener() {
                @Override
                public void onBanner() {
                    finish();
                }
            });
            mInfinitePagerAdapter = new InfinitePagerAdapter(mPromotionViewPagerAdapter);
            mBinding.viewPager.setAdapter(mInfinitePagerAdapter);
            // With 3 banners the pager opens at item 300, which onPageSelected reduces to 300 % 3
            // = 0, the first banner.
            mBinding.viewPager.setCurrentItem(mPromotionBannerList.size() * 100); //무한스크롤을 위해 배너 사이즈 * 100만큼 들어감

            // This is logged by hand because the page listener is added after the initial
            // setCurrentItem, so the first banner shown would otherwise go unreported.
            FirebaseAnalyticsUtil.INSTANCE.logEvent("Banner_View", "Promotion_banner", 1);
            mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if(mPromotionBannerList != null){
                        // Maps the looping position back to a list index. For example, with 3
                        // banners, position 302 gives 302 % 3 = 2, which is logged as banner 3.
                        position = position % mPromotionBannerList.size();
                    }
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Banner_View", "Promotion_banner", position + 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // With zero or one banner the arrows are hidden, since stepping would only show the
            // same banner again.
            if (mPromotionBannerList.size() <= 1) {
                mBinding.btnPre.setVisibility(View.GONE);
                mBinding.btnNext.setVisibility(View.GONE);
            } else {
                mBinding.btnPre.setVisibility(View.VISIBLE);
                mBinding.btnNext.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // Any failure while building the pager is only logged, and the popup stays open with
            // whatever was already set up.
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }

    }

    /**
     * <pre>
     * 왼쪽 버튼 누른 경우
     * </pre>
     */
    public void leftButtonAction() {
        // The left choice stores the promotion day through SharedPreferencesManager before
        // returning ACTIVITY_RESULTCODE_PROMOTION_LEFT to the caller.
        SharedPreferencesManager pm = new SharedPreferencesManager(this);
        pm.setShowPromotionDay();

        setResult(Constants.ACTIVITY_RESULTCODE_PROMOTION_LEFT);
        finish();
    }

    /**
     * <pre>
     * 오른쪽 버튼 누른 경우
     * </pre>
     */
    public void rightButtonAction() {
        // Returns ACTIVITY_RESULTCODE_PROMOTION_RIGHT without touching preferences.
        setResult(Constants.ACTIVITY_RESULTCODE_PROMOTION_RIGHT);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animation resources suppress the transition when the popup leaves the foreground,
        // including when it finishes.
        overridePendingTransition(0, 0);
    }
}
