/*
 * Builds a themed replay section: a background image taken from the given VodData's themeImg, with
 * one of three RecyclerViews over it, chosen by vodData.themeType. Type "1" shows a horizontally
 * scrolling list with overscroll and a touch listener tied to the enclosing
 * ScrollEnabledScrollView, and it hides the more button. Types "2" and "3" show lists that start
 * at mThemeReplayShowingListCount items. Each press of btnMore raises that count by 4 and passes
 * it to the adapter. Item taps open a clip or VOD detail view depending on vodType and log an
 * analytics event, and program taps open a program detail view.
 */
package com.garredex.tv.main.view;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.manager.SmoothscrollerLinearLayoutManager;
import com.garredex.tv.common.util.MainScrollFocusControll;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.HorizontalRecyclerViewDivider;
import com.garredex.tv.common.view.PaddingItemDecoration;
import com.garredex.tv.common.view.ScrollEnabledScrollView;
import com.garredex.tv.databinding.ViewVodThemeReplayBinding;
import com.garredex.tv.main.adapter.VodThemeReplayType1ListAdapter;
import com.garredex.tv.main.adapter.VodThemeReplayType2ListAdapter;
import com.garredex.tv.main.adapter.VodThemeReplayType3ListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class VodThemeReplayView extends LinearLayout {
    private ViewVodThemeReplayBinding mBinding;
    private Context mContext;
    private RequestManager mRequestManager;

    /**
     * Supplies the theme image and the themeType that selects the list form; initView dereferences
     * it, so it must not be null.
     */
    private VodData vodData;
    private ArrayList<VodData> mVodDataArrayList = new ArrayList<>();
    /**
     * Set only by the five-argument constructor; it is handed to the type "1" touch listener.
     */
    private ScrollEnabledScrollView scrollView;

    /**
     * Starts at 4 and grows by 4 with each button press (4, 8, 12, and so on). The initial adapter
     * count and the button handlers both read it.
     */
    private int mThemeReplayShowingListCount = 4;       // 테마다시보기에서 보이는 리스트 where 버튼이 있을때

    /**
     * Only the adapter for the chosen theme type is created; the other two stay null.
     */
    private VodThemeReplayType1ListAdapter mType1Adapter = null;
    private VodThemeReplayType2ListAdapter mType2Adapter = null;
    private VodThemeReplayType3ListAdapter mType3Adapter = null;

    public VodThemeReplayView(Context context, RequestManager requestManager, ScrollEnabledScrollView mScrollView, VodData vodData, ArrayList<VodData> dataArrayList) {
        super(context);

        this.mContext = context;
        this.mRequestManager = requestManager;
        this.mVodDataArrayList = dataArrayList;
        this.vodData = vodData;
        this.scrollView = mScrollView;
        initView();
    }

    /**
     * Same as the other constructor, but scrollView is left null.
     */
    public VodThemeReplayView(Context context, RequestManager requestManager, VodData vodData, ArrayList<VodData> dataArrayList){
        super(context);

        mContext = context;
        mVodDataArrayList = dataArrayList;
        this.vodData = vodData;
        mRequestManager = requestManager;

        initView();
    }

    public void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_vod_theme_replay, this, false);
        View mView = mBinding.getRoot();
        addView(mView);

        Util.loadGlideImage(mContext, mRequestManager, mBinding.bgImg, vodData.themeImg);
        // The background takes its width and height from Util.imageResize, written into the
        // existing params object; this takes effect because the view has not been laid out yet.
        Point imageSize = Util.imageResize(mContext, 360, 279);
        mBinding.bgImg.getLayoutParams().width = imageSize.x;
        mBinding.bgImg.getLayoutParams().height = imageSize.y;


        // themeType is compared with "1", "2" and "3" in turn. Any other value leaves all three
        // lists and the button as the layout defines them, and a null themeType throws here.
        if (vodData.themeType.equals("1")) {   // 형태1 (가로 스크롤)
            mBinding.rvThemeType1.setVisibility(VISIBLE);
            mBinding.rvThemeType2.setVisibility(GONE);
            mBinding.rvThemeType3.setVisibility(GONE);

            LinearLayout.LayoutParams type1LP = (LinearLayout.LayoutParams) mBinding.rvThemeType1.getLayoutParams();
            // All three forms use the same top margin, the y of Util.imageScaleResize, so the list
            // starts at the same offset from the top of the section.
            type1LP.topMargin = Util.imageScaleResize(mContext, 360, 360, 189).y;
            mBinding.rvThemeType1.setLayoutParams(type1LP);

            mType1Adapter = new VodThemeReplayType1ListAdapter(mContext, mRequestManager, mVodDataArrayList);

            // Both decorations receive the list size at build time; later changes to the list are
            // not passed to them here.
            mBinding.rvThemeType1.addItemDecoration(new HorizontalRecyclerViewDivider((int) Util.convertDpToPx(mContext, 6.0f), mVodDataArrayList.size()));
            mBinding.rvThemeType1.addItemDecoration(new PaddingItemDecoration((int) Util.convertDpToPx(mContext, 15.0f), mVodDataArrayList.size()));
            // 가로 스크롤

            mBinding.rvThemeType1.setLayoutManager(new SmoothscrollerLinearLayoutManager(mContext, HORIZONTAL, false));

            // Overscroll is set up on the horizontal axis only, matching the horizontal layout
            // manager set just above.
            OverScrollDecoratorHelper.setUpOverScroll(mBinding.rvThemeType1, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            mBinding.rvThemeType1.setNestedScrollingEnabled(false);
            mBinding.rvThemeType1.setHasFixedSize(false);
            // Touches on the horizontal list go through MainScrollFocusControll, which is given
            // the outer scroll view passed to the constructor.
            mBinding.rvThemeType1.setOnTouchListener(new MainScrollFocusControll(mContext, scrollView).getMainScrollControllTouchListener());      // 메인 스크롤 컨트롤
            mBinding.rvThemeType1.setAdapter(mType1Adapter);

            mBinding.marginLineType1.setVisibility(VISIBLE);

            // Type "1" installs no more-button handler, so the button and its spacer views are
            // hidden.
            mBinding.btnMore.setVisibility(GONE);
            mBinding.marginView.setVisibility(GONE);
            mBinding.marginLine.setVisibility(GONE);
            mBinding.marginBar.setVisibility(GONE);
        } else if (vodData.themeType.equals("2")) {     // 형태2
            mBinding.rvThemeType1.setVisibility(GONE);
            mBinding.rvThemeType2.setVisibility(VISIBLE);
            mBinding.rvThemeType3.setVisibility(GONE);

            LinearLayout.LayoutParams type2LP = (LinearLayout.LayoutParams) mBinding.rvThemeType2.getLayoutParams();
            type2LP.topMargin = Util.imageScaleResize(mContext, 360, 360, 189).y;
            mBinding.rvThemeType2.setLayoutParams(type2LP);

            // The left and right padding both use the x of the same scaling call, so the list is
            // inset equally on both sides.
            mBinding.rvThemeType2.setPadding(Util.imageScaleResize(mContext, 360, 15, 15).x, 0, Util.imageScaleResize(mContext, 360, 15, 15).x, 0);

            mBinding.rvThemeType2.setNestedScrollingEnabled(false);
            mBinding.rvThemeType2.setHasFixedSize(false);

            // The adapter starts with the current count of 4, and the button handler below raises
            // it later.
            mType2Adapter = new VodThemeReplayType2ListAdapter(mContext, mRequestManager, mThemeReplayShowingListCount, mVodDataArrayList, new VodThemeReplayType2ListAdapter.OnClickListener() {
                @Override
                public void onItem(VodData data) {
                    // "CLIP" opens a clip detail view and every other vodType opens a VOD detail
                    // view; the analytics event is logged in both cases.
                    if (data.vodType.equals("CLIP")) {
                        ViewControlManager.I.addClipDetailView(data);
                    } else {
                        ViewControlManager.I.addVodDetailView(data);
                    }
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Theme", "Vod_Theme_" + data.vodFileId);
                }

                @Override
                public void onProgram(VodData data) {
                    ViewControlManager.I.addProgramDetailView(data.programId);
                }
            });
            mBinding.rvThemeType2.setAdapter(mType2Adapter);

            // Each press adds 4 to the shared count before passing it on, so the first press asks
            // for 8 and the second for 12. A false return from setShowingListCount hides the
            // button and shows marginView in its place. A true return keeps the button visible and
            // marginView hidden.
            mBinding.btnMore.setOnClickListener(new View.OnClickListener() {    // 더보기 (버튼 눌렀을 때)
                @Override
                public void onClick(View v) {
                    if (mType2Adapter != null) {
                        mThemeReplayShowingListCount += 4;

                        if (!mType2Adapter.setShowingListCount(mThemeReplayShowingListCount)) {
                            mBinding.btnMore.setVisibility(View.GONE);
                            mBinding.marginView.setVisibility(View.VISIBLE);
                        }else {
                            mBinding.marginView.setVisibility(View.GONE);
                            mBinding.btnMore.setVisibility(VISIBLE);
                        }
                    }
                }
            });
        } else if (vodData.themeType.equals("3")) {    // 형태3
            mBinding.rvThemeType1.setVisibility(GONE);
            mBinding.rvThemeType2.setVisibility(GONE);
            mBinding.rvThemeType3.setVisibility(VISIBLE);

            LinearLayout.LayoutParams type3LP = (LinearLayout.LayoutParams) mBinding.rvThemeType3.getLayoutParams();
            type3LP.topMargin = Util.imageScaleResize(mContext, 360, 360, 189).y;
            mBinding.rvThemeType3.setLayoutParams(type3LP);

            mBinding.rvThemeType3.setPadding(Util.imageScaleResize(mContext, 360, 15, 15).x, 0, Util.imageScaleResize(mContext, 360, 15, 15).x, 0);

            mBinding.rvThemeType3.setNestedScrollingEnabled(false);
            mBinding.rvThemeType3.setHasFixedSize(false);

            // Type "3" repeats the type "2" wiring with its own adapter class, including the same
            // click routing and the "Vod_Theme" analytics label.
            mType3Adapter = new VodThemeReplayType3ListAdapter(mContext, mRequestManager, mThemeReplayShowingListCount, mVodDataArrayList, new VodThemeReplayType3ListAdapter.OnClickListener() {
                @Override
                public void onItem(VodData data) {
                    if (data.vodType.equals("CLIP")) {
                        ViewControlManager.I.addClipDetailView(data);
                    } else {
                        ViewControlManager.I.addVodDetailView(data);
                    }
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("Vod_View", "Vod_Theme", "Vod_Theme_" + data.vodFileId);
                }

                @Override
                public void onProgram(VodData data) {
                    ViewControlManager.I.addProgramDetailView(data.programId);
                }
            });
            mBinding.rvThemeType3.setAdapter(mType3Adapter);

            // Same paging as type "2": the count goes from 4 to 8, then 12 and so on, and the
            // button is hidden once the type "3" adapter returns false.
            mBinding.btnMore.setOnClickListener(new View.OnClickListener() {    // 더보기 (버튼 눌렀을 때)
                @Override
                public void onClick(View v) {
                    if (mType3Adapter != null) {
                        mThemeReplayShowingListCount += 4;

                        if (!mType3Adapter.setShowingListCount(mThemeReplayShowingListCount)) {
                            mBinding.btnMore.setVisibility(View.GONE);
                            mBinding.marginView.setVisibility(View.VISIBLE);
                        }else {
                            mBinding.marginView.setVisibility(View.GONE);
                            mBinding.btnMore.setVisibility(VISIBLE);
                        }
                    }
                }
            });
        }
    }
}
