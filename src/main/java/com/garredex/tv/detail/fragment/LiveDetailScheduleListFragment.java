/*
 * Shows the program schedule for one channel, whose index comes from the fragment arguments, and
 * scrolls it to the entry marked live. requestVodList fetches the schedule each time the fragment
 * becomes visible, and once from onActivityCreated if it is already visible then. A non-empty
 * result goes to setList; an empty or missing one goes to setNoList, which shows an empty-state
 * adapter instead. Clicks on entries are routed through ViewControlManager to clip, VOD or program
 * detail views.
 */
package com.garredex.tv.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garredex.tv.R;
import com.garredex.tv.common.adapter.ScheduleEmptyListAdapter;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.databinding.FragmentLiveDetailScheduleBinding;
import com.garredex.tv.detail.adapter.LiveDetailScheduleListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.LiveDetailScheduleList;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

/* 라이브 상세 - VOD 스케줄 */
public class LiveDetailScheduleListFragment extends BaseFragment {
    private FragmentLiveDetailScheduleBinding mBinding;
    private LiveDetailScheduleListAdapter mAdapter;

    private String mChIdx;
    private int mSelectedPosition = -1;

    private ArrayList<VodData> mArrData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_detail_schedule, container, false);
        View view = mBinding.getRoot();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each switch to visible fetches again, so the list is rebuilt every time the fragment is
        // shown.
        if(isVisibleToUser) {
            requestVodList(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBundleData();

        // Requests here only when the fragment is already visible; otherwise the load waits for
        // setUserVisibleHint.
        if(getUserVisibleHint()) {
            requestVodList(0);
        }
    }

    private void requestVodList(final int requestType) {
        // No loading popup is used here, and a network error leaves the current list as it is.
        new LiveDetailScheduleList((BaseActivity) getActivity(), mChIdx).execute(new LiveDetailScheduleList.Callback() {
            @Override
            public void onSuccess(LiveDetailScheduleList.Response response) {
                ArrayList<VodData> proSchedulList = response.proSchedulList;

                // Only request type 0 is handled; other values change nothing.
                switch (requestType) {
                    case 0:
                        if (proSchedulList != null && proSchedulList.size() > 0) {
                            mArrData = response.proSchedulList;
                            setList(mArrData);
                        } else {
                            setNoList();
                        }
                        break;
                }
            }

            @Override
            public void onNetworkError() {}
        });
    }

    private void setList(ArrayList<VodData> arrData) {
        // Besides the list, the adapter receives the index of the first live entry and the channel
        // index.
        mAdapter = new LiveDetailScheduleListAdapter(getContext(), LiveDetailScheduleListFragment.this, arrData, getLivePosition(arrData), mChIdx, new LiveDetailScheduleListAdapter.OnClickListener() {
            @Override
            public void onMoveClipDetail(VodData vodData) {
                ViewControlManager.I.addClipDetailView(vodData, null, null);
            }

            @Override
            public void onMoveVodDetail(VodData vodData) {
                ViewControlManager.I.addVodDetailView(vodData);
            }

            @Override
            public void onMoveLiveDetail(String chIdx) { }


            @Override
            public void onMoveProgramHome(String programId) {
                ViewControlManager.I.addProgramDetailView(programId);
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.listView.setAdapter(mAdapter);
        // Brings the first live entry into view; for example, index 3 for a schedule whose fourth
        // item is the first live one.
        mBinding.listView.scrollToPosition(getLivePosition(arrData));
        mBinding.listView.setHasFixedSize(false);
        mBinding.listView.setNestedScrollingEnabled(false);
    }

    private void setNoList() {
        // The empty-state adapter replaces whatever adapter a previous load set, and it gets a
        // fresh layout manager.
        ScheduleEmptyListAdapter adapter = new ScheduleEmptyListAdapter(true);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.setAdapter(adapter);
        mBinding.listView.setHasFixedSize(false);
        mBinding.listView.setNestedScrollingEnabled(false);
    }

    /**
     * A linear scan that returns the index of the first item with isLive set, or -1 when none is.
     * Live flags false, true, true give 1, and an empty list gives -1.
     */
    private int getLivePosition(ArrayList<VodData> arrData) {
        for(int i = 0; i < arrData.size(); i++) {
            VodData vodData = arrData.get(i);
            if(vodData.isLive) {
                return i;
            }
        }
        return -1;
    }

    private void getBundleData() {
        if (getArguments() != null) {
            mChIdx = getArguments().getString("bundle_key_channel_index");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root from a parent that still holds it; this is skipped when no view was
        // inflated.
        if (mBinding != null && mBinding.getRoot() != null) {
            View v = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }
}
