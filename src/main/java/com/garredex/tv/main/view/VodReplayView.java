/*
 * Builds a section that shows a titled grid of VOD items, with all setup done in the constructor
 * through initView. The list type string picks the header text, the fragment opened when the
 * header is tapped, and the analytics label logged when an item is tapped. "NR" leads to
 * NewVodFragment and any other value to FreeReplayFragment. Item taps open a VOD detail view
 * through ViewControlManager, and program taps open a program detail view.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.GridRecyclerViewDivider;
import com.garredex.tv.databinding.ViewVodReplayBinding;
import com.garredex.tv.main.adapter.VodListAdapter;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.vod.FreeReplayFragment;
import com.garredex.tv.vod.NewVodFragment;

import java.util.ArrayList;

public class VodReplayView extends LinearLayout {
    private ViewVodReplayBinding mBinding;
    private Context mContext;
    private RequestManager mRequestManager;
    private String mVodListType;
    /**
     * The constructor replaces this empty list, so the adapter works on the caller's list.
     */
    private ArrayList<VodData> mVodDataArrayList = new ArrayList<>();

    public VodReplayView(Context context, RequestManager requestManager, String vodListType, ArrayList<VodData> dataArrayList) {
        super(context);

        mContext = context;
        mVodDataArrayList = dataArrayList;
        mVodListType = vodListType;
        mRequestManager = requestManager;

        initView();
    }

    public void initView() {
        // Inflated without attaching so that the next lines can add it explicitly as a child of
        // this layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_vod_replay, this, false);
        View mView = mBinding.getRoot();
        addView(mView);

        // Calling equals on the literal means a null list type takes the else branch instead of
        // throwing.
        if ("NR".equals(mVodListType)) {
            mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_nr));
            mBinding.txtType.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the same fixed value 2 under this key on every tap.
                    bundle.putInt("bundle_key_new_vod_position", 2);
                    FragmentStackManager.I.replaceFragment(NewVodFragment.class, bundle, true, true);
                }
            });
        }
        else {
            mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_fr));
            mBinding.txtType.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FragmentStackManager.I.replaceFragment(FreeReplayFragment.class, null, true, true);
                }
            });
        }


        // Spacing is given in dp and converted to pixels: 18dp for the outer sides and 6dp between
        // cells.
        int side = (int) Util.convertDpToPx(mContext, 18.0f);
        int between = (int) Util.convertDpToPx(mContext, 6.0f);
        mBinding.rvVod.addItemDecoration(new GridRecyclerViewDivider(side, between, 2));
        // With nested scrolling off, an enclosing scroll container handles the scroll instead of
        // this list.
        mBinding.rvVod.setNestedScrollingEnabled(false);
        mBinding.rvVod.setHasFixedSize(false);
        mBinding.rvVod.setAdapter(new VodListAdapter(mContext, mRequestManager, mVodDataArrayList, new VodListAdapter.OnClickListener() {
            @Override
            public void onItem(VodData data) {
                ViewControlManager.I.addVodDetailView(data);
                // The same "NR" check used for the header chooses the analytics label, so the
                // event matches the section type.
                if ("NR".equals(mVodListType)) {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Latest", "Vod_Latest_" + data.vodFileId);
                }
                else {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_FREE", "Vod_Free_" + data.vodFileId);
                }
            }

            @Override
            public void onProgram(VodData data) {
                ViewControlManager.I.addProgramDetailView(data.programId);
            }
        }));
    }
}
