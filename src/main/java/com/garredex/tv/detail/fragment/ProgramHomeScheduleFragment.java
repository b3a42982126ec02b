/*
 * Shows a program's broadcast schedule as a horizontal date strip above a vertical list of airings
 * for the chosen date. The first schedule request is not sent at view creation. A delayed runnable
 * first measures, with hidden dummy text views, how many title characters fit, and that
 * measurement sends the first request. Later, tapping a date smooth-scrolls it to the centre, and
 * when that scroll stops a delayed request loads the schedule for mSelectedDate. A response builds
 * either a schedule adapter using the measured title length or an empty-state adapter, and
 * mScrollY tracks vertical scroll for the top check.
 */
package com.garredex.tv.detail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.tv.R;
import com.garredex.tv.common.adapter.ScheduleEmptyListAdapter;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentProgramHomeScheduleBinding;
import com.garredex.tv.detail.adapter.ProgramHomeScheduleDateListAdapter;
import com.garredex.tv.detail.adapter.ProgramHomeScheduleListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ProgramScheduleList;
import com.garredex.tv.network.apidata.ProgramVodData;

import java.util.ArrayList;

public class ProgramHomeScheduleFragment extends BaseFragment{

    private FragmentProgramHomeScheduleBinding mBinding;
    private RequestManager mRequestManager;
    private ProgramHomeScheduleDateListAdapter mDateAdapter;
    private ProgramHomeScheduleListAdapter mScheduleAdapter;
    private CenterLayoutManager centerLayoutManager;

    private static final int DEFAULT_SELECT_CHANNEL_POSITION = 0;
    /**
     * Index of the chosen date in the strip, handed to the date adapter when it is built and used
     * for the initial scroll.
     */
    private int mSelectedDatePosition = 0;
    /**
     * Date sent with each request. It starts empty, and every non-null response overwrites it with
     * the server's selectedDate.
     */
    private String mSelectedDate = "";
    private String mProgramId = "";
    private String contentsDiv = "";
    private int mScrollY =0;
    /**
     * Count of title characters measured to fit, passed to the schedule adapter. It is set before
     * the first request is sent.
     */
    private int mChannelTitleLength;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater div, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(div, R.layout.fragment_program_home_schedule, container, false);
        mRequestManager = Glide.with(super.getContext());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBundleData();
        setUiResourse();

