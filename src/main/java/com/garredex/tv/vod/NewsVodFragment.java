/*
 * Shows three tabs of CommonNewsVodFragment pages in a ViewPager2, with tab buttons, underlines
 * and an analytics screen name per tab. The starting tab comes from bundle_key_news_vod_position.
 * init then makes the three page instances, and setUiResourse sets up the clicks and builds the
 * adapter that returns those instances, attaching it after 400 ms. Tab taps record their index in
 * mPagerPosition for that delayed attach, while taps and swipes both redraw the highlight through
 * setTabUI. onDestroyView cancels anything still queued on mHandler.
 */
package com.garredex.tv.vod;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentNewsVodBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.vod.Fragment.CommonNewsVodFragment;

public class NewsVodFragment extends BaseFragment {

    /**
     * One page instance per position, rebuilt by init on each onViewCreated and returned as-is by
     * createFragment.
     */
    private CommonNewsVodFragment mVodFragmentAll, mVodFragmentClip, mVodFragmentReplay;
    /**
     * Current tab index from the arguments or the latest tap; the delayed attach moves the pager
     * here.
     */
    private int mPagerPosition = 0;

    private FragmentNewsVodBinding mBinding;

    /**
     * Holds the 400 ms adapter attach until it runs or onDestroyView removes it.
     */
    private final Handler mHandler = new Handler();

    private FragmentStateAdapter fragmentStateAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_vod, container, false);

        View view = mBinding.getRoot();

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs first so setTabUI and the delayed jump see the requested tab.
        getIntentData();
        init();
        setUiResourse();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void init() {

        mVodFragmentAll = new CommonNewsVodFragment();
        mVodFragmentClip = new CommonNewsVodFragment();
        mVodFragmentReplay = new CommonNewsVodFragment();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setUiResourse() {

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FragmentStackManager.I.popBackStack(true);
            }
        });
        mBinding.btnTabLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping a tab records its index, switches without animation and recolours the
                // tabs at once, even while the pager has no adapter yet.
                mPagerPosition = 0;
                mBinding.viewPager.setCurrentItem(0, false);

                setTabUI(0);
            }
        });

        mBinding.btnTabCenter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mPagerPosition = 1;
                mBinding.viewPager.setCurrentItem(1, false);

                setTabUI(1);

            }
        });

        mBinding.btnTabRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mPagerPosition = 2;
                mBinding.viewPager.setCurrentItem(2, false);

                setTabUI(2);

            }
        });


        fragmentStateAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {

                Bundle bundle = new Bundle();

                // The position, 0 to 2, goes to the page under fragment_type_common_news_vod_list
                // so it can tell which list to load.
                bundle.putInt("fragment_type_common_news_vod_list", position);

                switch (position) {

                    case 0: {
                        mVodFragmentAll.setArguments(bundle);

                        return mVodFragmentAll;
                    }

                    case 1: {
                        mVodFragmentClip.setArguments(bundle);

                        return mVodFragmentClip;
                    }

                    case 2: {
                        mVodFragmentReplay.setArguments(bundle);

                        return mVodFragmentReplay;
                    }

                    // Not reached, since getItemCount limits positions to 0, 1 and 2.
                    default:
                        return null;
                }
            }

            @Override
            public int getItemCount() {
                return 3;   //탭의 갯수
            }
        };

        // A limit of 2 around the current page covers all three pages, so none of them is dropped
        // while switching tabs.
        mBinding.viewPager.setOffscreenPageLimit(2);

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Fires for swipes as well as taps, keeping the highlight and the reported screen
                // name on the page actually shown.
                setTabUI(position);


                switch(position){
                    case 0:{
                        Util.sendFAScreen(getActivity(),"list_news_all");
                        break;
                    }
                    case 1:{
                        Util.sendFAScreen(getActivity(),"list_news_clip");
                        break;
                    }
                    case 2:{
                        Util.sendFAScreen(getActivity(),"list_news_vod");
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Marks the starting tab before any page exists, since the adapter arrives only after the
        // delay.
        setTabUI(mPagerPosition);

        // The adapter is attached after a 400 ms delay, then the pager jumps to the requested tab,
        // or to the tab tapped since. Any exception is ignored, which leaves the tabs highlighted
        // with no pages.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    mBinding.viewPager.setAdapter(fragmentStateAdapter);

                    mBinding.viewPager.setCurrentItem(mPagerPosition);

                } catch (Exception ignored) {

                }
            }
        }, 400);


    }

    private void getIntentData() {

        // Defaults to tab 0 when the key is missing; getArguments must not return null here.
        mPagerPosition = getArguments().getInt("bundle_key_news_vod_position", 0);

    }

    /**
     * Gives the selected tab color_015298 and a visible underline, and the other two color_83878e
     * with hidden underlines. Indices other than 0, 1 and 2 change nothing.
     */
    private void setTabUI(int selectPosition) {

        switch (selectPosition) {

            case 0: {
                mBinding.btnTabLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_015298));
                mBinding.btnTabCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));

                mBinding.lineBottomLeft.setVisibility(View.VISIBLE);
                mBinding.lineBottomCenter.setVisibility(View.INVISIBLE);
                mBinding.lineBottomRight.setVisibility(View.INVISIBLE);

                break;
            }

            case 1: {
                mBinding.btnTabLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_015298));
                mBinding.btnTabRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));

                mBinding.lineBottomLeft.setVisibility(View.INVISIBLE);
                mBinding.lineBottomCenter.setVisibility(View.VISIBLE);
                mBinding.lineBottomRight.setVisibility(View.INVISIBLE);

                break;
            }

            case 2: {
                mBinding.btnTabLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_015298));

                mBinding.lineBottomLeft.setVisibility(View.INVISIBLE);
                mBinding.lineBottomCenter.setVisibility(View.INVISIBLE);
                mBinding.lineBottomRight.setVisibility(View.VISIBLE);

                break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the delayed attach if the view goes away before it fires.
        mHandler.removeCallbacksAndMessages(null);

        // Removes the kept root view from any parent it is still attached to.
        if ((null != mBinding) && (null != mBinding.getRoot())) {
            View view = mBinding.getRoot();
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (null != parentViewGroup) {
                parentViewGroup.removeView(view);
            }
        }
    }
}
