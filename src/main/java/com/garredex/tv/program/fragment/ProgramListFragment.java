/*
 * Shows a three-column grid of programs fetched page by page for one list type, with
 * pull-to-refresh, load-more on scroll and a scroll-to-top button. onActivityCreated reads the
 * arguments, sets up the views and the refresh handler, then issues the first request.
 * requestProgramList tracks the page and, depending on the request kind, either rebuilds the grid
 * through setList or appends to the current adapter. For the "GEN" type a genre bar opens a popup,
 * and picking a genre reloads from page one. mPage, mArrData and mAdapter are shared between the
 * request callbacks, the scroll listener and the span lookup.
 */
package com.garredex.tv.program.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.GridRecyclerViewDivider;
import com.garredex.tv.common.view.RecyclerViewScrollListener;
import com.garredex.tv.databinding.FragmentProgramListBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ProgramList;
import com.garredex.tv.network.apidata.ProgramData;
import com.garredex.tv.program.adapter.ProgramGenListAdapter;
import com.garredex.tv.program.adapter.ProgramListAdapter;

import java.util.ArrayList;

public class ProgramListFragment extends BaseFragment {

    private FragmentProgramListBinding mBinding;

    /**
     * List currently backing the grid; the span lookup reads its size, and it is replaced on each
     * non-empty first-page result.
     */
    private ArrayList<ProgramData> mArrData;

    /**
     * List kind sent with every request; overwritten from the arguments in getBundleData.
     */
    private String mProgramType = "POP";

    /**
     * Genre code sent with every request; it is only shown and changeable when the list type is
     * "GEN".
     */
    private String mProgramGenType = "DRA";

    private ProgramListAdapter mAdapter;
    private GridRecyclerViewDivider mGridRecyclerViewDivider;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;

    private RequestManager mRequestManager;

    /**
     * 1-based page of the last request: reset to 1 for first loads and refreshes, advanced for
     * load-more.
     */
    private int mPage;

