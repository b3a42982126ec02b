/*
 * Builds the event screen: a horizontal tab strip driven by EventTabListAdapter above a ViewPager2
 * with two pages, an event list and a winner list. init creates the tab adapter and both page
 * fragments, then setUiResource wires the back button and the tab strip, and after a 400 ms delay
 * attaches the pager. This order matters because setUiResource reads the fields that init fills.
 * Tabs and pages stay in step both ways: a tab tap moves the pager, and a page change selects the
 * matching tab and scrolls the strip to it.
 */
package com.garredex.tv.event;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.manager.SmoothscrollerLinearLayoutManager;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentEventBinding;
import com.garredex.tv.event.adapter.EventTabListAdapter;
import com.garredex.tv.event.fragment.EventHomeListFragment;
import com.garredex.tv.event.fragment.EventWinnerListFragment;
import com.garredex.tv.manager.ViewControlManager;

public class EventFragment extends BaseFragment {
    private FragmentEventBinding mBinding;
    private EventTabListAdapter mEventTabAdapter;

    private final int mPagerPosition = 0;
    private EventHomeListFragment eventHomeListFragment;
    private EventWinnerListFragment eventWinnerListFragment;
    private FragmentStateAdapter fragmentStateAdapter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It carries the delayed pager setup and is cleared in onDestroyView.
     */
    private final Handler mHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned root
        // to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before setUiResource, which attaches mEventTabAdapter and builds a pager
        // adapter that returns the fragments created in init.
        init();
        setUiResource();
        Util.sendFAScreen(getActivity(), "event");
    }

    private void init() {
        // The tab adapter starts with position 0 selected, which matches the pager's first page. A
        // tap scrolls the strip to the tapped tab and switches the pager, which in turn fires
        // onPageSelected below.
        mEventTabAdapter = new EventTabListAdapter(getContext(), 0, new EventTabListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                mBinding.tabLayout.smoothScrollToPosition(position);
                mBinding.viewPager.setCurrentItem(position);
            }
        });
        // One instance of each page fragment is kept for this fragment's lifetime, and
        // createFragment hands these same instances out.
        eventHomeListFragment = new EventHomeListFragment();
        eventWinnerListFragment = new EventWinnerListFragment();
    }

    private void setUiResource() {
        mBinding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.popBackStack();
            }
        });
        mBinding.tabLayout.setLayoutManager(new SmoothscrollerLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.tabLayout.setAdapter(mEventTabAdapter);
        mBinding.tabLayout.scrollToPosition(0);

        fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The count is fixed at two, the same as the number of tab labels in
                // EventTabListAdapter, so tab positions and page positions map one to one.
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return eventHomeListFragment;
                    case 1:
                        return eventWinnerListFragment;
                }
                // Any position other than 0 or 1 yields null. With a count of two, the pager only
                // asks for positions 0 and 1.
                return null;
            }
        };

        // The pager adapter and its page callback are attached 400 ms after setup rather than at
        // once. Until this runnable runs, the pager has no adapter and tab taps only call
        // setCurrentItem on an empty pager.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.viewPager.setAdapter(fragmentStateAdapter);
                mBinding.viewPager.setCurrentItem(0);
                mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the strip in step with swipes. Updating the selected index rebinds
                        // every tab, and the strip then scrolls so the selected tab is visible.
                        mEventTabAdapter.setSelectedPosition(position);
                        mBinding.tabLayout.smoothScrollToPosition(position);
                    }
                });
            }
        }, 400);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending pager setup so the runnable cannot run after this view has been
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Removes the root view from its parent, if it still has one, after the base teardown has
        // run.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }
}
