/*
 * Shows the theme VOD screen. After the view is created, a page-1 request runs with a 400 ms
 * delay. Each successful first load or refresh builds a new ThemeVodListAdapter and a new scroll
 * listener over the returned list. A next-page result is appended to the existing adapter instead.
 * Tapping an item pops this fragment and opens a clip or VOD detail view. The scroll listener adds
 * up scroll distance to slide a scroll-to-top button in and out. Swipe-to-refresh reloads page 1,
 * and the close button pops the back stack.
 */
package com.garredex.tv.vod;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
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
import com.garredex.tv.databinding.FragmentThemeVodBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ThemeVodList;
import com.garredex.tv.network.apidata.ThemeVodData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.vod.Adapter.ThemeVodListAdapter;

import java.util.ArrayList;

public class ThemeVodFragment extends BaseFragment {

    private FragmentThemeVodBinding mBinding;

    /**
     * The list last shown. It is the same object the current adapter was built with.
     */
    private ArrayList<ThemeVodData> mArrData;
    private ThemeVodListAdapter mAdapter;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    /**
     * The page number sent with each request. First load and refresh reset it to 1, a next-page
     * request raises it before the call, and a next-page network error lowers it again.
     */
    private int mPage;
    /**
     * Whether the scroll-to-top button is currently slid in. It keeps the show animation from
     * restarting on every scroll event.
     */
    private boolean mIsShowScrollBtn = false;
    private RequestManager mRequestManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme_vod, container, false);
        // Created once per view and passed to every adapter setList builds.
        mRequestManager = Glide.with(getContext());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUiResourse();
        init();
        setLayoutRefresh();
        // The first request runs 400 ms after view creation, so the loading popup appears only
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestThemeVodList(0);
            }
        }, 400);
        Util.sendFAScreen(getActivity(), "list_theme_vod");
    }

    private void init() {

    }

    private void setUiResourse() {
        // Starts the button pushed out by the dimension distance, which is the hidden position
        // matching a scroll offset of 0.
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                // Scrolls the list smoothly back to the first item.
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

    private void setList(ArrayList<ThemeVodData> data) {
        // A new adapter is built on every call, so a refresh replaces the list instead of updating
        // the old adapter.
        mAdapter = new ThemeVodListAdapter(getContext(), mRequestManager, data, new ThemeVodListAdapter.OnClickListener() {
            @Override
            public void onItemClick(VodData itemData, String categorySlug) {
                FragmentStackManager.I.popBackStack();
                // Any vodType other than "CLIP" opens the VOD detail view.
                if (itemData.vodType.equals("CLIP")) {
                    ViewControlManager.I.addClipDetailView(itemData);
                } else {
                    ViewControlManager.I.addVodDetailView(itemData);
                }
            }
        });

        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            // Adds up dy from each scroll event to get the distance from the top. Each setList
            // creates a new listener, so the count restarts at 0 for each new list.
            private int scrollY = 0;

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                scrollY += dy;
                // getActivity() returns null once the fragment is detached. The catch keeps a late
                // scroll event from crashing.
                try {
                    // At exactly 0 the button slides out. For example, scrolling down 300 px and
                    // back up 300 px returns scrollY to 0 and hides it.
                    if (scrollY == 0) {
                        mIsShowScrollBtn = false;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                    } else {
                        // The show animation runs only when the button changes from hidden to
                        // shown.
                        if (mIsShowScrollBtn == false) {
                            mIsShowScrollBtn = true;
                            ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0).setDuration(300).start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Old listeners are removed first, so after a refresh only the new listener counts scroll
        // distance.
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.setAdapter((mAdapter));
    }

    // requestType: 0 = first load, 1 = refresh, 2 = load next page
    private void requestThemeVodList(final int requestType) {
        // Only the first load shows the loading popup. A refresh relies on the SwipeRefreshLayout
        // spinner.
        switch (requestType) {
            case 0:
                Util.startLoadingPopup(getActivity());
                mPage = 1;
                break;
            case 1:
                mPage = 1;
                break;
            case 2:
                // The page is raised before the call, so the network-error branch must undo it.
                mPage++;
                break;
        }

        // requestType is final so the asynchronous callback knows which kind of request it is
        // answering.
        new ThemeVodList((BaseActivity) getActivity(), mPage).execute(new ThemeVodList.Callback() {
            @Override
            public void onSuccess(ThemeVodList.Response response) {
                ArrayList<ThemeVodData> arrListThemeVodList = response.allThemeVodList;
                if (response != null) {
                    switch (requestType) {
                        case 0:
                            if (arrListThemeVodList != null && arrListThemeVodList.size() > 0) {
                                // The response list itself becomes mArrData and is handed to the
                                // new adapter, so both share one list.
                                mArrData = arrListThemeVodList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }

                            break;
                        case 1:
                            if (arrListThemeVodList != null && arrListThemeVodList.size() > 0) {
                                // The previous list is emptied before it is replaced, and any
                                // other holder of that list sees it cleared too.
                                if (mArrData != null && !mArrData.isEmpty())
                                    mArrData.clear();

                                mArrData = arrListThemeVodList;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 2:
                            if (mAdapter != null) {
                                // The next page is appended into the existing adapter, and the
                                // whole list is redrawn.
                                mAdapter.addList(arrListThemeVodList);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                // Only a refresh turned the swipe spinner on, so only a refresh turns it off.
                if (requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }

                // Called for every request type, including ones that never started the popup.
                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                if (requestType == 2) {
                    // Undoing the increment makes a retry ask for the same page. For example, a
                    // failed page 3 sets mPage back to 2, and the next request raises it to 3
                    // again.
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

            @Override
            public void onRefresh() {
                // The listener is null until the first successful list arrives. When it exists,
                // onDataCleared is called on it before page 1 is fetched again.
                if (mRecyclerViewScrollListener != null) {
                    mRecyclerViewScrollListener.onDataCleared();
                }
                requestThemeVodList(1);
            }
        });
    }

    private void setNoList(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the binding's root from whatever parent still holds it once the view is
        // destroyed.
        if (this.mBinding != null && this.mBinding.getRoot() != null) {
            View v = mBinding.getRoot();
            ViewGroup vg = (ViewGroup) v.getParent();
            if (vg != null) {
                vg.removeView(v);
            }
        }
    }
}
