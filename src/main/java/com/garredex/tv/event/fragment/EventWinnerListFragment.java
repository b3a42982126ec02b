/*
 * Shows a paged list of event winner announcements and opens each announcement's link when tapped.
 * onActivityCreated wires the scroll-to-top button and pull-to-refresh, then
 * requestEventWinnerList loads page 1. That method replaces the list on initial load and refresh
 * and appends to the adapter on paging. setList and setNoList switch between the list and the
 * empty-list text, and setList also builds a new adapter and scroll listener each time it runs.
 * The scroll listener requests further pages and slides the scroll-to-top button in and out.
 */
package com.garredex.tv.event.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentEventWinnerListBinding;
import com.garredex.tv.event.adapter.EventWinnerListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.EventWinnerList;
import com.garredex.tv.network.apidata.EventWinnerListData;

import java.util.ArrayList;

// 이벤트 당첨자 발표 리스트
public class EventWinnerListFragment extends BaseFragment {
    /**
     * The list handed to the current adapter; initial load and refresh replace it.
     */
    private ArrayList<EventWinnerListData>  mArrData;
    private FragmentEventWinnerListBinding  mBinding;

    private Context                         mContext;
    /**
     * Null until a load returns a non-empty list, and paging results are appended only once it
     * exists.
     */
    private EventWinnerListAdapter          mAdapter;
    private RecyclerViewScrollListener      mRecyclerViewScrollListener;

    /**
     * 1-based number of the last page requested. It is reset to 1 by initial load and refresh and
     * incremented before each paging request, which a network error takes back.
     */
    private int                             mPage;

    /**
     * Keeps the show animation from restarting on each scroll event while the button is already
     * up.
     */
    private boolean                         mIsShowScrollBtn = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_winner_list, container, false);
        mContext = getContext();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUiResource();
        setLayoutRefresh();

        // Type 0 opens the loading popup and requests page 1.
        requestEventWinnerList(0);
    }

    private void setUiResource() {
        // The button starts offset by this dimension's distance, the value the scroll listener
        // returns it to at the top.
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                mBinding.listEvent.smoothScrollToPosition(0);
            }
        });
    }

    // requestType 0: 최초 로딩, 1: 새로고침, 2: 페이징
    private void requestEventWinnerList(final int requestType) {
        // Initial load and refresh reset mPage to 1. Paging increments it first, so later loads
        // ask for pages 2 and 3, and a failed page 3 is undone to 2 so the next load-more retries
        // it. Only type 0 opens the loading popup, though both callbacks close it.
        switch (requestType) {
            case 0:
                Util.startLoadingPopup(getActivity());
                mPage = 1;
                break;
            case 1:
                mPage = 1;
                break;
            case 2:
                mPage++;
                break;
        }

        EventWinnerList request = new EventWinnerList((BaseActivity) getActivity(), mPage);
        request.execute(new EventWinnerList.Callback() {
            @Override
            public void onSuccess(EventWinnerList.Response response) {
                // A null response still ends the refresh spinner and closes the popup below.
                if (response != null) {
                    ArrayList<EventWinnerListData> arrEventList = response.eventWinnerList;
                    switch (requestType) {
                        case 0:
                            if (arrEventList != null && arrEventList.size() > 0) {
                                mArrData = arrEventList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 1:
                            if (arrEventList != null && arrEventList.size() > 0) {
                                // Empties the list the previous adapter was given before setList
                                // wraps the new page in a fresh adapter.
                                if (mArrData != null && !mArrData.isEmpty()) mArrData.clear();
                                mArrData = arrEventList;
                                setList(mArrData);
                            } else {
                                // An empty refresh hides the list and shows the empty text,
                                // leaving the old adapter in place.
                                setNoList();
                            }
                            break;
                        case 2:
                            // Adds the page's list as returned to the current adapter, then
                            // redraws every row.
                            if(mAdapter != null) {
                                mAdapter.addList(arrEventList);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                if(requestType == 1) mBinding.layoutRefresh.setRefreshing(false);

                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                // Undoes the paging increment so the same page is asked for next time.
                if(requestType == 2) mPage--;
                if(requestType == 1) mBinding.layoutRefresh.setRefreshing(false);
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    private void setList(ArrayList<EventWinnerListData> arrEvent) {
        // Reverses any earlier setNoList, which hid the list and showed the empty text.
        mBinding.listEvent.setVisibility(View.VISIBLE);
        mBinding.txtEmptyList.setVisibility(View.GONE);

        mAdapter = new EventWinnerListAdapter(getContext(), arrEvent, new EventWinnerListAdapter.OnClickListener() {
            @Override
            public void onItemClick(EventWinnerListData item) {
                final String winLinkType = item.winLinkType; // W:웹링크
                final String winLinkUrl = item.winLinkUrl; // 링크 값

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Event_View", "Event_Winner", "Event_Winner_event" + item.evtNo);

                // A "W" link opens externally through ACTION_VIEW. Any other type pops
                // ViewControlManager's stack and opens the notice view with winLinkUrl.
                if (winLinkType.equals("W")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(winLinkUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    ViewControlManager.I.popBackStack();
                    ViewControlManager.I.addNoticeView(winLinkUrl); // 공지 화면으로 이동
                }
            }
        });

        // A new listener per setList call starts scrollY at 0 for the new adapter.
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            int scrollY = 0;

            @Override
            public void onLoadMore() {
                requestEventWinnerList(2);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A running sum of dy: scrolling down 200 then up 200 returns scrollY to 0, which
                // hides the button again.
                scrollY = scrollY + dy;
                try{
                    if(scrollY == 0) {
                        mIsShowScrollBtn = false;
                        final float moveDistance = getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance);
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", moveDistance).setDuration(300).start();
                    } else {
                        // Shows the button by animating it to zero translation over 300 ms, once
                        // per scroll away from the top.
                        if(!mIsShowScrollBtn){
                            mIsShowScrollBtn = true;
                            final float moveDistance = 0;
                            ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", moveDistance).setDuration(300).start();
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollUp() {}

            @Override
            public void onScrollDown() {}
        };

        mBinding.listEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Drops listeners from earlier setList calls so only one pages and tracks the offset.
        mBinding.listEvent.clearOnScrollListeners();
        mBinding.listEvent.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listEvent.setAdapter(mAdapter);
    }

    private void setNoList() {
        mBinding.listEvent.setVisibility(View.GONE);
        mBinding.txtEmptyList.setVisibility(View.VISIBLE);
    }

    private void setLayoutRefresh() {
        // Resets the listener's cleared-data state and reloads page 1. The catch covers the
        // listener being null before any list has been built.
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    mRecyclerViewScrollListener.onDataCleared();
                } catch(Exception e) {}
                requestEventWinnerList(1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(mBinding == null || mBinding.getRoot() == null) return;
        final View view = mBinding.getRoot();
        // Detaches the root view from its parent container when it is still attached.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        if(parentViewGroup != null) parentViewGroup.removeView(view);
    }
}
