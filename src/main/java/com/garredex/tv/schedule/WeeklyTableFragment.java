/*
 * Shows a four-week broadcast schedule: a horizontal date strip, a collapsible channel list, and
 * the programme list for the chosen channel and day. onViewCreated builds the 28 dates and marks
 * today, then requests the channel list 400 ms later. On success, that request fills the channel
 * header and list and requests programmes for the selected channel and date. Both selections live
 * in shared fields that every programme request reads. A channel tap sets its index before
 * requesting, while a date tap sets its index and smooth-scrolls, and the end of the scroll
 * triggers the request. Tapping a programme closes this popup through ViewControlManager and opens
 * the matching detail view.
 */
package com.garredex.tv.schedule;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentWeeklyTableBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.LiveChannelDetailList;
import com.garredex.tv.network.api.LiveChannelList;
import com.garredex.tv.network.apidata.LiveChannelData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.schedule.adapter.WeeklyTableChannelListAdapter;
import com.garredex.tv.schedule.adapter.WeeklyTableDateListAdapter;
import com.garredex.tv.schedule.adapter.WeeklyTableDetailListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 편성표 Fragment
 */
public class WeeklyTableFragment extends BaseFragment {
    /**
     * Index of the channel shown and requested first; setChannelDataList fills the header from
     * entry 0, which matches this value.
     */
    private static final int DEFAULT_SELECT_CHANNEL_POSITION = 0; // 초기 채널 position
    /**
     * Number of consecutive days placed in the date strip.
     */
    private static final int TOTAL_DAY = 28; // Total Day
    /**
     * Days moved back from today before snapping to Sunday, which decides where the 28-day range
     * starts.
     */
    private static final int LAST_BEFORE_WEEK = -14; // 조회 시작 기준 (2주 전)

    private FragmentWeeklyTableBinding mBinding;
    private RequestManager mRequestManager;

    /**
     * Cursor advanced one day per loop step in setDateData; after the loop it is a clone of the
     * last entry and is not itself in mArrayDate.
     */
    private Calendar mCalender; // 날짜계산용 Calendar
    private Calendar mCalenderToday; // 오늘 날짜
    /**
     * Holds one separate Calendar per day, in order; indexes here are the date strip positions.
     */
    private ArrayList<Calendar> mArrayDate;                     // Date 데이터 리스트
    private ArrayList<LiveChannelData> mArrayChannel;            // 채널 데이터 리스트

    private WeeklyTableDateListAdapter mDateAdapter;            // 날짜 선택 리스트 adapter
    private WeeklyTableChannelListAdapter mLiveChannelAdapter;   // 편성표 채널 리스트 adapter
    private WeeklyTableDetailListAdapter mLiveChannelDetailAdapter;  // 편성표 날짜별 리스트 adapter