        // Measure the channel title length once the layout has settled
        Handler getTextLengthHandler = new Handler();
        final Runnable getTextLengthRun = new Runnable() {
            @Override
            public void run() {
                getChannelTitleLength();
            }
        };
        // This delayed call is what starts the first schedule load, since the measurement ends by
        // calling requestScheduleList.
        getTextLengthHandler.postDelayed(getTextLengthRun, 400);
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.sendFAScreen(getActivity(), "program_schedule");
    }

    private void getBundleData(){
        if(getArguments() != null){
            mProgramId = getArguments().getString("bundle_key_program_id");
            contentsDiv = getArguments().getString("bundle_key_contents_div","");
        }
    }
    private void setUiResourse() {
        setDateDataList();
    }

    /**
     * Date - DataList
     */
    private void setDateDataList(){
        // A click only stores the position and date and scrolls to it; the request itself follows
        // from the smooth scroller's onStop.
        mDateAdapter = new ProgramHomeScheduleDateListAdapter(getContext(), mSelectedDatePosition, new ProgramHomeScheduleDateListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String date) {
                mSelectedDatePosition = position;
                mSelectedDate = date;
                mBinding.listDate.smoothScrollToPosition(position);
            }
        });

        centerLayoutManager = new CenterLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false);
        // Half the device width minus 34 dp. On a 1080 px screen at density 3 this is 540 - 102 =
        // 438 px, so the selected date's start edge lands 438 px from the strip's start.
        int offset = (int)(Util.getDeviceWidth(getContext()) /2 - Util.convertDpToPx(getContext(), 34));
        // This is called before the manager is attached, so the position and offset wait as a
        // pending scroll that applies on the first layout.
        centerLayoutManager.scrollToPositionWithOffset(mSelectedDatePosition, offset);
        mBinding.listDate.setLayoutManager(centerLayoutManager);
        mBinding.listDate.setAdapter(mDateAdapter);
    }

    /**
     * Every call shows the loading state, and both success and network error end it.
     */
    private void requestScheduleList() {
        callRequestStart();
        new ProgramScheduleList((BaseActivity) getActivity(), mProgramId, contentsDiv, mSelectedDate).execute(new ProgramScheduleList.Callback() {
            @Override
            public void onSuccess(@NonNull ProgramScheduleList.Response response) {
                    if (response != null) {
                        // The server's date replaces the local one, so later requests carry the
                        // date the server chose.
                        mSelectedDate = response.selectedDate;
                        final ArrayList<ProgramVodData> programVodList = response.programVodList;
                        if (programVodList != null && programVodList.size() > 0) {
                            setScheduleDataList(response.programVodList);
                        } else {
                            setEmptyScheduleDataList();
                        }
                    }

                callRequestFinish();
            }


            @Override
            public void onNetworkError() {
                callRequestFinish();
            }
        });
    }

    /**
     * Schedule - DataList
     */
    private void setScheduleDataList(ArrayList<ProgramVodData> arrData){
        // The title length is fixed in the adapter at creation. A tapped live item opens the live
        // detail view for its channel; any other item shows a notice popup.
        mScheduleAdapter = new ProgramHomeScheduleListAdapter(getContext(), mRequestManager, arrData, mChannelTitleLength, new ProgramHomeScheduleListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(ProgramVodData data) {
                if(data.isLive){
                    ViewControlManager.I.addLiveDetailView(data.chIdx);
                }else {

                    NoticePopup.startActivityForResult(
                        getActivity(),
                        getString(R.string.program_home_check_broadcate_time),
                        "notice_popup_icon_type_notice");
                }
            }
        });

        // A filled list gets 7 dp of top padding, while the empty state sets the padding back to
        // 0.
        mBinding.listView.setPadding(0,(int)Util.convertDpToPx(getContext(), 7),0,0);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.setAdapter(mScheduleAdapter);

        // The scroll total restarts with each new adapter, and the single listener replaces any
        // earlier one instead of stacking.
        mScrollY = 0;
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;
            }
        });
    }

    private void setEmptyScheduleDataList() {
        mDateAdapter = null;
        // The empty state swaps in its own adapter with zero padding and a reset scroll total, so
        // isScrollPositionTop reports true.
        ScheduleEmptyListAdapter emptyAdapter = new ScheduleEmptyListAdapter(false);
        mScrollY = 0;
        mBinding.listView.setPadding(0,0,0,0);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.setAdapter(emptyAdapter);
    }

    // Grows the dummy title one character at a time until the dummy time wraps, to find how many title characters fit
    public void getChannelTitleLength() {
        // Clearing the text and setting one character at the end starts the first pre-draw pass.
        // Each pass then appends one character until the time view wraps. For example, if the time
        // first wraps when the title holds 9 characters, 8 is recorded.
        mBinding.txtDummyTitle.setText("");
        final ViewTreeObserver vto = mBinding.txtDummyTitle.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Twenty characters is the cap: a title that reaches it without the time wrapping
                // falls back to 7.
                if (mBinding.txtDummyTitle.length() < 20) {
                    if (mBinding.txtDummyTime.getLineCount() > 1) {
                        mChannelTitleLength = mBinding.txtDummyTitle.length() - 1;
                        requestScheduleList();
                        // The listener is removed after recording a length, so requestScheduleList
                        // runs once per measurement.
                        vto.removeOnPreDrawListener(this);
                    } else {
                        mBinding.txtDummyTitle.setText(mBinding.txtDummyTitle.getText() + "ㄱ");
                    }
                } else {
                    mChannelTitleLength = 7;
                    requestScheduleList();
                    vto.removeOnPreDrawListener(this);
                }

                // Returning false cancels each draw while measuring, so the growing dummy text
                // triggers another pre-draw pass.
                return false;
            }
        });
        // Setting the text after the listener is registered means the first onPreDraw sees a
        // one-character title.
        mBinding.txtDummyTitle.setText("ㄱ");
    }

    public void scrollTop() {
        // This jumps instead of smooth-scrolling and resets mScrollY directly, because a jump may
        // not report all of its distance through onScrolled.
        mBinding.listView.scrollToPosition(0);
        mScrollY = 0;
    }

    public boolean isScrollPositionTop() {
        boolean result = false;

        if(mScrollY == 0) {
            result = true;
        }
        return result;
    }

    /**
     * Linear manager for the date strip whose smooth scrolls centre the target item and then
     * reload the schedule.
     */
    private class CenterLayoutManager extends LinearLayoutManager {


        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothscroller(recyclerView.getContext());

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);

        }

        private class CenterSmoothscroller extends LinearSmoothScroller {

            public CenterSmoothscroller(Context context) {
                super(context);

            }

            @Override
            protected void onStop() {
                // Every smooth scroll that stops posts one schedule request 600 ms later, using
                // whatever mSelectedDate holds at that moment.
                super.onStop();

                Handler updateHandler = new Handler();
                final Runnable updateRun = new Runnable() {
                    @Override
                    public void run() {
                        requestScheduleList();
                    }
                };
                updateHandler.postDelayed(updateRun, 600);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // This is the gap between the box centre and the view centre. For a box of 0..1080
                // and a view of 800..1000 it gives 540 - 900 = -360, which moves the view 360 px
                // toward the start so the two centres meet. snapPreference is ignored.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // The time is a constant 230 ms whatever dx is, so every step of the scroll uses
                // the same duration.
                return 230;
            }
        }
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
