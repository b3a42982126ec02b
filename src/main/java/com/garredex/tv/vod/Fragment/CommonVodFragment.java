/*
 * Shows a paged list of latest-broadcast video items for one content type, taken from the fragment
 * arguments, with pull-to-refresh, load-more and a scroll-to-top button. onActivityCreated reads
 * the type, sets up the refresh and button handlers, then asks for page 1. Every load passes
 * through requestVodList with a mode (0 first load, 1 refresh, 2 next page); its callback builds a
 * fresh adapter via setList or appends to the existing one. The page counter, list, adapter and
 * scroll listener are shared across these paths, so appending depends on an earlier load having
 * returned data.
 */
package com.garredex.tv.vod.Fragment;

import android.animation.ObjectAnimator;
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
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentCommonVodBinding;
import com.garredex.tv.network.api.CommonVodList;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.vod.Adapter.CommonVodListAdapter;

import java.util.ArrayList;

/**
 * 최신 방송 (VOD) 다시보기 리스트 Fragment
 * Fragment 타입: 0 = ALL, 1 = CLIP, 2 = REPLAY
 */
public class CommonVodFragment extends BaseFragment {

    /**
     * Request type strings; getBundleData picks one from argument values 0, 1 or 2.
     */
    private static final String VOD_TYPE_ALL = "ALL";
    private static final String VOD_TYPE_CLIP = "CLIP";
    private static final String VOD_TYPE_REPLAY = "REPLAY";

    private FragmentCommonVodBinding mBinding;
    /**
     * One-based page last requested: 1 after a first load or refresh, plus one per load-more.
     */
    private int mPage;
    private ArrayList<VodData> mArrData;
    private CommonVodListAdapter mAdapter;
    private RequestManager mRequestManager;
    /**
     * Keeps the show animation from restarting on each scroll event; it is cleared only when the
     * offset returns to the top.
     */
    private boolean mIsShowScrollBtn = false;
    /**
     * Defaults to ALL so that a missing or unknown argument still produces a usable request.
     */
    private String mVodType = VOD_TYPE_ALL;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated unattached because the fragment manager adds the returned view to
        // the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_vod, container, false);
        View root = mBinding.getRoot();
        mRequestManager = Glide.with(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //  (1) Bundle 데이터 캐치 (Fragment TYPE)
        getBundleData();
        setLayoutRefresh();
        //  (2) UI 작업 (상단 이동 버튼)
        setUiResourse();
        //  (3) Bundle 데이터 기반 (VOD) 다시보기 리스트 데이터 요청
        requestVodList(0);
    }

