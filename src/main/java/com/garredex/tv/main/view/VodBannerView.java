/*
 * Shows a paged banner carousel with back and next buttons that hide at the first and last pages.
 * Page changes from either the buttons or a swipe call setButtonVisible, which compares the
 * pager's current item with the banner count. When the context is MainActivity, the constructor
 * looks up the main fragment so that dragging a banner can pause the main pager's scrolling. A
 * single banner hides both buttons and skips all listener setup. The constructor must assign the
 * list and the fragment before initView runs, since initView reads both.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.databinding.ViewVodBannerBinding;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.main.adapter.VodBannerViewPagerAdapter;
import com.garredex.tv.main.fragment.MainFragment;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class VodBannerView extends ConstraintLayout {

    private ArrayList<VodData> mBanners = new ArrayList<>();
    private Context mContext = null;

    private ViewVodBannerBinding mBinding;
    private RequestManager mRequestManager;
    /**
     * Only set when the context is a MainActivity; otherwise it stays null and the touch handler
     * changes nothing.
     */
    private MainFragment mainFragment = null;

    public VodBannerView(Context context, RequestManager requestManager, ArrayList<VodData> bannersArr) {
        super(context);

        this.mContext = context;
        this.mBanners = bannersArr;
        mRequestManager = requestManager;
        if (context instanceof MainActivity) {
            mainFragment = FragmentStackManager.I.getMainFragment();
        }
        initView();
    }


    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_vod_banner, this, false);
        addView(mBinding.getRoot());

        VodBannerViewPagerAdapter adapter = new VodBannerViewPagerAdapter(mContext, mRequestManager, mBanners);
        mBinding.vpBanner.setAdapter(adapter);

        // The limit equals the banner count, so all pages on either side of the current one are
        // kept alive; with 5 banners the limit is 5.
        mBinding.vpBanner.setOffscreenPageLimit(mBanners.size());

        // An empty list goes to the else branch: item 0 hides back, and because 0 is not size-1
        // (which is -1) next stays visible.
        if (mBanners.size() == 1) {
            mBinding.btnBack.setVisibility(GONE);
            mBinding.btnNext.setVisibility(GONE);
        } else {
            // Sets the initial state before any page change, so back is hidden on page 0.
            setButtonVisible();

            mBinding.btnBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves back one page with a smooth scroll; button state is refreshed here and
                    // again from onPageSelected.
                    mBinding.vpBanner.setCurrentItem(mBinding.vpBanner.getCurrentItem() - 1, true);
                    setButtonVisible();
                }
            });

            mBinding.btnNext.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves forward one page with a smooth scroll; the next button is already
                    // hidden on the last page.
                    mBinding.vpBanner.setCurrentItem(mBinding.vpBanner.getCurrentItem() + 1, true);
                    setButtonVisible();
                }
            });

            mBinding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Covers swipes, which never pass through the button handlers.
                    setButtonVisible();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Keeps the main pager from scrolling while the banner is being dragged
            mBinding.vpBanner.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if( mainFragment != null ) {
                        // Only a move disables the main pager, so that dragging the banner does
                        // not also page the main screen.
                        if( event.getAction() == MotionEvent.ACTION_MOVE ) {
                            mainFragment.setMainViewPagerScrollEnabled( false );
                        } else {
                            // Any other action, such as down, up or cancel, re-enables it, so a
                            // finished touch never leaves it locked.
                            mainFragment.setMainViewPagerScrollEnabled( true );
                        }
                    }
                    // Returning false leaves the event unconsumed, so the banner pager still
                    // receives it and swipes keep working.
                    return false;
                }
            });

        }
    }

    /**
     * Back is hidden on page 0 and next on page size-1; with 3 banners, page 1 shows both buttons
     * and page 2 shows only back.
     */
    private void setButtonVisible() {
        if (mBinding.vpBanner.getCurrentItem() == 0 ) {
            mBinding.btnBack.setVisibility(GONE);
        } else {
            mBinding.btnBack.setVisibility(VISIBLE);
        }

        if (mBinding.vpBanner.getCurrentItem() == mBanners.size()-1 ) {
            mBinding.btnNext.setVisibility(GONE);
        } else {
            mBinding.btnNext.setVisibility(VISIBLE);
        }
    }
}