    private CenterLayoutManager centerLayoutManager;            // 날짜 선택 리스트 가운데 고정 layout manager
    /**
     * Stays -1 until setDateData finds today in the range; a date tap overwrites it, and every
     * programme request reads it to pick the day.
     */
    private int mSelectedDatePosition = -1;                         // 오늘날짜 포지션
    private int mSelectedChannelPosition = DEFAULT_SELECT_CHANNEL_POSITION; // 초기값은 첫 번째 채널
    /**
     * Starts collapsed; switchExpandLiveChannelList is the only place that flips it, together with
     * the arrow and the list visibility.
     */
    private boolean isExpandLiveChannelList = false;                // 채널 리스트 펼침 상태
    /**
     * Passed to popPopupStack on every exit from this screen; WeeklyTableView sets it before the
     * fragment is added.
     */
    private boolean isHidePlayer = false;   // 화면 닫을 때 플레이어 숨김 여부

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_table, container, false);
        View view = mBinding.getRoot();
        // Glide.with(fragment) ties image loads to this fragment's lifecycle; this manager is
        // handed to the programme list adapter.
        mRequestManager = Glide.with(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUiResourse();
        setDateDataList(); // 날짜 선택 리스트
        // The channel request runs 400 ms later on the main thread, after setDateDataList has set
        // mSelectedDatePosition, which the follow-up programme request reads.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestLiveChannelList();  // 리스트 호출
            }
        }, 400);
    }

    public void setIsHidePlayer(boolean isHidePlayer) {
        this.isHidePlayer = isHidePlayer;
    }

    public boolean isHidePlayer() {
        return isHidePlayer;
    }


    private void setUiResourse() {
        mBinding.layoutChannelTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchExpandLiveChannelList();
            }
        });

        mBinding.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Pops only while the schedule screen is still the current view, so a tap after
                // another view has been opened does nothing.
                if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof WeeklyTableView) {
                    ViewControlManager.I.popPopupStack(isHidePlayer); // 이전 화면으로 이동
                }
            }
        });

        // Taps on the background of the expanded list collapse it again.
        mBinding.layoutChannelList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //리스트 영역 터치 시 리스트 접기
                switchExpandLiveChannelList();
            }
        });
    }

    // 날짜 리스트
    private void setDateDataList() {
        setDateData();
        // The adapter gets today's index as its starting selection; a tap only stores the index
        // and scrolls, and the programme request is issued when that scroll stops in
        // CenterSmoothscroller.onStop.
        mDateAdapter = new WeeklyTableDateListAdapter(getContext(), mArrayDate, mSelectedDatePosition, new WeeklyTableDateListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(Calendar selectCal, int position) {
                mSelectedDatePosition = position;
                mBinding.listDate.smoothScrollToPosition(position);
            }
        });

        centerLayoutManager = new CenterLayoutManager(getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false);
        // 가운데 고정을 위해 가로스크롤 사이즈 계산후 text 크기만큼 보정
        centerLayoutManager.scrollToPositionWithOffset(mSelectedDatePosition, (int) (Util.getDeviceWidth(getContext()) / 2 - Util.convertDpToPx(getContext(), 34.0F)));

        mBinding.listDate.setLayoutManager(centerLayoutManager);
        mBinding.listDate.setAdapter(mDateAdapter);
    }

    // 날짜 데이터 가공
    private void setDateData() {
        mCalender = Calendar.getInstance();
        mCalenderToday = Calendar.getInstance(); // 오늘 날짜
        mArrayDate = new ArrayList<>();

        //이전 2주 + 이번주 + 이후 1주, 총 4주 보여준다.
        //(주간기준은 일요일)
        mCalender.add(Calendar.DATE, LAST_BEFORE_WEEK);
        mCalender.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        // The day is added before it is stored, so entry 0 is the day after that Sunday; in the
        // example above, today lands at index 16 and the range ends 11 days after today.
        for (int i = 0; i < TOTAL_DAY; i++) {
            mCalender.add(Calendar.DATE, 1);

            // Only year, month and day are compared, so the time of day carried by both instances
            // does not affect the match.
            if (isSameDay(mCalender, mCalenderToday)) {  //오늘이면 선택 포지션으로 저장
                mSelectedDatePosition = i;
            }
            //객체를 넣고 다음 날짜용으로 clone
            mArrayDate.add(mCalender);
            // Cloning after adding keeps each stored entry fixed; adding the same object every
            // time would leave all 28 entries equal to the last day.
            mCalender = (Calendar) mCalender.clone();
        }
    }

    private boolean isSameDay(Calendar cal1, Calendar Cal2) {
        return cal1.get(Calendar.YEAR) == Cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == Cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == Cal2.get(Calendar.DAY_OF_MONTH);
    }

    //편성표 채널 리스트 호출
    private void requestLiveChannelList() {
        // Both callbacks stop the popup before anything else, including the early return on an
        // empty list.
        Util.startLoadingPopup(getActivity());
        new LiveChannelList((BaseActivity) getActivity()).execute(new LiveChannelList.Callback() {
            @Override
            public void onSuccess(LiveChannelList.Response response) {
                Util.stopLoadingPopup(getActivity());
                // With no channels, mArrayChannel stays null, so no programme request is made, and
                // later date scrolls skip their loading popup and return early from
                // requestLiveChannelDetailList.
                if (response.liveChannelList == null || response.liveChannelList.isEmpty()) {
                    return;
                }
                if (response.liveChannelList != null) {
                    mArrayChannel = response.liveChannelList;
                }
                // The header shows the first channel, which matches the initial
                // mSelectedChannelPosition, so the programme request that follows is for that same
                // channel.
                setChannelDataList(response.liveChannelList);
                requestLiveChannelDetailList(); // 편성표 정보 호출
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    //편성표 채널/날짜별 리스트 호출
    private void requestLiveChannelDetailList() {
        if (mArrayChannel == null) {
            return;
        }

        Util.startLoadingPopup(getActivity());
        // Channel id and day are read from the current selections at call time; the day is sent as
        // a yyyyMMdd string built by getDay.
        new LiveChannelDetailList((BaseActivity) getActivity(), mArrayChannel.get(mSelectedChannelPosition).chIdx, getDay(mArrayDate.get(mSelectedDatePosition))).execute(new LiveChannelDetailList.Callback() {
            @Override
            public void onSuccess(LiveChannelDetailList.Response response) {
                Util.stopLoadingPopup(getActivity());
                // A null or empty result shows the no-schedule layout instead of leaving the
                // previous channel's programmes visible.
                if (response.liveChannelDetailList != null && response.liveChannelDetailList.size() > 0) {
                    setChannelDetailDataList(response.liveChannelDetailList); // list
                } else {
                    setNoChannelDetailDataList();
                }
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    // 편성표 채널 리스트 setting
    private void setChannelDataList(final ArrayList<LiveChannelData> array) {
        // For onair channels the header shows a logo image chosen by chIdx: LIVE and LIVE2 each
        // have their own drawable, and any other onair id gets the third. Other channels show the
        // plain channel icon with the title as text.
        if (Util.isOnAir(array.get(0).chIdx)) {
            //영상제목 대신 jtbc로고 set
            mBinding.iconCh.setVisibility(View.GONE);
            mBinding.iconOnair.setVisibility(View.VISIBLE);
            mBinding.iconOnair.setImageResource(R.drawable.week_onair_icon);
            mBinding.imgSelectedChannelTitle.setVisibility(View.VISIBLE);
            mBinding.txtSelectChannelTitle.setVisibility(View.GONE);
            if (array.get(0).chIdx.equals("LIVE")) {
                mBinding.imgSelectedChannelTitle.setImageResource(R.drawable.week_logo_jtbc);
            } else if (array.get(0).chIdx.equals("LIVE2")) {
                mBinding.imgSelectedChannelTitle.setImageResource(R.drawable.week_logo_jtbc2);
            } else {
                mBinding.imgSelectedChannelTitle.setImageResource(R.drawable.week_logo_jtbc4);
            }

        } else {
            mBinding.iconOnair.setVisibility(View.GONE);
            mBinding.iconCh.setVisibility(View.VISIBLE);
            mBinding.iconCh.setImageResource(R.drawable.week_icon);
            mBinding.imgSelectedChannelTitle.setVisibility(View.GONE);
            mBinding.txtSelectChannelTitle.setVisibility(View.VISIBLE);
            mBinding.txtSelectChannelTitle.setText(array.get(0).channelTitle);
        }
        // The adapter is given array while the click handler reads mArrayChannel; both refer to
        // the list assigned just before this call, so positions agree.
        mLiveChannelAdapter = new WeeklyTableChannelListAdapter(getContext(), array, new WeeklyTableChannelListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (Util.isOnAir(mArrayChannel.get(position).chIdx)) {
                    //영상제목 대신 jtbc로고 set
                    mBinding.iconCh.setVisibility(View.GONE);
                    mBinding.iconOnair.setVisibility(View.VISIBLE);
                    mBinding.iconOnair.setImageResource(R.drawable.week_onair_icon);
                    mBinding.imgSelectedChannelTitle.setVisibility(View.VISIBLE);
                    mBinding.txtSelectChannelTitle.setVisibility(View.GONE);

                    if (mArrayChannel.get(position).chIdx.equals("LIVE")) {
                        mBinding.imgSelectedChannelTitle.setImageResource(R.drawable.week_logo_jtbc);
                    } else if (mArrayChannel.get(position).chIdx.equals("LIVE2")){
                        mBinding.imgSelectedChannelTitle.setImageResource(R.drawable.week_logo_jtbc2);
                    } else {
                        mBinding.imgSelectedChannelTitle.setImageResource(R.drawable.week_logo_jtbc4);
                    }

                    // Analytics screen names differ by branch: onair channels append chIdx, while
                    // others append the list position, so position 3 gives live_detail3.
                    Util.sendFAScreen(getActivity(), "live_detail" + mArrayChannel.get(position).chIdx);
                } else {
                    mBinding.iconOnair.setVisibility(View.GONE);
                    mBinding.iconCh.setVisibility(View.VISIBLE);
                    mBinding.iconCh.setImageResource(R.drawable.week_icon);
                    mBinding.imgSelectedChannelTitle.setVisibility(View.GONE);
                    mBinding.txtSelectChannelTitle.setVisibility(View.VISIBLE);
                    mBinding.txtSelectChannelTitle.setText(mArrayChannel.get(position).channelTitle);

                    Util.sendFAScreen(getActivity(), "live_detail" + position);
                }
                // The index must be stored before requestLiveChannelDetailList, which reads it;
                // the toggle that follows collapses the list, since it had to be open to be
                // tapped.
                mSelectedChannelPosition = position;
                requestLiveChannelDetailList(); // 편성표 정보 호출
                switchExpandLiveChannelList();
            }
        });

        mBinding.listChannel.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listChannel.setAdapter(mLiveChannelAdapter);
    }

    // 채널별 데이터 setting
    private void setChannelDetailDataList(final ArrayList<VodData> array) {
        mBinding.layoutChannelDetail.setVisibility(View.VISIBLE);
        mBinding.layoutNolist.setVisibility(View.GONE);
        // The adapter also receives the first live item's index. Every callback here logs a
        // Schedule1 event only when its id is non-empty, then closes this popup with isHidePlayer
        // and opens the target view, even when the id is empty or the data is null.
        mLiveChannelDetailAdapter = new WeeklyTableDetailListAdapter(getContext(), mRequestManager, array, getLivePosition(array), new WeeklyTableDetailListAdapter.OnClickListener() {
            @Override
            public void onMoveClipDetail(VodData data) {
                if (data != null && !TextUtils.isEmpty(data.vodFileId)) {
                    String value = "Schedule1_Click_" + data.vodFileId;
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Schedule1", "Schedule1_Click", value);
                }
                ViewControlManager.I.popPopupStack(isHidePlayer); // 이전 화면으로 이동
                ViewControlManager.I.addClipDetailView(data, null, null); // 상세로 이동
            }

            @Override
            public void onMoveVodDetail(VodData data) {
                if (data != null && !TextUtils.isEmpty(data.vodFileId)) {
                    String value = "Schedule1_Click_" + data.vodFileId;
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Schedule1", "Schedule1_Click", value);
                }
                ViewControlManager.I.popPopupStack(isHidePlayer); // 이전 화면으로 이동
                ViewControlManager.I.addVodDetailView(data);    // vod상세 로 이동
            }

            @Override
            public void onMoveProgramHome(String progIdx) {
                if (!TextUtils.isEmpty(progIdx)) {
                    String value = "Schedule1_Click_" + progIdx;
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Schedule1", "Schedule1_Click", value);
                }
                ViewControlManager.I.popPopupStack(isHidePlayer); // 이전 화면으로 이동
                ViewControlManager.I.addProgramDetailView(progIdx);
            }

            @Override
            public void onMoveLiveDetail(String liveIdx) {
                if (!TextUtils.isEmpty(liveIdx)) {
                    String value = "Schedule1_Click_" + liveIdx;
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Schedule1", "Schedule1_Click", value);
                }
                ViewControlManager.I.popPopupStack(isHidePlayer); // 이전 화면으로 이동
                ViewControlManager.I.addLiveDetailView(liveIdx);    // live상세 로 이동
            }
        });
        mBinding.listChannelDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listChannelDetail.setAdapter(mLiveChannelDetailAdapter);
        // Scrolls the programme currently on air into view; getLivePosition yields -1 when no item
        // is live.
        int livePosition = getLivePosition(array);
        mBinding.listChannelDetail.scrollToPosition(livePosition);
    }

    //LIVE인 아이템 포지션 구함.
    private int getLivePosition(final ArrayList<VodData> array) {
        // Returns the index of the first item with isLive set; an empty list, or one with no live
        // item, gives -1.
        int livePosition = -1;
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).isLive) {
                livePosition = i;
                break;
            }
        }
        return livePosition;
    }

    // 채널 리스트 펼치기/접기
    private void switchExpandLiveChannelList() {
        // Collapsed means the down arrow with the list hidden; expanded means the up arrow with
        // the list shown.
        if (isExpandLiveChannelList) {
            isExpandLiveChannelList = false;
            mBinding.btnArrow.setBackgroundResource(R.drawable.week_btn_arrow_down);
            mBinding.layoutChannelList.setVisibility(View.GONE);
        } else {
            isExpandLiveChannelList = true;
            mBinding.btnArrow.setBackgroundResource(R.drawable.week_btn_arrow_up);
            mBinding.layoutChannelList.setVisibility(View.VISIBLE);
        }
    }

    private String getDay(Calendar cal) {
        Date date = cal.getTime();
        // A new formatter is built on each call with the default locale; month and day are
        // zero-padded, so a four-digit year gives an 8-digit string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }

    /**
     * Used when the chosen day has no programmes; the previous detail adapter stays attached but
     * hidden.
     */
    private void setNoChannelDetailDataList() {
        mBinding.layoutChannelDetail.setVisibility(View.GONE);
        mBinding.layoutNolist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view;
        // Detaches the root view from its parent when the view is destroyed; mBinding itself is
        // kept.
        if (mBinding != null && mBinding.getRoot() != null) {
            view = mBinding.getRoot();
            ViewGroup parents = (ViewGroup) view.getParent();
            if (parents != null) {
                parents.removeView(view);
            }
        }
    }

    // 날짜 리스트 가로 중앙 고정을 위한 LayoutManager
    private class CenterLayoutManager extends LinearLayoutManager {

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * Every smooth scroll on the date strip, including the one from a date tap, goes through
         * CenterSmoothscroller, so each one ends by scheduling a programme request.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            CenterSmoothscroller centerSmoothscroller = new CenterSmoothscroller(recyclerView.getContext());
            centerSmoothscroller.setTargetPosition(position);
            startSmoothScroll(centerSmoothscroller);
        }

        /**
         * Scrolls the target date to the centre in a fixed time and reloads programmes when it
         * stops.
         */
        private class CenterSmoothscroller extends LinearSmoothScroller {

            public CenterSmoothscroller(Context context) {
                super(context);
            }

            /**
             * Runs when each smooth scroll ends. Once the channel list is there it shows the loading
             * popup, then fetches 600 ms later for the date selected at that moment. Each tap queues
             * its own request.
             */
            @Override
            protected void onStop() {
                super.onStop();
                if (mArrayChannel != null) {
                    Util.startLoadingPopup(WeeklyTableFragment.this.getActivity());
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLiveChannelDetailList(); // 편성표 정보 호출
                    }
                }, 600);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Ignores snapPreference and returns the shift that puts the item's centre on the
                // list's centre; for a box of 0..1000 and an item at 700..900, 500 - 800 = -300
                // moves the item 300 px left.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Returns 230 for any dx, so the time LinearSmoothScroller computes does not grow
                // with scroll distance.
                return 230;
            }
        }
    }


}
