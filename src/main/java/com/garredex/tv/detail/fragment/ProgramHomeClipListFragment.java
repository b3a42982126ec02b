/*
 * Shows a paged list of clips for one program, with pull-to-refresh and load-more; the program id
 * and contents division come from the arguments. requestProgramClipList takes a request type: 0
 * for the first load after the view is created, 1 for a swipe refresh and 2 for the next page. It
 * sets mPage before calling the clip API, and the callback either rebuilds the list through
 * setList or appends to the current adapter. setList installs a fresh scroll listener that sums
 * vertical scroll into mScrollY and asks for the next page when it reports load-more. scrollTop
 * and isScrollPositionTop expose that position to callers.
 */
package com.garredex.tv.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentProgramHomeClipBinding;
import com.garredex.tv.detail.adapter.ProgramHomeClipListAdapter;
import com.garredex.tv.network.api.ThemeClipList;
import com.garredex.tv.network.apidata.ProgramClipData;

import java.util.ArrayList;

/* 프로그램 홈 - 클립 */
public class ProgramHomeClipListFragment extends BaseFragment {
    private FragmentProgramHomeClipBinding mBinding;
    private ProgramHomeClipListAdapter mAdapter;
    /**
     * Glide request manager bound to this fragment's context, handed to the adapter for image
     * loading.
     */
    private RequestManager mRequestManager;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;

    private String mProgramId;
    private String contentsDiv;

    /**
     * Page number of the latest request; it starts at 1 for the first load and for a refresh.
     */
    private int mPage;
    private ArrayList<ProgramClipData> mArrData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_home_clip, container, false);
        View view = mBinding.getRoot();

        mRequestManager = Glide.with(super.getContext());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read before the first request, because that request is built from
        // mProgramId and contentsDiv.
        getBundleData();
        init();
        setLayoutRefresh();

        requestProgramClipList(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        Util.sendFAScreen(getActivity(), "program_clip");
    }


    /* requestType 0 : 최초, 1 : 새로고침, 2 : 다음 페이지 */
    private void requestProgramClipList(final int requestType) {
        switch (requestType) {
            case 0:
                // Only the first load brackets the request with the base class's request start and
                // finish calls; a refresh relies on the swipe spinner instead.
                callRequestStart();
                mPage = 1;
                break;
            case 1:
                mPage = 1;
                break;
            case 2:
                // The page advances before the response and is restored on a network error.
                mPage = mPage + 1;
                break;
        }

        new ThemeClipList((BaseActivity) getActivity(), mProgramId, contentsDiv, mPage).execute(new ThemeClipList.Callback() {
            @Override
            public void onSuccess(ThemeClipList.Response response) {
                ArrayList<ProgramClipData> programClipVodList = response.programClipVodList;
                if (response != null) {
                    switch (requestType) {
                        case 0:
                            if (programClipVodList != null && programClipVodList.size() > 0) {
                                mArrData = programClipVodList;
                                setList(mArrData);
                            }
                            else {
                                setNoList();
                            }

                            callRequestFinish();
                            break;
                        case 1:
                            if (programClipVodList != null && programClipVodList.size() > 0) {
                                // Empties the previous list before the new result replaces it and
                                // setList builds a new adapter.
                                if (mArrData != null && !mArrData.isEmpty()) {
                                    mArrData.clear();
                                }

                                mArrData = programClipVodList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 2:
                            // Next-page results are appended to the existing adapter; nothing
                            // happens if no list has been built yet.
                            if (mAdapter != null) {
                                mAdapter.addList(programClipVodList);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                // The refresh spinner is stopped after every refresh response, whatever its
                // content.
                if (requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onNetworkError() {
                if(requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                } else if(requestType == 0) {
                    callRequestFinish();
                } else if(requestType == 2) {
                    // Undoes the advance made before the request. Page 3 moved to 4 for the
                    // request and goes back to 3 on failure, so the next load-more asks for 4
                    // again.
                    mPage = mPage - 1;
                }
            }
        });
    }

    private void setList(ArrayList<ProgramClipData> arrData) {
        // A new listener is created on each rebuild; clearOnScrollListeners below removes the old
        // one, so only this one stays attached.
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Accumulates vertical movement: scrolling down 300 px and back up 300 px returns
                // mScrollY to 0, which isScrollPositionTop reads as the top.
                mScrollY += dy;
            }

            @Override
            public void onScrollUp() { }

            @Override
            public void onScrollDown() { }

            @Override
            public void onLoadMore() {
                // Load-more is skipped for this one program id, so only its first page is shown.
                if (mProgramId.equals("PR10000403")) {
                    return;
                }
                requestProgramClipList(2);
            }
        };

        // Reset because the rebuilt list starts at the top.
        mScrollY = 0;
        mAdapter = new ProgramHomeClipListAdapter(getContext(), mRequestManager, arrData);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listView.setAdapter(mAdapter);
    }

    private void setNoList() {
    }

    private int mScrollY = 0;

    public void scrollTop() {
        // Smooth-scrolls to the first item; mScrollY follows the movement through onScrolled.
        mBinding.listView.smoothScrollToPosition(0);
    }

    public boolean isScrollPositionTop() {
        return mScrollY == 0;
    }

    private void getBundleData() {
        if (getArguments() != null) {
            mProgramId = getArguments().getString("bundle_key_program_id");
            // contentsDiv defaults to an empty string when its key is absent, while mProgramId
            // stays null in that case.
            contentsDiv = getArguments().getString("bundle_key_contents_div", "");
        }
    }

    private void init() {
    }

    private void setLayoutRefresh() {
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Tells the current scroll listener that its data is cleared before page 1 is
                    // requested. The try also absorbs the call when no list has been built yet and
                    // the listener is still null.
                    mRecyclerViewScrollListener.onDataCleared();
                } catch (Exception e) {
                }

                requestProgramClipList(1);
            }
        });
    }
}
