/*
 * Builds a titled row of programs whose adapter and heading depend on the list type. "PP",
 * compared case-insensitively, selects the popular-list adapter and heading, and any other value,
 * including the empty default or null, selects the memory-list adapter. Spacing, nested-scroll
 * settings and the touch listener tied to the outer ScrollEnabledScrollView are the same for both
 * types. Whichever branch runs, its heading opens ProgramFragment at tab position 0 through
 * FragmentStackManager. All setup happens once in initView, called from the constructor after the
 * arguments are stored.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.MainScrollFocusControll;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.HorizontalRecyclerViewDivider;
import com.garredex.tv.common.view.PaddingItemDecoration;
import com.garredex.tv.common.view.ScrollEnabledScrollView;
import com.garredex.tv.databinding.ViewProgramBinding;
import com.garredex.tv.main.adapter.ProgramMemoryListAdapter;
import com.garredex.tv.main.adapter.ProgramPopularListAdapter;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.program.ProgramFragment;

import java.util.ArrayList;

public class ProgramView extends LinearLayout {

    /**
     * Replaced by the caller's list in the constructor; initView reads it for the decoration
     * counts and the adapter.
     */
    private ArrayList<VodData> mProgramDataArrayList = new ArrayList<>();
    private String mVodListType = "";
    private ScrollEnabledScrollView scrollView;
    private Context mContext = null;

    private ViewProgramBinding mBinding;
    private RequestManager mRequestManager;

    public ProgramView(Context context, RequestManager requestManager, String vodListType, ScrollEnabledScrollView scrollView, ArrayList<VodData> programDataArr) {
        super(context);

        this.mContext = context;
        this.mProgramDataArrayList = programDataArr;
        this.mVodListType = vodListType;
        this.scrollView = scrollView;
        mRequestManager = requestManager;
        initView();
    }

    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_program, this, false);
        addView(mBinding.getRoot());

        // Spacing decorations take the item count at build time, with 6dp between items and 15dp
        // padding.
        mBinding.rvProgram.addItemDecoration(new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6), mProgramDataArrayList.size()));
        mBinding.rvProgram.addItemDecoration(new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15), mProgramDataArrayList.size()));

        mBinding.rvProgram.setNestedScrollingEnabled(false);
        mBinding.rvProgram.setHasFixedSize(false);
        // The row's touches are routed to a controller bound to the outer scroll view so the two
        // scroll together sensibly.
        mBinding.rvProgram.setOnTouchListener(new MainScrollFocusControll(mContext, scrollView).getMainScrollControllTouchListener());

        // The literal comes first, so a null list type takes the else branch instead of throwing.
        if ("PP".equalsIgnoreCase(mVodListType)) {
            mBinding.rvProgram.setAdapter(new ProgramPopularListAdapter(mContext, mRequestManager, mProgramDataArrayList));

            mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_pp));

            mBinding.txtType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Same destination and tab as the other branch; only the heading text and the
                    // adapter differ.
                    bundle.putInt("bundle_key_program_tab_position", 0);
                    FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                }
            });
        } else {
            // Fallback for every list type other than "PP".
            mBinding.rvProgram.setAdapter(new ProgramMemoryListAdapter(mContext, mRequestManager, mProgramDataArrayList));

            mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_mp));

            mBinding.txtType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_key_program_tab_position", 0);
                    // Tab position 0, matching the popular branch.
                    FragmentStackManager.I.replaceFragment(ProgramFragment.class, bundle, true, true);
                }
            });
        }
    }
}
