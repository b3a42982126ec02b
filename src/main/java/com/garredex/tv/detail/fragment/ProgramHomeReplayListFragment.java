/*
 * Shows a program's replay VOD list in a paged RecyclerView. After the activity is created it
 * reads the program id and contents division from the arguments, wires the sort toggle and
 * pull-to-refresh, and loads page 1. Every load goes through requestProgramList, whose requestType
 * decides how mPage moves. It also decides whether the response replaces the list, with
 * setProgramReplayList rebuilding the adapter and scroll listener, or is appended to the current
 * adapter. mScrollY sums scroll deltas so a caller can ask whether the list sits at the top.
 */
package com.garredex.tv.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentProgramHomeReplayBinding;
import com.garredex.tv.detail.adapter.ProgramHomeReplayListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ProgramReplayList;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ProgramHomeReplayListFragment extends BaseFragment {

    private FragmentProgramHomeReplayBinding mBinding;
    private RequestManager mRequestManager;

    private String mProgramId;
    private String contentsDiv;

    private ProgramHomeReplayListAdapter mAdapter;
    private ArrayList<VodData> mArrData;
    /**
     * One-based number of the last requested page: set to 1 by default and refresh loads, raised
     * by load-more, and lowered again when a load-more fails.
     */
    private int mPage;
    /**
     * Sum of vertical scroll deltas since the adapter was last rebuilt; isScrollPositionTop reads
     * zero as being at the top.
     */
    private int mScrollY = 0;
    /**
     * Current sort order, flipped between "NEW" and "OLD" by the align button and passed to every
     * later request.
     */
    private String sortType = "NEW"; //recently
    private RecyclerViewScrollListener mRecyclerViewScrollListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater div, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(div, R.layout.fragment_program_home_replay, container, false);
        mRequestManager = Glide.with(super.getContext());

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments must be read before the first request, because the request sends mProgramId
        // and contentsDiv.
        getBundleData();
        setUiResourse();

        // The first load uses type 0, which shows the loading state and starts from page 1.
        requestProgramList(0, "NEW");
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.sendFAScreen(getActivity(), "program_vod");
    }

    /**
     * The page is adjusted before the request is built. For example, after pages 1 and 2 have
     * loaded, mPage is 2; a load-more sets it to 3, and a network error puts it back to 2 so the
     * next scroll asks for page 3 again. Any other requestType leaves mPage unchanged.
     */
    private void requestProgramList(final int requestType, String sortType) {
        // requestType - 0:default, 1:refresh, 2:loadmore
        switch (requestType) {
            case 0:
                callRequestStart();
                mPage = 1;
                break;
            case 1:
                mPage = 1;
                break;
            case 2:
                mPage += 1;
                break;
        }

        // The callback captures requestType so the response is handled to match the kind of load
        // that sent it.
        new ProgramReplayList((BaseActivity) getActivity(), mProgramId, contentsDiv, mPage, sortType).execute(new ProgramReplayList.Callback() {
            @Override
            public void onSuccess(@NonNull final ProgramReplayList.Response response) {
                // The total-count label is rewritten on every success, load-more included.
                String episodeCount = "총 "+ response.totalCount + "개 회차";
                mBinding.txtEpisodeCount.setText(episodeCount);
                final ArrayList<VodData> programVodList = response.programReplayVodList;

                switch (requestType) {
                    case 0:
                        if(programVodList != null) {
                            // A default load adopts the response list even when it is empty; only
                            // a null list goes to setNoList. callRequestFinish pairs with the
                            // callRequestStart made before the request.
                            mArrData = programVodList;
                            setProgramReplayList(mArrData);
                        }else {
                            setNoList();
                        }

                        callRequestFinish();
                        break;
                    case 1:
                        // A refresh needs a non-empty response, otherwise it goes to setNoList.
                        // The old list object is emptied before the field points at the new list
                        // and the adapter is rebuilt.
                        if(programVodList != null && programVodList.size() > 0) {
                            if(mArrData != null && !mArrData.isEmpty()){
                                mArrData.clear();
                            }
                            mArrData = programVodList;
                            setProgramReplayList(mArrData);
                        }else {
                            setNoList();
                        }
                        break;
                    case 2:
                        // Load-more appends to the existing adapter. With no adapter yet, the page
                        // is dropped although mPage was already raised.
                        if(mAdapter !=null) {
                            mAdapter.addList(programVodList);
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }

                // Only a refresh started the swipe spinner, so only a refresh stops it.
                if(requestType == 1)
                    mBinding.layoutRefresh.setRefreshing(false);
            }

            @Override
            public void onNetworkError() {
                // Each type undoes only what it started: a refresh stops the spinner, a default
                // load ends the loading state, and a load-more rolls back the page number.
                if(requestType == 1)
                    mBinding.layoutRefresh.setRefreshing(false);
                else if(requestType == 0)
                    callRequestFinish();
                else if(requestType == 2)
                    mPage -= 1;
            }
        });
    }

    private void setNoList() {

    }

    private void setProgramReplayList(ArrayList<VodData> arrData) {
        // A new adapter shows the list from its first item, so the scroll total starts again at
        // zero.
        mScrollY = 0;
        mAdapter = new ProgramHomeReplayListAdapter(getContext(), mRequestManager, arrData, new ProgramHomeReplayListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(VodData data) {
                LoggingUtil.INSTANCE.debug(">> data.progName = " + data.progName);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program", "Program_Vod", "Program_Vod_" + data.vodFileId);
                ViewControlManager.I.addVodDetailView(data);
            }
        });

        // A new listener is made on each rebuild. Its onLoadMore sends type 2 with the current
        // sortType field.
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            @Override
            public void onLoadMore() {
                requestProgramList(2, sortType);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;
            }

            @Override
            public void onScrollDown() {}

            @Override
            public void onScrollUp() {}
        };

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Clearing first keeps listeners from earlier rebuilds from also firing load-more or
        // adding to mScrollY a second time.
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listView.setAdapter(mAdapter);
    }

    private void getBundleData(){
        if(getArguments() != null){
            mProgramId = getArguments().getString("bundle_key_program_id");
            // If the key is absent, contentsDiv falls back to an empty string while mProgramId
            // becomes null. With no arguments at all, both stay null.
            contentsDiv = getArguments().getString("bundle_key_contents_div","");
        }
    }

    private void setUiResourse() {
        LoggingUtil.INSTANCE.info();
        // Each tap flips the order, sets the label to the string for the other order, and reloads
        // from page 1 through type 0.
        mBinding.llProgramListAlign.setOnClickListener(v -> {
            if(sortType.equals("NEW")) {
                sortType = "OLD";
                mBinding.txtProgramListAlign.setText(R.string.program_home_replay_episode_new);
            }else {
                sortType = "NEW";
                mBinding.txtProgramListAlign.setText(R.string.program_home_replay_episode_old);
            }
            requestProgramList(0, sortType);
        });

        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Resets the listener's load-more state to match the page-1 reload. Before the
                    // first bind the listener is null, so only the request is sent.
                    if(mRecyclerViewScrollListener != null)
                        mRecyclerViewScrollListener.onDataCleared();
                    // Refresh sends type 1, so the page restarts at 1 without showing the loading
                    // state.
                    requestProgramList(1, sortType);
                } catch (Exception e) {}
            }
        });
    }

    public void scrollTop() {
        // While the list scrolls back, mScrollY falls back toward zero through the onScrolled
        // deltas.
        mBinding.listView.smoothScrollToPosition(0);
    }

    /**
     * The top is judged from the summed dy values rather than by asking the layout manager for its
     * position.
     */
    public boolean isScrollPositionTop() {
        boolean result = false;

        if(mScrollY == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBinding is not cleared here; its root is taken out of whatever parent it still has.
        if(mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parentView = (ViewGroup) view.getParent();
            if(parentView != null) parentView.removeView(view);
        }
    }

}