    /**
     * Guards the show animation so it runs once each time the list leaves the top, not on every
     * scroll event.
     */
    private boolean mIsShowScrollBtn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LoggingUtil.INSTANCE.debug();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_list, container, false);

        View view = mBinding.getRoot();

        // A single Glide request manager is shared with every adapter that setList builds.
        mRequestManager = Glide.with(super.getContext());

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the arguments decide the list type that setUiResourse and the first
        // request both use.
        getBundleData();

        setUiResourse();

        setLayoutRefresh();

        requestProgramList(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the root from its container so the destroyed view is not left attached to a
        // parent.
        if(mBinding != null) {
            if (mBinding.getRoot() != null) {
                View view = mBinding.getRoot();
                ViewGroup viewgroup = (ViewGroup) view.getParent();
                if (viewgroup != null)
                    viewgroup.removeView(view);
            }
        }
    }

    private void setUiResourse()
    {
        // The button starts pushed down by the configured distance; the scroll listener animates
        // it back to 0 once the list leaves the top.
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                mBinding.listProgram.smoothScrollToPosition(0);
            }
        });

        // The genre variant uses 10dp top padding instead of 20dp and shows the genre bar.
        if("GEN".equals(mProgramType)) {
            mBinding.listProgram.setPadding((int)Util.convertDpToPx(getContext(), 15), (int)Util.convertDpToPx(getContext(), 10), (int)Util.convertDpToPx(getContext(), 15), 0);
            mBinding.layoutGenTitle.setVisibility(View.VISIBLE);
            mBinding.layoutGenTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    View popupView = getLayoutInflater().inflate(R.layout.program_gen_menu, null, false);
                    final PopupWindow mPopupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    RecyclerView recycler = popupView.findViewById(R.id.rv_menu);
                    // Choosing a genre stores it, updates the bar title and reloads as a type 0
                    // request, so the page resets to 1 and the grid is rebuilt.
                    ProgramGenListAdapter adapter = new ProgramGenListAdapter(getActivity(), mProgramGenType, new ProgramGenListAdapter.OnClickListener() {
                        @Override
                        public void onClick(String genType) {
                            mProgramGenType = genType;
                            mBinding.txtGenTitle.setText(getProgramGenTitle(genType));
                            requestProgramList(0);
                            mPopupWindow.dismiss();
                        }
                    });
                    recycler.setAdapter(adapter);

                    // 팝업 창 외부에 Touch를 감지할 수 있는 View 생성
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // With a non-null background, outside-touchable and focusable together let a
                    // tap outside or the back key dismiss the popup.
                    mPopupWindow.setOutsideTouchable(true);
                    mPopupWindow.setFocusable(true);

                    mPopupWindow.showAsDropDown(view, 0, 0);
                }
            });

            mBinding.txtGenTitle.setText(getProgramGenTitle(mProgramGenType));
        }
        else
        {
            mBinding.listProgram.setPadding((int)Util.convertDpToPx(getContext(), 15), (int)Util.convertDpToPx(getContext(), 20), (int)Util.convertDpToPx(getContext(), 15), 0);
            mBinding.layoutGenTitle.setVisibility(View.GONE);
        }
    }

    /**
     * type selects the request kind: 0 is the first load with a loading popup, 1 a
     * pull-to-refresh, 2 the next page for load-more.
     */
    private void requestProgramList(int type) {
        int requestType = type;

        switch (requestType) {
            case 0: //기본
                Util.startLoadingPopup(getActivity());
                mPage = 1;
                break;

            case 1: //새로고침
                mPage = 1;
                break;

            case 2: //추가요청
                // Incremented before the call so the request asks for the next page, e.g. page 2
                // after the first load; the callbacks undo this if the page fails.
                mPage++;
                break;

        }

        new ProgramList((BaseActivity) getActivity(), mProgramType, mProgramGenType, mPage).execute(new ProgramList.Callback() {
            @Override
            public void onSuccess(ProgramList.Response response) {
                if (response != null) {
                    ArrayList<ProgramData> listAll = response.allProgramViewList;

                    switch (requestType) {
                        case 0: //기본
                            // An empty or missing first page leaves the current grid as it is; the
                            // loading popup is still stopped below.
                            if(listAll == null || listAll.size() <= 0) { //검색결과 없음
                                setNoList();
                                break;
                            }

                            mArrData = listAll;
                            setList(mArrData);
                            break;

                        case 1: //새로고침
                            if(listAll == null || listAll.size() <= 0) { //검색결과 없음
                                setNoList();
                                break;
                            }

                            // The previous list object is emptied before the new one takes its
                            // place and setList rebuilds the adapter.
                            if(mArrData != null && !mArrData.isEmpty())
                                mArrData.clear();

                            mArrData = listAll;
                            setList(mArrData);
                            break;

                        case 2: //추가요청
                            // Load-more only appends to an existing adapter; without one the
                            // result is dropped.
                            if (mAdapter == null) break;
                            mAdapter.addList(listAll);
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                } else if (requestType == 2) {
                    // A null response for a load-more rolls the page back, so the next scroll to
                    // the end asks for the same page again.
                    mPage--;
                }

                // Only a refresh started the swipe spinner, so only a refresh clears it; the
                // loading popup is stopped for every kind.
                if (requestType == 1){
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                if (requestType == 2) {
                    mPage--;
                }
                if (requestType == 1){
                    mBinding.layoutRefresh.setRefreshing(false);
                }
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    private void setNoList() {
    }

    /**
     * Builds a fresh adapter, divider, scroll listener and layout manager on each call, so a first
     * load or refresh also resets scroll tracking.
     */
    private void setList(ArrayList<ProgramData> list) {
        LoggingUtil.INSTANCE.debug();

        mAdapter = new ProgramListAdapter(getContext(), mRequestManager, list, new ProgramListAdapter.OnClickListener() {
            @Override
            public void onItemClick(ProgramData item) {
                LoggingUtil.INSTANCE.debug();
                // The fragment stack is popped once before the detail view for the tapped program
                // is added.
                FragmentStackManager.I.popBackStack();
                ViewControlManager.I.addProgramDetailView(item.programId, item.contentsDiv);
            }
        });

        // The old divider must be removed first, otherwise each rebuild would stack another
        // decoration on the list.
        if(mGridRecyclerViewDivider != null)
            mBinding.listProgram.removeItemDecoration(mGridRecyclerViewDivider);

        mGridRecyclerViewDivider = new GridRecyclerViewDivider(0, (int)Util.convertDpToPx(getContext(), 6), 3);
        mRecyclerViewScrollListener = new RecyclerViewScrollListener() {
            // Running sum of vertical scroll deltas; 0 means the list is back at its top.
            int scrollY = 0;
            @Override
            public void onLoadMore() {
                requestProgramList(2);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                try {
                    if (scrollY == 0) {
                        mIsShowScrollBtn = false;
                        final ObjectAnimator mAnim = ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY",
                                getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
                        mAnim.setDuration(300).start();
                    } else {
                        // Already shown, so the animation is not restarted on every scroll event.
                        if (mIsShowScrollBtn)
                            return;
                        mIsShowScrollBtn = true;
                        ObjectAnimator mAnim = ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0f);
                        mAnim.setDuration(300).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items within mArrData take one of three columns, and any later position spans
                // all three; e.g. with 30 items, position 30 gets span 3.
                if(mArrData.size() > position)
                    return 1;
                else
                    return 3;

            }
        });

        mBinding.listProgram.addItemDecoration(mGridRecyclerViewDivider);
        // Clearing first stops the listener from an earlier setList call from also triggering
        // load-more.
        mBinding.listProgram.clearOnScrollListeners();
        mBinding.listProgram.addOnScrollListener(mRecyclerViewScrollListener);
        mBinding.listProgram.setLayoutManager(manager);
        mBinding.listProgram.setAdapter(mAdapter);
    }

    private void getBundleData(){
        if (getArguments() != null) {
            mProgramType = getArguments().getString("fragment_type_program_list");
            // The genre code is read only for the "GEN" type and defaults to "DRA" when absent.
            if(mProgramType.equals("GEN"))
                mProgramGenType = getArguments().getString("fragment_type_program_gen_list", "DRA");
        }
    }

    private String getProgramGenTitle(String type) {
        switch (type) {
            case "CUL":
                return getString(R.string.program_title_cul);

            case "CUR":
                return getString(R.string.program_title_cur);

            case "DIG":
                return getString(R.string.program_title_dig);

            case "DRA":
                return getString(R.string.program_title_dra);

            case "ENT":
                return getString(R.string.program_title_ent);

            case "REP":
                return getString(R.string.program_title_rep);

            case "SPE":
                return getString(R.string.program_title_spe);

            // Unknown codes show an empty title.
            default:
                return "";
        }
    }

    private void setLayoutRefresh(){
        mBinding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Resets the scroll listener's data state before reloading. If no list has
                    // been built yet, the listener is null, and the exception is ignored so the
                    // refresh still runs.
                    mRecyclerViewScrollListener.onDataCleared();

                } catch (Exception e) {
                    // ignore error
                }
                requestProgramList(1);
            }
        });
    }
}