    /**
     * 1. 다시보기 (VOD) 베이스 API 요청
     */
    private void requestVodList(int type) {
        // Mode 0 alone opens the loading popup; refresh relies on the swipe spinner and load-more
        // shows nothing.
        switch (type) {
            case 0: // 최초 로드
                Util.startLoadingPopup(getActivity());
                mPage = 1;
                break;
            case 1: // 새로고침
                mPage = 1;
                break;
            case 2: // 다음 페이지
                mPage++;
                break;
        }
        // Uses the current mVodType and mPage, so the argument type must already be read when the
        // first request is made.
        CommonVodList request = new CommonVodList((BaseActivity) getActivity(), mVodType, mPage);
        request.execute(new CommonVodList.Callback() {
            @Override
            public void onSuccess(CommonVodList.Response response) {
                // With a null response nothing in the list changes, but the cleanup after the
                // switch still runs.
                if (response != null) {
                    ArrayList<VodData> arrData = response.theLatestVodList;
                    switch (type) {
                        case 0:
                            // [예외처리]
                            // (VOD) 다시 보기 리스트 데이터가 없을 경우 예외처리
                            if (arrData != null && arrData.size() > 0) {
                                mArrData = response.theLatestVodList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 1:
                            // 기존 데이터 유무 확인 / 삭제

                            // [예외처리]
                            // (VOD) 다시 보기 리스트 데이터가 없을 경우 예외처리
                            if (arrData != null && arrData.size() > 0) {
                                // The old adapter holds this same list object, so clearing it
                                // empties what that adapter sees until setList installs the new
                                // one.
                                if (mArrData != null && !mArrData.isEmpty()) {
                                    mArrData.clear();
                                }
                                mArrData = response.theLatestVodList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }

                            break;
                        case 2:
                            // 리스트 하단 도달 시 다음 페이지 추가
                            if (mAdapter != null) {
                                // Adds the page to the adapter built by the last setList; with no
                                // adapter yet, the result is dropped.
                                mAdapter.addList(response.theLatestVodList);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                // The swipe spinner is running only for a refresh, so only mode 1 turns it off.
                if (type == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                // Runs after any response, even in modes 1 and 2 where no popup was opened.
                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                // Rolls back the load-more increment so a retry fetches the page that failed; e.g.
                // 4 becomes 5, the call fails, it drops to 4, and the next load-more asks for 5
                // again.
                if (type == 2) {
                    mPage--;
                }
                if (type == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    /**
     * 다시보기 리스트 리사이클러뷰 데이터 바인딩 및 리스너 설정
     */
    private void setList(ArrayList<VodData> arrData) {
        // First load and refresh both land here, so each successful reload swaps in a new adapter
        // and listener.
        mAdapter = new CommonVodListAdapter(getContext(), mRequestManager, arrData);
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            // Sum of all vertical deltas since this listener was attached; it begins at 0 because
            // the new adapter starts at the top.
            int scrollY = 0;
            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // e.g. scrolling down 150 then up 150 gives scrollY 0 and hides the button.
                scrollY += dy;

                try {
                    // Zero offset means the top, so the button is pushed down out of view;
                    // otherwise it is brought back to 0 translation once.
                    if(scrollY == 0) {
                        mIsShowScrollBtn = false;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY",
                                getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                    } else if(!mIsShowScrollBtn) {
                        mIsShowScrollBtn = true;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0f).setDuration(300).start();
                    }
                } catch (Exception e) {
                    // A scroll event while the fragment is detached gets a null activity; the
                    // exception is printed so the app keeps running.
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // Next page is fetched in mode 2, which increments mPage first.
                requestVodList(2);
            }

        };
        // Clears the listener left by the previous setList so scroll offsets and load-more calls
        // are not counted twice.
        mBinding.listCommondVod.clearOnScrollListeners();
        mBinding.listCommondVod.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listCommondVod.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.listCommondVod.setAdapter(mAdapter);
    }

    /**
     * Bundle 데이터 캐치 (Fragment TYPE)
     */
    private void getBundleData() {
        if (getArguments() != null) {
            // getInt yields 0 for an absent key, giving ALL; any value outside 0 to 2 keeps the
            // default.
            int fragmentType = getArguments().getInt("fragment_type_common_vod_list");
            switch (fragmentType) {
                case 0:
                    mVodType = VOD_TYPE_ALL;
                    break;
                case 1:
                    mVodType = VOD_TYPE_CLIP;
                    break;
                case 2:
                    mVodType = VOD_TYPE_REPLAY;
                    break;
            }
        }
    }

    /**
     * (VOD) 다시보기 UI 이벤트 처리
     */
    private void setUiResourse() {

        // Scroll to top 초기화
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                // Smooth scrolling to the first item sends deltas back to onScrolled until scrollY
                // reaches 0 and the button hides.
                mBinding.listCommondVod.smoothScrollToPosition(0);

            }
        });
    }

    /**
     * 리스트 새로고침 설정
     */
    private void setLayoutRefresh() {
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Null until a load with data has called setList, so an early pull only triggers
                // the request.
                if (mRecyclerViewScrollListener != null) {
                    mRecyclerViewScrollListener.onDataCleared();
                }
                // Refresh restarts from page 1 and rebuilds the list through setList when data
                // arrives.
                requestVodList(1);
            }
        });
    }

    private void setNoList() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Takes the root out of its parent, if it still has one, when the fragment's view is torn
        // down.
        if (mBinding != null && mBinding.getRoot() != null) {
            View root = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }
    }

}
