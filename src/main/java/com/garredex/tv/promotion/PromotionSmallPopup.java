/*
 * Shows the small promotion banners as a popup in any orientation, using the same launch and
 * result contract as the big popup. onCreate loads the banner list, wires the buttons and builds a
 * looping ViewPager with the small banner type. Missing data, an empty list or an empty first
 * image URL close the popup through rightButtonAction, so the caller receives the right-button
 * result code. Unlike the big popup, it logs no analytics, and setPager returns early instead of
 * catching errors.
 */
package com.garredex.tv.promotion;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.adapter.InfinitePagerAdapter;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.PopupPromotionSmallBinding;
import com.garredex.tv.network.apidata.PromotionBannerData;
import com.garredex.tv.promotion.adapter.PromotionViewPagerAdapter;

import java.util.ArrayList;

public class PromotionSmallPopup extends BaseActivity {
    private PopupPromotionSmallBinding mBinding;

    private ArrayList<PromotionBannerData> mPromotionBannerList;
    private PromotionViewPagerAdapter mPromotionViewPagerAdapter;
    private InfinitePagerAdapter mInfinitePagerAdapter;

    public static void startActivityForResult(@NonNull Fragment fragment, int requestCode) {
        LoggingUtil.INSTANCE.debug();
        // Launches from the fragment's activity so the result returns to that fragment under
        // requestCode.
        Intent intent = new Intent(fragment.getActivity(), PromotionSmallPopup.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.popup_promotion_small);
        // An unspecified orientation lets the system choose, unlike the big popup's fixed
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // The list must be loaded before setPager reads it. Any close requested here only takes
        // effect after onCreate returns.
        getPromotionData();
        setUiResource();
        setPager();
    }

    private void getPromotionData(){
        LoggingUtil.INSTANCE.debug();
        try{

             // rightButtonAction only schedules the close, so with null data the next line still
             // runs, throws NullPointerException and ends in the catch.
             if (JTBCNowApplication.getInstance().getPromotionData() == null) {
                 rightButtonAction();
             }

             mPromotionBannerList = JTBCNowApplication.getInstance().getPromotionData().mainPromotionBannerList;

             if(mPromotionBannerList == null || mPromotionBannerList.size() == 0){
                 rightButtonAction();
             }else{
                 // Only the first banner's image URL is checked, and an empty one closes the
                 // popup. A null imgUrl throws and is swallowed by the catch. An empty list is
                 // closed above.
                 if(mPromotionBannerList.size() > 0){
                     if(mPromotionBannerList.get(0).imgUrl.isEmpty()){
                         rightButtonAction();
                     }
                 }
             }

        }catch (NullPointerException e){
            // Only NullPointerException is caught here. The popup is then left with whatever list
            // was read, possibly null, and setPager skips a null list.
            LoggingUtil.INSTANCE.error();
        }
    }

    private void setUiResource() {
        mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page back with smooth scrolling from the current raw pager position.
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() - 1, true);
            }
        });

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward. Both arrows work on pager positions, not list indexes.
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
        LoggingUtil.INSTANCE.debug();
        // An empty list reaches this point with the close already scheduled. The pager is then
        // left without an adapter.
        if(mPromotionBannerList == null || mPromotionBannerList.size() == 0){
            return;
        }
        // A tapped banner closes the popup through onBanner before the adapter runs its
        // navigation.
        mPromotionViewPagerAdapter = new PromotionViewPagerAdapter(this, mPromotionBannerList, PromotionViewPagerAdapter.PROMOTION_TYPE_SMALL, new PromotionViewPagerAdapter.OnClickListener() {
            @Override
            public void onBanner() {
                finish();
            }
        });
        mInfinitePagerAdapter = new InfinitePagerAdapter(mPromotionViewPagerAdapter);
        mBinding.viewPager.setAdapter(mInfinitePagerAdapter);
        // For 2 banners the pager opens at item 200.
        mBinding.viewPager.setCurrentItem(mPromotionBannerList.size() * 100); //무한스크롤을 위해 배너 사이즈 * 100만큼 들어감


        // Only lists of one or more banners reach this point, since an empty list returned above.
        // With a single banner there is nothing to page to, so the arrows are hidden.
        if (mPromotionBannerList.size() <= 1) {
            mBinding.btnPre.setVisibility(View.GONE);
            mBinding.btnNext.setVisibility(View.GONE);
        } else {
            mBinding.btnPre.setVisibility(View.VISIBLE);
            mBinding.btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <pre>
     * 왼쪽 버튼 누른 경우
     * </pre>
     */
    public void leftButtonAction() {
        // Stores the promotion day via SharedPreferencesManager, then returns the left result code
        // to the caller.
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
        // This is also the close path for missing or unusable banner data, so the caller cannot
        // tell that case apart from a real right-button tap.
        setResult(Constants.ACTIVITY_RESULTCODE_PROMOTION_RIGHT);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // 화면 전환 애니메이션 없이 닫음
        overridePendingTransition(0, 0);
    }
}
