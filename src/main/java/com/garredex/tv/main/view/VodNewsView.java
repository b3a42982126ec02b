/*
 * Builds the news section: a heading that opens NewsVodFragment and a list of news VOD items,
 * built from the caller's data and Glide request manager. The adapter reports two kinds of tap
 * through its own callback interface. An item tap opens the VOD detail view for that VodData, and
 * a program tap opens the program detail view by the item's programId. The constructor stores its
 * arguments and calls initView, which does all of the setup once.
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
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.ViewVodNewsBinding;
import com.garredex.tv.main.adapter.NewsVodListAdapter;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.vod.NewsVodFragment;

import java.util.ArrayList;

public class VodNewsView extends LinearLayout {

    private ArrayList<VodData> mVodDataArrayList = new ArrayList<>();
    private String mVodListType = "";
    private Context mContext = null;

    private ViewVodNewsBinding mBinding;

    private RequestManager mRequestManager;

    public VodNewsView(Context context, RequestManager requestManager, String vodListType, ArrayList<VodData> vodDataArr) {
        super(context);

        this.mContext = context;
        this.mVodDataArrayList = vodDataArr;
        this.mVodListType = vodListType;
        mRequestManager = requestManager;
        initView();
    }

    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_vod_news, this, false);
        addView(mBinding.getRoot());

        mBinding.txtType.setText(mContext.getString(R.string.main_vod_type_nw));
        // Opens NewsVodFragment with position 2 in its bundle, passing both replaceFragment flags
        // as true like the other section headings.
        mBinding.txtType.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_key_news_vod_position", 2);
                FragmentStackManager.I.replaceFragment(NewsVodFragment.class, bundle, true, true);
            }
        });


        // Nested scrolling is off, so the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        mBinding.rvVod.setNestedScrollingEnabled(false);
        mBinding.rvVod.setHasFixedSize(false);
        // The adapter gets the caller's list and a callback whose two methods send item and
        // program taps to separate detail views.
        mBinding.rvVod.setAdapter(new NewsVodListAdapter(mContext, mRequestManager, mVodDataArrayList, new NewsVodListAdapter.OnClickListener() {
            @Override
            public void onItem(VodData data) {
                ViewControlManager.I.addVodDetailView(data);
            }

            @Override
            public void onProgram(VodData data) {
                // Only the programId is passed on, not the whole VodData.
                ViewControlManager.I.addProgramDetailView(data.programId);
            }
        }));
    }
}
