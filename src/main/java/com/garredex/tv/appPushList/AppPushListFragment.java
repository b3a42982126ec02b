/*
 * Shows a list of push notifications fetched from the server once the view exists, with a back
 * button and a scroll-to-top button. onViewCreated wires the buttons first, then starts an
 * asynchronous request. A non-null, non-empty response is stored and handed to setList, which
 * builds the adapter and a scroll listener. That listener keeps a running vertical offset and
 * slides the scroll-to-top button in or out, tracking its state in mIsShowScrollBtn. onDestroyView
 * detaches the inflated root from its parent.
 */
package com.garredex.tv.appPushList;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.appPushList.adapter.AppPushListAdapter;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentAppPushListBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.AppPushList;
import com.garredex.tv.network.apidata.AppPushListData;

import java.util.ArrayList;

/**
 * app push list
 */
public class AppPushListFragment  extends BaseFragment {
    /**
     * Set in onCreateView; every later method reaches views through it, so none of them may run
     * before inflation.
     */
    private FragmentAppPushListBinding mBinding;

    private AppPushListAdapter mAdapter;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    /**
     * Holds the last non-empty list received and is replaced on each successful response.
     */
    private ArrayList<AppPushListData> mArrData;

    /**
     * False while the scroll-to-top button sits at its offset position, which is where
     * setUiResource places it, so the flag starts false to match.
     */
    private boolean mIsShowScrollBtn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggingUtil.INSTANCE.debug();
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_push_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The buttons are wired before the request, so back and scroll-to-top respond even if the
        // list never arrives.
        setUiResource();

        // The result comes back later through the callback; a null, empty or failed response
        // leaves the list without an adapter.
        requestNoticeList();

        Util.sendFAScreen(getActivity(), "alert");
    }

    private void setUiResource(){
        // Moves the button down by the dimension offset, so it starts out of its resting place
        // until the user scrolls.
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                mBinding.listView.smoothScrollToPosition(0);
            }
        });

        mBinding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.popBackStack();
            }
        });
    }

    private void requestNoticeList(){
        // The host activity must be a BaseActivity, or this cast throws.
        new AppPushList((BaseActivity)getActivity()).execute(new AppPushList.Callback() {
            @Override
            public void onSuccess(AppPushList.Response response) {
                if(response != null){
                    // Empty or missing lists are ignored, so any earlier list stays on screen.
                    if(response.latestAppPushList != null && response.latestAppPushList.size() > 0){
                        mArrData = response.latestAppPushList;
                        setList(mArrData);
                    }
                }
            }

            @Override
            public void onNetworkError() {}
        });
    }

    /**
     * 푸시 알림 리스트 세팅
     */
    private void setList(ArrayList<AppPushListData> arrData){
        // A new listener is built on each call, so scrollY restarts at zero for the new list.
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY is the sum of every dy, so it is 0 only when the list is back at its
                // top; for example, +120 then -120 gives 0.
                scrollY += dy;

                // Any exception from the animation code is logged here instead of escaping the
                // scroll callback.
                try{
                    // The hide animation is not gated by the flag, so it starts again on every
                    // event that leaves the sum at zero.
                    if(scrollY == 0){
                        mIsShowScrollBtn = false;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                    }
                    else{
                        // The flag lets the show animation start only once per departure from the
                        // top; with dy values 40 then 30, only the first event animates.
                        if(!mIsShowScrollBtn){
                            mIsShowScrollBtn = true;
                            ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0).setDuration(300).start();
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    LoggingUtil.INSTANCE.error();
                }
            }

            @Override
            public void onLoadMore() {}

            @Override
            public void onScrollUp() {}

            @Override
            public void onScrollDown() {}
        };

        mAdapter = new AppPushListAdapter(getContext(), arrData);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Removes listeners left from an earlier setList call, so only the new scrollY counter
        // drives the button.
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the root from its parent when the view is destroyed; the null checks skip this
        // when inflation never happened or the root is already detached.
        if(mBinding != null){
            if(mBinding.getRoot() != null){
                View v = mBinding.getRoot();
                ViewGroup vg = (ViewGroup) v.getParent();
                if(vg != null){
                    vg.removeView(v);
                }
            }
        }
    }
}
