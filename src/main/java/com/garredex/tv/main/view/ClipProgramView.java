/*
 * Builds one program's clip section from a single VodData: a circular logo, the title and
 * broadcast date, and a list of that program's clips. The list starts at four clips and grows by
 * four each time the More button is tapped. The constructor stores the data and a Glide request
 * manager tied to this view, then initView inflates the layout and wires it. The adapter enforces
 * the visible-clip limit, while mShowingListCount holds the same value here so the next step can
 * be computed. Tapping the title block opens the program's detail view by its programId.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.GridRecyclerViewDivider;
import com.garredex.tv.databinding.ViewClipProgramBinding;
import com.garredex.tv.main.adapter.ClipProgramListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

public class ClipProgramView extends LinearLayout {


    private Context mContext = null;

    private VodData mVodData = null;
    /**
     * Visible-clip limit given to the adapter; starts at 4 and only ever increases, by 4 per More
     * tap.
     */
    private int mShowingListCount = 4;


    private ViewClipProgramBinding mBinding;
    private ClipProgramListAdapter mAdapter;

    private RequestManager mRequestManager;

    public ClipProgramView(Context context, VodData vodData) {
        super(context);

        this.mContext = context;
        this.mVodData = vodData;
        // Glide.with(this) scopes image requests to this view, and the same manager is handed to
        // the adapter so the clip thumbnails share it.
        mRequestManager = Glide.with(this);
        initView();
    }

    public void initView() {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_clip_program, this, false);
        addView(mBinding.getRoot());

        Util.loadGlideCircleImage(mContext,mRequestManager, mBinding.imgProgramThumb, mVodData.logoImageURI);


        mBinding.txtProgramTitle.setText(mVodData.programTitle);
        mBinding.txtProgramTime.setText(mVodData.broadcastDate);


        // Divider spacing of 18dp and 6dp, set up for two columns.
        mBinding.rvProgram.addItemDecoration(new GridRecyclerViewDivider((int) Util.convertDpToPx(mContext, 18), (int) Util.convertDpToPx(mContext, 6), 2));

        mBinding.rvProgram.setNestedScrollingEnabled(false);
        mBinding.rvProgram.setHasFixedSize(false);

        mAdapter = new ClipProgramListAdapter(mContext, mRequestManager, mShowingListCount, mVodData.eachClipList);
        mBinding.rvProgram.setAdapter(mAdapter);

        // Four or fewer clips all fit within the first page, so the More button is hidden and the
        // margin view takes its place; with 5 clips the button shows.
        if (mVodData.eachClipList.size() <= mShowingListCount) {
            mBinding.btnProgramMore.setVisibility(GONE);

            mBinding.marginView.setVisibility(View.VISIBLE);

        } else {
            mBinding.marginView.setVisibility(View.GONE);

            mBinding.btnProgramMore.setVisibility(View.VISIBLE);
        }

        mBinding.layoutProgramTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.addProgramDetailView(mVodData.programId);
            }
        });

        mBinding.btnProgramMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAdapter != null) {

                    // Raised before the adapter is asked, e.g. 4 becomes 8, and it keeps rising on
                    // later taps whatever the adapter returns.
                    mShowingListCount += 4;

                    // A false return is treated as no further clips to reveal, so the button is
                    // swapped for the margin view.
                    if (!mAdapter.setShowingListCount(mShowingListCount)) {
                        mBinding.btnProgramMore.setVisibility(View.GONE);
                        mBinding.marginView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.marginView.setVisibility(View.GONE);
                        mBinding.btnProgramMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}
