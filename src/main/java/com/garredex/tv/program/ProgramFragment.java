/*
 * Hosts a four-page program list screen: a horizontal RecyclerView of tabs above a ViewPager2
 * whose pages are ProgramListFragment instances. onViewCreated reads the starting tab and genre
 * from the arguments, builds the tab adapter, then wires the close button, the tab strip and the
 * pager adapter. The pager adapter is attached 400 ms later through a main-thread Handler. Tab
 * taps and page swipes are kept in step: a tap moves the pager, and a page change marks the tab
 * selected, scrolls the strip and sends a screen name to Util.sendFAScreen. onDestroyView cancels
 * the delayed setup and detaches the root view.
 */
package com.garredex.tv.program;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.manager.SmoothscrollerLinearLayoutManager;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentProgramBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.program.adapter.ProgramTabListAdapter;
import com.garredex.tv.program.fragment.ProgramListFragment;

public class ProgramFragment extends BaseFragment
{
    /**
     * Starting page and tab index. It stays 0 when the fragment has no arguments, but defaults to
     * 3 when arguments exist without the tab key.
     */
    private int mPagerPosition = 0;
    private FragmentProgramBinding mBinding;
    private FragmentStateAdapter fragmentStateAdapter;
    /**
     * Bound to the main looper so the delayed pager setup runs on the UI thread; onDestroyView
     * clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgramTabListAdapter mProgramTabAdapter;
    private ProgramListFragment mProgramListFragmentPop;
    private ProgramListFragment mProgramListFragmentUpd;
    private ProgramListFragment mProgramListFragmentAbc;
    private ProgramListFragment mProgramListFragmentGen;
    /**
     * Genre code passed to the fourth page. It falls back to DRA both here and in getIntentData.
     */
    private String mProgramGen = "DRA";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        LoggingUtil.INSTANCE.debug();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        // getIntentData must run first. init hands mPagerPosition to the tab adapter, and
        // setUiResourse scrolls the strip to it and later reads mProgramGen for page 3.
        getIntentData();
        init();
        setUiResourse();
    }

    private void init()
    {
        // The tab adapter starts with mPagerPosition selected. A tap scrolls the strip to the
        // tapped tab and moves the pager there. Once the pager adapter is attached, the page
        // change this causes also updates the adapter's selection.
        mProgramTabAdapter = new ProgramTabListAdapter(getContext(), mPagerPosition, new ProgramTabListAdapter.OnItemClickListener()
        {
            @Override
            public void OnItemClick(int position)
            {
                mBinding.tabLayout.smoothScrollToPosition(position);
                mBinding.viewPager.setCurrentItem(position);
            }
        });
        // createFragment replaces these with a new instance on each call.
        mProgramListFragmentPop = new ProgramListFragment();
        mProgramListFragmentUpd = new ProgramListFragment();
        mProgramListFragmentAbc = new ProgramListFragment();
        mProgramListFragmentGen = new ProgramListFragment();
    }

    private void setUiResourse()
    {
        mBinding.btnClose.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                FragmentStackManager.I.popBackStack(true);
            }
        });
        // The strip is scrolled to the starting tab now, before the delayed pager setup.
        mBinding.tabLayout.setLayoutManager(new SmoothscrollerLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.tabLayout.setAdapter(mProgramTabAdapter);
        mBinding.tabLayout.scrollToPosition(mPagerPosition);

        // Bound to the child fragment manager and the view lifecycle, so the pages belong to this
        // fragment and its current view.
        fragmentStateAdapter = new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle())
        {
            @Override
            public int getItemCount()
            {
                // The page count is fixed, so createFragment is called only with positions 0 to 3
                // and the default branch is not reached.
                return 4;
            }

            @Override
            public Fragment createFragment(int position)
            {
                // Each call builds a fresh fragment and Bundle for that page.
                Bundle bundle = new Bundle();
                switch (position)
                {
                    case 0:
                        bundle.putString("fragment_type_program_list", "POP");
                        mProgramListFragmentPop = new ProgramListFragment();
                        mProgramListFragmentPop.setArguments(bundle);
                        return mProgramListFragmentPop;
                    case 1:
                        bundle.putString("fragment_type_program_list", "UPD");
                        mProgramListFragmentUpd = new ProgramListFragment();
                        mProgramListFragmentUpd.setArguments(bundle);
                        return mProgramListFragmentUpd;
                    case 2:
                        bundle.putString("fragment_type_program_list", "ABC");
                        mProgramListFragmentAbc = new ProgramListFragment();
                        mProgramListFragmentAbc.setArguments(bundle);
                        return mProgramListFragmentAbc;
                    case 3:
                        // Only the fourth page also receives the genre code, taken from
                        // mProgramGen at the moment the page is created.
                        bundle.putString("fragment_type_program_list", "GEN");
                        bundle.putString("fragment_type_program_gen_list", mProgramGen);
                        mProgramListFragmentGen = new ProgramListFragment();
                        mProgramListFragmentGen.setArguments(bundle);
                        return mProgramListFragmentGen;
                    default:
                        return null;
                }
            }
        };

        // The adapter is attached 400 ms after the view is created. The Runnable is removed in
        // onDestroyView, and the catch logs any exception it throws, leaving the pager
        // without pages.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    mBinding.viewPager.setAdapter(fragmentStateAdapter);
                    // Selects the starting page. With arguments that lack the tab key, this is
                    // page 3, the genre list.
                    mBinding.viewPager.setCurrentItem(mPagerPosition);
                    // Registered after setCurrentItem. Every later page change, whether by swipe
                    // or tab tap, updates the tab highlight and scroll position and reports a
                    // screen name.
                    mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
                    {
                        @Override
                        public void onPageSelected(int position)
                        {
                            // Keeps the tab strip following swipes. For example, swiping from page
                            // 1 to page 2 highlights and scrolls to tab 2 and sends
                            // list_program_name.
                            mProgramTabAdapter.setSelectedPosition(position);
                            mBinding.tabLayout.smoothScrollToPosition(position);

                            switch (position)
                            {
                                case 0:
                                    Util.sendFAScreen(getActivity(), "list_program_hot");
                                    break;
                                case 1:
                                    Util.sendFAScreen(getActivity(), "list_program_update");
                                    break;
                                case 2:
                                    Util.sendFAScreen(getActivity(), "list_program_name");
                                    break;
                                case 3:
                                    Util.sendFAScreen(getActivity(), "list_program_genre");
                                    break;
                                default:
                                    return;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state)
                        {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                        {
                        }
                    });
                } catch (Exception e)
                {
                    Log.e("ProgramFragment", "Failed to set up the program pager", e);
                }
            }
        }, 400);
    }

    private void getIntentData()
    {
        // Without arguments, both fields keep their field defaults: position 0 and genre DRA.
        if (getArguments() != null)
        {
            mPagerPosition = getArguments().getInt("bundle_key_program_tab_position", 3);
            mProgramGen = getArguments().getString("bundle_key_program_gen", "DRA");
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Removes every pending message and Runnable on this Handler, so the delayed pager setup
        // cannot run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);

        // Skipped when there is no binding or when the root has already been detached.
        if (mBinding != null && mBinding.getRoot() != null)
        {
            View root = mBinding.getRoot();
            ViewGroup parentViewGroup = (ViewGroup) root.getParent();

            if (parentViewGroup != null)
            {
                parentViewGroup.removeView(root);
            }
        }
    }
}
