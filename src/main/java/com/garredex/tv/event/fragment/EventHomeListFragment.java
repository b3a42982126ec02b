/*
 * Shows a paged list of events in a RecyclerView and sends a tap on an event to the matching
 * screen or link. onActivityCreated wires the scroll-to-top button and the pull-to-refresh
 * handler, then loads page 1. Every load goes through requestEventWinnerList, whose request type
 * decides how mPage moves and whether the result replaces the list or is appended to the adapter.
 * setList builds a fresh adapter and scroll listener for each replacing load, and that listener
 * asks for the next page and slides the scroll-to-top button in and out. The click handler picks
 * the destination from the item's status, then from its link or move fields.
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
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseActivity.InAppBrowserActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentEventListBinding;
import com.garredex.tv.event.adapter.EventHomeListAdapter;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.EventHomeList;
import com.garredex.tv.network.apidata.EventHomeListData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

// 이벤트 홈 화면 리스트
public class EventHomeListFragment extends BaseFragment {
    /**
     * The list handed to the current adapter; initial load and refresh replace it rather than
     * merge into it.
     */
    private ArrayList<EventHomeListData>    mArrData;
    private FragmentEventListBinding        mBinding;

    private Context                         mContext;
    /**
     * Null until a load returns a non-empty list, and paging results are appended only once it
     * exists.
     */
    private EventHomeListAdapter            mAdapter;
    /**
     * Rebuilt by each setList call; the refresh handler tells it the data was cleared before
     * reloading.
     */
    private RecyclerViewScrollListener      mRecyclerViewScrollListener;

    /**
     * 1-based number of the last page requested. Initial load and refresh reset it to 1, and
     * paging increments it before the request is sent and takes it back on a network error.
     */
    private int                             mPage;

    /**
     * True while the scroll-to-top button is shown, so the show animation starts once per scroll
     * away from the top rather than on every scroll event.
     */
    private boolean                         mIsShowScrollBtn = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, container, false);
        // The click handlers use this context to start activities and read strings.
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
        // The button starts pushed down by this dimension's distance, the same value the scroll
        // listener animates it back to when the list returns to the top.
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
        // Only type 0 opens the loading popup, yet both callbacks close it for every type. Paging
        // increments before the request, so after the first page two load-more calls ask for pages
        // 2 and 3; if page 3 fails, onNetworkError sets mPage back to 2 and the next load-more
        // asks for 3 again. Any other type leaves mPage unchanged.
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

        EventHomeList request = new EventHomeList((BaseActivity) getActivity(), mPage);
        request.execute(new EventHomeList.Callback() {
            @Override
            public void onSuccess(EventHomeList.Response response) {
                // A null response skips the list update but still falls through to end the refresh
                // spinner and close the loading popup.
                if (response != null) {
                    ArrayList<EventHomeListData> arrEventList = response.eventHomeList;
                    switch (requestType) {
                        case 0:
                            if (arrEventList != null && arrEventList.size() > 0) {
                                mArrData = arrEventList;
                                setList(mArrData);
                            } else {
                                // An empty first page leaves mAdapter null, so later paging
                                // results are not added.
                                setNoList();
                            }
                            break;
                        case 1:
                            if (arrEventList != null && arrEventList.size() > 0) {
                                // The old list is the one the previous adapter was given; it is
                                // emptied before setList builds a new adapter around the fresh
                                // page.
                                if (mArrData != null && !mArrData.isEmpty()) mArrData.clear();
                                mArrData = arrEventList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 2:
                            // Appends the page's list as returned to the existing adapter and
                            // redraws every row with notifyDataSetChanged.
                            if(mAdapter != null) {
                                mAdapter.addList(arrEventList);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                // Only a refresh started the SwipeRefreshLayout spinner, so only type 1 stops it.
                if(requestType == 1) mBinding.layoutRefresh.setRefreshing(false);

                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                // Takes back the increment so the failed page is requested again on the next
                // load-more.
                if(requestType == 2) mPage--;
                if(requestType == 1) mBinding.layoutRefresh.setRefreshing(false);
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    private void setList(ArrayList<EventHomeListData> arrEvent) {
        // Each item tap first pops FragmentStackManager's back stack and logs the event number
        // before choosing where to go.
        mAdapter = new EventHomeListAdapter(getContext(), arrEvent, new EventHomeListAdapter.OnClickListener() {
            @Override
            public void onItemClick(EventHomeListData item) {
                FragmentStackManager.I.popBackStack();

                final String evtStatus = item.evtStatus; // Status. 1.진행중(신청가능)  2.진행종료 (당첨자발표)  3.이벤트 종료(당첨자 발표 종료)

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Event_View", "Event_List", "Event_List_event" + item.evtNo);

                // 이벤트가 종료된 경우
                if (evtStatus.equals("3")) {
                    // Status "3" only shows the notice popup with the ended-event message and an
                    // empty second text, and returns without opening anything.
                    NoticeWidePopup.startActivityForResult(
                            getActivity(),
                            mContext.getString(R.string.event_error_msg),
                            "");
                    return;
                }


                // Status가 2 : 이벤트 종료 및 당첨자발표 인경우
                if (evtStatus.equals("2")) {
                    // Status "2" opens the winner link. Type "W" goes to an external ACTION_VIEW
                    // intent, and any other link type pops ViewControlManager's stack and opens
                    // the notice view with the URL as its value.
                    final String winLinkType = item.winLinkType; // W:웹링크  A:앱자체함수링크
                    final String winLinkUrl = item.winLinkUrl;
                    // 웹 링크 형태 일 경우
                    if (winLinkType.equals("W")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(winLinkUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        ViewControlManager.I.popBackStack();
                        ViewControlManager.I.addNoticeView(winLinkUrl); // 공지 화면으로 이동
                    }
                } else {
                    // Status가 1 : 이벤트 진행중 인경우
                    final String moveType = item.moveType; // 이동타겟 타입(L:Live V:VOD/CLIP P:프로그램 M:메뉴 W:웹페이지 )
                    final String moveOp = item.moveOp; // 이동 옵션
                    final String moveVal = item.moveVal; // 이동타겟 타입 값

                    // Every status other than "2" or "3" lands here, so status "1" and unknown
                    // statuses both follow moveType.
                    ViewControlManager.I.popBackStack();

                    // A moveType outside L, V, P, M and W leaves only the popped stack, with no
                    // view added.
                    switch(moveType){
                        case "L": // Live
                            ViewControlManager.I.setMainTabPosition(0);
                            ViewControlManager.I.addLiveDetailView(moveVal);
                            break;
                        case "V": // VOD/CLIP
                            VodData vodData = new VodData();
                            vodData.vodFileId = moveVal;
                            // moveOp "VO" opens the file as a VOD on tab 1 and "CL" as a clip on
                            // tab 2; any other option adds no view.
                            if(moveOp.equals("VO")) {
                                ViewControlManager.I.setMainTabPosition(1);
                                ViewControlManager.I.addVodDetailView(vodData);
                            } else if(moveOp.equals("CL")) {
                                ViewControlManager.I.setMainTabPosition(2);
                                ViewControlManager.I.addClipDetailView(vodData);
                            }
                            break;
                        case "P": // Program
                            ViewControlManager.I.addProgramDetailView(moveVal);
                            break;
                        case "M": // Main Menu Tab View, 서버 값과 앱의 탭 번호가 다름
                            // The server's letters map to the app's tab indexes: L to 0, V to 1, C
                            // to 2 and S to 3. Any other value keeps the current tab.
                            switch(moveVal) {
                                case "L": // Live
                                    ViewControlManager.I.setMainTabPosition(0);
                                    break;
                                case "V": // VOD
                                    ViewControlManager.I.setMainTabPosition(1);
                                    break;
                                case "C": // Clip
                                    ViewControlManager.I.setMainTabPosition(2);
                                    break;
                                case "S": // Program(S)
                                    ViewControlManager.I.setMainTabPosition(3);
                                    break;
                            }
                            break;
                        case "W": // Web
                            // The catch drops any exception thrown in this block, for example when
                            // no app handles the URI, so the tap ends without opening anything.
                            try {
                                // moveOp "I", in either case, opens inside the app; any other
                                // option hands moveVal to an external viewer.
                                if(moveOp.equalsIgnoreCase("I")) {
                                    if(moveVal.equals("custom://pay")) {
                                        ViewControlManager.I.addPayAllView(new LoginFragment.LoginFinishCallback() {
                                            @Override
                                            public void onSuccess() {
                                                ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                                                    @Override
                                                    public void onPop(Bundle bundle) {

                                                    }
                                                });
                                            }
                                        });
                                        return;
                                    }

                                    // The in-app browser gets the URL under the
                                    // "intent_extra_inapp_url" extra key.
                                    Intent i = new Intent(mContext, InAppBrowserActivity.class);
                                    i.putExtra("intent_extra_inapp_url", moveVal);
                                    mContext.startActivity(i);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moveVal));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            }
                            catch(Exception e) {}
                            break;
                    }
                }
            }
        });

        // Each setList call makes a new listener whose scrollY starts at 0, so the running offset
        // matches the freshly set adapter's top.
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            int scrollY = 0;

            @Override
            public void onLoadMore() {
                // Asks for the next page, as tracked by mPage.
                requestEventWinnerList(2);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums every dy to track the offset from the top: scrolling down 120 then up 120
                // brings scrollY back to 0 and hides the button again.
                scrollY = scrollY + dy;
                try{
                    if(scrollY == 0) {
                        mIsShowScrollBtn = false;
                        // Slides the button back down by the dimension's distance over 300 ms.
                        final float moveDistance = getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance);
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", moveDistance).setDuration(300).start();
                    } else {
                        if(!mIsShowScrollBtn){
                            mIsShowScrollBtn = true;
                            // Zero translation is the button's laid-out spot, so this slides it
                            // into view.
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
        // Clears listeners left from earlier setList calls so only the new listener pages and
        // tracks the offset.
        mBinding.listEvent.clearOnScrollListeners();
        mBinding.listEvent.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listEvent.setAdapter(mAdapter);
    }

    private void setNoList() {

    }

    private void setLayoutRefresh() {
        // Pull-to-refresh resets the current listener's cleared-data state, then reloads page 1 as
        // type 1. The catch covers mRecyclerViewScrollListener still being null when no list has
        // been built yet.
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
        // Detaches the binding's root from its parent container when it is still attached once the
        // fragment's view is destroyed.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        if(parentViewGroup != null) parentViewGroup.removeView(view);
    }
}
