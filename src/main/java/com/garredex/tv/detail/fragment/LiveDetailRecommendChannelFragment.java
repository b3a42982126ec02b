/*
 * Shows recommended channels for one channel index taken from the fragment arguments, and opens
 * the one the user picks. A load starts from setUserVisibleHint once the fragment becomes visible
 * with its view in place, or from onActivityCreated after the arguments are read. requestVodList
 * shows a loading popup, fetches the list and hands a non-empty result to setList, which builds
 * the adapter and its click handling. The fetched list also goes to the parent's channel data
 * listener, when one is set and Util.isOnAir returns false for this channel.
 */
package com.garredex.tv.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentLiveDetailRecommendChannelBinding;
import com.garredex.tv.detail.adapter.LiveDetailRecommendChannelListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.LiveDetailRecommendChannelList;
import com.garredex.tv.network.apidata.ChannelData;
import com.garredex.tv.player.InAppBrowserPlayerActivity;

import java.util.ArrayList;

/* 라이브 상세 - 채널목록 */
public class LiveDetailRecommendChannelFragment extends BaseFragment {
    private FragmentLiveDetailRecommendChannelBinding mBinding;
    private LiveDetailRecommendChannelListAdapter mAdapter;

    private String mChIdx;

    private ArrayList<ChannelData> mArrData;

    /**
     * Set to true only when setUserVisibleHint has already started a load with a view present;
     * onActivityCreated loads when the fragment is visible or when this is still false.
     */
    private boolean mIsLoad = false;
    /**
     * Receives the fetched channel list; it may stay null, so its use is guarded by a null check.
     */
    private LiveDetailFragment.OnChannelDataListener mChannelDataListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_detail_recommend_channel, container, false);
        View view = mBinding.getRoot();
        return view;
    }

    public void setChannelDataListener(LiveDetailFragment.OnChannelDataListener channelDataListener) {
        mChannelDataListener = channelDataListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the switch to visible matters here; with no view yet, mIsLoad is cleared and the
        // load is left to onActivityCreated, since setList needs the bound list view.
        if(isVisibleToUser) {
            if(getView() != null) {
                requestVodList(0);
                mIsLoad = true;
            } else {
                mIsLoad = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments must be read before the request, because the request is built from mChIdx.
        getBundleData();

        if(getUserVisibleHint() || !mIsLoad) {
            requestVodList(0);
        } else {
            return;
        }
    }

    private void requestVodList(final int requestType) {
        // The popup is closed in both the success and the network error callback.
        Util.startLoadingPopup(getActivity());

        new LiveDetailRecommendChannelList((BaseActivity) getActivity(), mChIdx).execute(new LiveDetailRecommendChannelList.Callback() {
            @Override
            public void onSuccess(LiveDetailRecommendChannelList.Response response) {
                closeLoadingPopup();
                ArrayList<ChannelData> recommendChannelList = response.recommendChannelList;

                // Only request type 0 is handled; any other value leaves the view unchanged on
                // success.
                switch (requestType) {
                    case 0:
                        if (recommendChannelList != null && recommendChannelList.size() > 0) {
                            mArrData = response.recommendChannelList;
                            setList(mArrData);

                            if (mChannelDataListener != null && !Util.isOnAir(mChIdx)) {
                                mChannelDataListener.channelDataSuccess(mArrData);
                            }
                        } else {
                            setNoList();
                        }
                        break;
                }
            }

            @Override
            public void onNetworkError() {
                closeLoadingPopup();
            }
        });
    }

    private void closeLoadingPopup() {
        Util.stopLoadingPopup(getActivity());
    }

    private void setNoList() {
    }

    private void setList(ArrayList<ChannelData> arrData) {
        // Each successful load builds a new adapter over the fetched list, replacing any earlier
        // one.
        mAdapter = new LiveDetailRecommendChannelListAdapter(getContext(), LiveDetailRecommendChannelFragment.this, arrData, new LiveDetailRecommendChannelListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(ChannelData channelData) {
                // The comparison ignores case, so an index of "social" also opens the in-app
                // browser with the item's social URL; a null index falls through to the live
                // detail view.
                if("SOCIAL".equalsIgnoreCase(channelData.chIdx)) {
                    Intent intent = new Intent(getActivity(), InAppBrowserPlayerActivity.class);
                    intent.putExtra("intent_extra_social_url", channelData.socialurl);
                    startActivity(intent);
                } else {
                    ViewControlManager.I.addLiveDetailView(channelData.chIdx);
                }

                // The event is logged for every click with a non-empty index, social items
                // included; an index of "SOCIAL" is logged as "Live_SOCIAL".
                if (!TextUtils.isEmpty(channelData.chIdx)) {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_Recommend", "Live_Recommend", "Live_" + channelData.chIdx);
                }
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.listView.setAdapter(mAdapter);
        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        mBinding.listView.setNestedScrollingEnabled(false);
        mBinding.listView.setHasFixedSize(false);
    }

    private void getBundleData() {
        if (getArguments() != null) {
            mChIdx = getArguments().getString("bundle_key_channel_index");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the inflated root from any parent that still holds it; nothing happens when no
        // view was created.
        if (mBinding != null && mBinding.getRoot() != null) {
            View v = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }
}
