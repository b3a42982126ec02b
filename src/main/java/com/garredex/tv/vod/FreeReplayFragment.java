/*
 * Shows a two-column grid of VOD items fetched page by page through FreeReplayList, with
 * pull-to-refresh and a scroll-to-top button. onViewCreated sets up the buttons and the refresh
 * listener, then asks for page 1 after 400 ms. Each successful first load or refresh goes through
 * setList, which rebuilds the adapter, divider and scroll listener; load-more instead appends to
 * the current adapter. mPage is shared by all request types and holds the page the next request
 * sends. mArrData holds the list the grid was last built from and decides span sizes.
 */
package com.garredex.tv.vod;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.GridRecyclerViewDivider;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentFreeReplayBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.api.FreeReplayList;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.vod.Adapter.FreeReplayListAdapter;

import java.util.ArrayList;

public class FreeReplayFragment extends BaseFragment {
    private FragmentFreeReplayBinding mBinding;
    private FreeReplayListAdapter mAdapter;
    private ArrayList<VodData> mArrData;
    private GridRecyclerViewDivider mGridRecyclerViewDivider;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    private RequestManager mRequestManager;
    /**
     * Page number sent with each request: reset to 1 for first and refresh requests, and raised by
     * one for each load-more.
     */
    private int mPage;
    /**
     * True while the scroll-to-top button is shown, so the show animation starts once per scroll
     * away from the top rather than on every scroll event.
     */
    private boolean mIsShowScrollBtn=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LoggingUtil.INSTANCE.error();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_replay, container, false);

        View view = mBinding.getRoot();

        // One Glide request manager for this fragment, handed to every adapter built in setList so
        // item images load through it.
        mRequestManager = Glide.with(super.getContext());

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUiResourse();

        init();
        setLayoutRefresh();
        // The first page is requested with type 0, which also opens the loading popup, 400 ms
        // after the view exists.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestNewsVodList(0);
            }
        }, 400);

        Util.sendFAScreen(getActivity(),"list_free_vod");
    }

    private void init(){

    }
    private void setUiResourse(){

        // The button starts offset by main_scroll_top_button_distance, the same translation the
        // scroll listener animates back to when the list returns to the top.
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                mBinding.listView.smoothScrollToPosition(0);
            }
        });

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FragmentStackManager.I.popBackStack(true);
            }
        });

    }
    private void setList(ArrayList<VodData> arr) {

        mAdapter = new FreeReplayListAdapter(getContext(), mRequestManager, arr);

        // Each setList call adds a new divider, so the previous one is removed first; otherwise
        // the 6 dp gaps would stack on every refresh.
        if (mGridRecyclerViewDivider != null) {
            mBinding.listView.removeItemDecoration(mGridRecyclerViewDivider);
        }

        int horizontalSpace = 0;
        int verticalSpace = (int) Util.convertDpToPx(getContext(), 6.0f);
        // Grid spacing of 0 px horizontally and 6 dp vertically.
        mGridRecyclerViewDivider = new GridRecyclerViewDivider(horizontalSpace, verticalSpace, 2);


        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            // Running sum of vertical scroll deltas for this listener; every setList brings a new
            // listener, so the sum starts again from zero.
            int scrollY=0;
            @Override
            public void onScrollUp() {

            }
            @Override
            public void onScrollDown() {


            }

            @Override
            public void onLoadMore() {
                // Reaching the list's end asks for the next page, which requestNewsVodList appends
                // to the current adapter.
                requestNewsVodList(2);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollY += dy;
                try {

                    // Being back exactly at the top hides the button every time; any other offset
                    // shows it, but only once. Example: dy of 120 then -120 gives scrollY 0, so
                    // the button slides out over 300 ms.
                    if (scrollY == 0) {
                        mIsShowScrollBtn = false;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                    } else if (!mIsShowScrollBtn) {
                        mIsShowScrollBtn = true;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0).setDuration(300).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions inside the data take one of the two columns; any later position, such
                // as index 10 with 10 items, spans the full row.
                if(mArrData.size()> position){
                    return 1;
                }else{
                    return 2;
                }

            }
        });


        mBinding.listView.addItemDecoration(mGridRecyclerViewDivider);
        // Clearing first keeps only the newest listener, whose scrollY and load-more state belong
        // to the new adapter.
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listView.setLayoutManager(gridLayoutManager);
        mBinding.listView.setAdapter(mAdapter);



    }
    private void setNoList(){

    }
    /**
     * requestType 0 is the first load with the loading popup, 1 is pull-to-refresh and 2 is
     * load-more; any other value sends mPage unchanged.
     */
    private void requestNewsVodList(final int requestType) {
        switch (requestType) {
            case 0:
                Util.startLoadingPopup(getActivity());
                mPage=1;
                break;
            case 1:
                mPage=1;
                break;
            case 2:
                // Load-more moves to the next page before sending, e.g. from 1 to 2.
                mPage++;
                break;
        }
        FreeReplayList am = new FreeReplayList((BaseActivity) getContext(), mPage);

        am.execute(new FreeReplayList.Callback() {
            @Override
            public void onSuccess(FreeReplayList.Response response) {

                // A null response skips all list changes but still reaches the code below that
                // stops the refresh spinner and the popup.
                if(response != null){
                    ArrayList<VodData> arr = response.allFreeReplayVodList;

                    switch (requestType) {
                        case 0:
                            // An empty or missing first page goes to setNoList and leaves mArrData
                            // as it was.
                            if (arr != null && arr.size() > 0) {
                                mArrData = arr;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 1:
                            if (arr != null && arr.size() > 0) {
                                // The old list is emptied before being replaced, then setList
                                // builds a fresh adapter on the new data.
                                if (mArrData != null && !mArrData.isEmpty()) {
                                    mArrData.clear();
                                }
                                mArrData = arr;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 2:
                            // Further pages are appended to the existing adapter; when there is no
                            // adapter yet, that page's items are not shown.
                            if (mAdapter != null) {
                                mAdapter.addList(arr);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                // Only a refresh started the swipe spinner, so only a refresh stops it; the popup
                // is stopped for every type.
                if (requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                // A failed load-more takes back its increment, so the next load-more asks for the
                // same page again: page 3 fails, mPage returns to 2, and the retry sends 3.
                if (requestType == 2) {
                    mPage--;
                }

                if (requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                Util.stopLoadingPopup(getActivity());
            }
        });

    }
    private void setLayoutRefresh() {
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                try {
                    // Until setList has run, the listener is null, so only the request is sent.
                    if (mRecyclerViewScrollListener != null) {
                        // Resets the scroll listener's data state before the page-1 request goes
                        // out.
                        mRecyclerViewScrollListener.onDataCleared();
                    }
                    requestNewsVodList(1);
                }catch (Exception ignored){

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root kept in mBinding from any parent that still holds it.
        if( (null != mBinding) && (null != mBinding.getRoot()) ) {
            View view = mBinding.getRoot();
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (null != parentViewGroup) {
                parentViewGroup.removeView(view);
            }

        }
    }
}
