/*
 * Builds a titled row of replay programs from a list and a Glide request manager, both passed in
 * by the caller. The row is spaced with horizontal dividers and padding sized from the item count
 * at construction. Touches on the row go through a MainScrollFocusControll listener bound to the
 * enclosing ScrollEnabledScrollView, so gestures on the row and the outer scroll are coordinated.
 * The constructor stores its arguments and then calls initView, which does all of the setup in a
 * single pass.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.garredex.tv.main.adapter.ProgramReplayListAdapter;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramReplayView extends LinearLayout {

    private ArrayList<VodData> mProgramDataArrayList = new ArrayList<>();
    private String mVodListType = "";
    private ScrollEnabledScrollView scrollView;
    private Context mContext = null;

    private ViewProgramBinding mBinding;

    private RequestManager mRequestManager;

    public ProgramReplayView(Context context, RequestManager requestManager, String vodListType, ScrollEnabledScrollView scrollView, ArrayList<VodData> programDataArr) {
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

        // Both decorations receive the item count at build time, together with 6dp item spacing
        // and 15dp padding.
        mBinding.rvProgram.addItemDecoration(new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6), mProgramDataArrayList.size()));
        mBinding.rvProgram.addItemDecoration(new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15), mProgramDataArrayList.size()));

        // Nested scrolling is off, so the row does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        mBinding.rvProgram.setNestedScrollingEnabled(false);
        mBinding.rvProgram.setHasFixedSize(false);
        // A new controller is created for this row and given the outer scroll view, whose touch
        // listener then handles the row's touches.
        mBinding.rvProgram.setOnTouchListener(new MainScrollFocusControll(mContext, scrollView).getMainScrollControllTouchListener());
        // The adapter is handed the list stored from the constructor.
        mBinding.rvProgram.setAdapter(new ProgramReplayListAdapter(mContext, mRequestManager, mProgramDataArrayList));

        mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_pr));
    }
}
