/*
 * Shows theme clip groups in a vertical list that loads page by page from AllThemeClipList, with
 * pull-to-refresh, a scroll-to-top button and a close button. A delayed first load fetches page 1,
 * and a non-empty result builds the adapter and scroll listener through setList. That listener's
 * load-more then requests further pages, which are appended to the adapter. The page counter mPage
 * is reset to 1 by a first load or refresh, advanced by each next-page request, and stepped back
 * when that request fails. Tapping a clip closes this screen and opens its detail view together
 * with the theme's title.
 */
package com.garredex.tv.clip;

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
import com.garredex.tv.clip.adapter.ThemeClipListAdapter;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentThemeClipBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.AllThemeClipList;
import com.garredex.tv.network.apidata.ThemeClipData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

public class ThemeClipFragment extends BaseFragment {

    private FragmentThemeClipBinding mBinding;
    private RequestManager mRequestManager;

    private ArrayList<ThemeClipData> mArrData;
    private ThemeClipListAdapter mAdapter;

    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    /**
     * Last page number sent to AllThemeClipList; it is 1 right after a first load or a refresh.
     */
    private int mPage;
    /**
     * True while the scroll-to-top button is shown, so the show animation starts once per trip
     * away from the top rather than on every scroll event.
     */
    private boolean mIsShowScrollBtn = false;

    public ThemeClipFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme_clip, container, false);
        // Glide requests are tied to this fragment's lifecycle, and the manager is shared with the
        // adapter for clip images.
        mRequestManager = Glide.with(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUiResourse();
        init();
        setLayoutRefresh();

        // The first load is posted to run 400 ms later on the calling thread's looper, after the
        // button and refresh listeners are already set.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                requestThemeVodList(0);
            }
        }, 400);

        Util.sendFAScreen(getActivity(), "list_theme_clip");
    }

    private void init() {

    }

    private void setUiResourse() {
        // The button starts shifted by this dimension, the same offset the scroll listener
        // animates back to at the top; showing it animates translationY to 0.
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

    private void setList(ArrayList<ThemeClipData> mArrData) {
        mAdapter = new ThemeClipListAdapter(getContext(), mRequestManager, mArrData, new ThemeClipListAdapter.OnClickListener() {
            @Override
            public void onItemClick(VodData item, String themeTitle) {
                // Closes this screen, then opens the tapped clip's detail view with the "TH" code
                // and the title of the theme the adapter reports it under.
                FragmentStackManager.I.popBackStack();
                ViewControlManager.I.addClipDetailView(item, "TH", themeTitle);
            }
        });

        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            // Running total of vertical scroll deltas since this listener was created, restarting
            // at 0 with each setList. For example, scrolling down 250 px and back up 250 px
            // returns it to 0, which hides the button.
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);

                scrollY += i1;

                // The hide animation starts on every event that lands at 0, but the show animation
                // starts only once per trip away from the top; any exception here is printed and
                // not rethrown.
                try {
                    if( scrollY == 0 ) {
                        mIsShowScrollBtn = false;
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                    } else {
                        if (!mIsShowScrollBtn) {
                            mIsShowScrollBtn = true;
                            ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0).setDuration(300).start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                requestThemeVodList(2);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        };

        // Dropping all earlier scroll listeners leaves a single listener after a refresh, so each
        // load-more trigger sends one request.
        mBinding.listView.clearOnScrollListeners();
        mBinding.listView.addOnScrollListener(mRecyclerViewScrollListener);
        // A new LinearLayoutManager is set on every setList, laying the groups out in one vertical
        // column.
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listView.setAdapter(mAdapter);
    }

    // requestType: 0 = first load, 1 = pull-to-refresh, 2 = next page
    private void requestThemeVodList(final int requestType) {
        switch (requestType) {
            case 0:
                // Only the first load shows the loading popup; a refresh relies on the swipe
                // indicator. Both callbacks stop the popup whatever the outcome.
                Util.startLoadingPopup(getActivity());
                mPage = 1;
                break;
            case 1:
                mPage = 1;
                break;
            case 2:
                // Next-page calls take the page after the last one requested, or retry a page
                // that failed; after a first load they ask for 2, then 3.
                mPage++;
                break;
        }

        // Each callback captures its own requestType, so a response is handled by the type that
        // sent it even if another request has started since.
        new AllThemeClipList((BaseActivity) getActivity(), mPage).execute(new AllThemeClipList.Callback() {
            @Override
            public void onSuccess(AllThemeClipList.Response response) {
                if( response != null ) {
                    ArrayList<ThemeClipData> arrData = response.allThemeVodList;

                    switch (requestType) {
                        case 0:
                            // An empty or null first page builds no list, which leaves mAdapter
                            // null.
                            if( arrData != null && arrData.size() > 0) {
                                mArrData = arrData;
                                setList(mArrData);
                            } else {
                                setNoList();
                            }
                            break;
                        case 1:
                            if( arrData != null && arrData.size() > 0) {
                                // The previous list is emptied in place before the field points to
                                // the new page, which setList wraps in a new adapter and scroll
                                // listener.
                                if( mArrData != null && !mArrData.isEmpty() ) {
                                    mArrData.clear();
                                }
                                mArrData = arrData;
                                setList(mArrData);

                            } else {
                                setNoList();
                            }
                            break;
                        case 2:
                            // Next pages are appended to the adapter built by the first load or
                            // refresh; when there is no adapter, the page is not shown.
                            if( mAdapter != null ) {
                                mAdapter.addList(arrData);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }

                // The swipe indicator is cleared for a refresh whether or not the response held
                // data.
                if (requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }

                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                // A failed refresh clears the swipe indicator just as a successful one does.
                if (requestType == 1) {
                    mBinding.layoutRefresh.setRefreshing(false);
                }

                // A failed next page is requested again on the following load-more.
                if (requestType == 2) {
                    // After a first load, a failed request for page 2 sets mPage back to 1, so the
                    // next load-more asks for page 2 again.
                    mPage--;
                }

                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    private void setLayoutRefresh() {
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The scroll listener exists only after a list has been shown
                if (mRecyclerViewScrollListener != null) {
                    mRecyclerViewScrollListener.onDataCleared();
                }
                requestThemeVodList(1);
            }
        });
    }

    private void setNoList() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root view from any parent it is still attached to.
        if (mBinding != null && mBinding.getRoot()  != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if( parent != null )
                parent.removeView(view);
        }
    }
}
