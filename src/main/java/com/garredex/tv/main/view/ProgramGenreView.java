/*
 * Shows a horizontal strip of genre tabs above a grid of programs, filtering the VOD list down to
 * the selected tab's genreType. Tapping a tab highlights it, refills the grid with that genre and
 * scrolls the strip to it. After the strip has been laid out, one tab is picked at random and
 * selected the same way. The grid is first filled from tab 0, so the genre list must hold at least
 * one entry. The section heading opens the program screen with a fixed tab position and genre,
 * whichever tab is selected here.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.manager.SmoothscrollerLinearLayoutManager;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.GridRecyclerViewDivider;
import com.garredex.tv.common.view.HorizontalRecyclerViewDivider;
import com.garredex.tv.common.view.PaddingItemDecoration;
import com.garredex.tv.databinding.ViewProgramGenreBinding;
import com.garredex.tv.main.adapter.ProgramGenreListAdapter;
import com.garredex.tv.main.adapter.ProgramGenreTabAdapter;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.apidata.GenreTypeData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodMainData;
import com.garredex.tv.program.ProgramFragment;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ProgramGenreView extends LinearLayout {

    /**
     * Replaced in the constructor by the lists from VodMainData; the tab adapter and the genre
     * filter read them directly.
     */
    private ArrayList<GenreTypeData> mProgramTabArrayList = new ArrayList<>();
    private ArrayList<VodData> mProgramDataArrayList = new ArrayList<>();
    private Context mContext = null;
    private ViewProgramGenreBinding mBinding;
    private ProgramGenreTabAdapter mTabAdapter;
    private ProgramGenreListAdapter mListAdapter;

    private RequestManager mRequestManager;

    public ProgramGenreView(Context context, VodMainData vodMainData) {
        super(context);

        this.mContext = context;
        this.mProgramTabArrayList = vodMainData.genreList;
        this.mProgramDataArrayList = vodMainData.vodList;
        mRequestManager = Glide.with(this);
        initView();
    }

    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_program_genre, this, false);
        addView(mBinding.getRoot());

        // Both tab decorations take the tab count as it is at construction.
        mBinding.rvTab.addItemDecoration(new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 10), mProgramTabArrayList.size(), true));
        mBinding.rvTab.addItemDecoration(new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15), mProgramTabArrayList.size(), true));

        mBinding.rvTab.setLayoutManager(new SmoothscrollerLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        // Adds an overscroll bounce effect to the tab strip.
        OverScrollDecoratorHelper.setUpOverScroll(mBinding.rvTab, 1);

        mTabAdapter = new ProgramGenreTabAdapter(mContext, mProgramTabArrayList, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tab view carries its adapter position as an Integer tag, which is
                        // unboxed here to index the genre list.
                        int position = (int)v.getTag();

                        mTabAdapter.setViewSelection(position);

                        // A fresh filtered list is built on every tap, so the grid only ever shows
                        // a single genre at a time.
                        mListAdapter.changeArrData(getEachProgramGenreList(mProgramTabArrayList.get(position).genreType));

                        mBinding.rvTab.smoothScrollToPosition(position);
                    }
                });

        try {
            mBinding.rvTab.setAdapter(mTabAdapter);
        } catch (Exception e) {}

        // Posted so that the random pick runs after the strip is attached and measured, when
        // scrollToPosition can act on a laid-out list.
        mBinding.rvTab.post(new Runnable() {
            @Override
            public void run() {
                setRandomTabposition();
            }
        });

        // Three-column spacing, using the vertical gap from a dimension resource and a 6dp
        // horizontal gap.
        mBinding.rvProgram.addItemDecoration(new GridRecyclerViewDivider((int) getResources().getDimension(R.dimen.vod_main_program_bottom_margin), (int) Util.convertDpToPx(mContext, 6), 3));

        mBinding.rvProgram.setNestedScrollingEnabled(false);
        mBinding.rvProgram.setHasFixedSize(false);

        // Initial contents come from the first tab; the posted random pick replaces them once it
        // runs.
        mListAdapter = new ProgramGenreListAdapter(mContext, mRequestManager, getEachProgramGenreList(mProgramTabArrayList.get(0).genreType));
        mBinding.rvProgram.setAdapter(mListAdapter);

        mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_cp));
        mBinding.txtType.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // Fixed extras, tab position 3 and genre code DRA, independent of the tab chosen
                // in this view.
                bundle.putInt("bundle_key_program_tab_position", 3);
                bundle.putString("bundle_key_program_gen", "DRA");
                FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);

            }
        });

    }

    // Starts on a randomly chosen genre tab.
    public void setRandomTabposition() {
        // Math.random() is in [0,1), so the product floors to 0..size-1; for example, 5 tabs and
        // 0.73 give position 3.
        int startRandPosition = (int)(Math.random()*mProgramTabArrayList.size());
        mBinding.rvTab.scrollToPosition(startRandPosition);
        // Selection and refill are posted again so they are applied after the scroll request has
        // been handled.
        mBinding.rvTab.post(new Runnable() {
            @Override
            public void run() {
                mTabAdapter.setViewSelection(startRandPosition);
                mListAdapter.changeArrData(getEachProgramGenreList(mProgramTabArrayList.get(startRandPosition).genreType));
            }
        });
    }

    /**
     * Linear scan that keeps the original order; a null data.genreType simply does not match, but
     * a null genreType argument would throw.
     */
    private ArrayList<VodData> getEachProgramGenreList(String genreType) {
        ArrayList<VodData> arrList = new ArrayList<>();
        for (VodData data : mProgramDataArrayList) {
            if (genreType.equals(data.genreType)) {
                arrList.add(data);
            }
        }
        return arrList;
    }
}
