/*
 * Shows the home screen for one program: it reads a program id and contents division from its
 * arguments, requests the program detail, then loads the header images and builds a pager of two
 * to four child pages. Info and schedule pages always exist, while replay and clip appear only
 * when their flags are set. The tab type chosen once in setTabInit drives the page mapping, tab
 * highlighting, variable-tab click targets and getNowPage. A shared loading popup stays open
 * across child requests, and a scroll-to-top button moves as the app bar and current list scroll.
 */
package com.garredex.tv.detail.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentProgramHomeBinding;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ProgramDetail;
import com.garredex.tv.network.apidata.ProgramData;

public class ProgramHomeFragment extends BaseFragment {

    /**
     * Binding inflated in onCreateView; every UI method in this class reaches its views through
     * it.
     */
    private FragmentProgramHomeBinding mBinding;
    private RequestManager mRequestManager;

    private ProgramHomeInfoFragment mProgramHomeInfoFragment;
    private ProgramHomeReplayListFragment mProgramHomeReplayListFragment;
    private ProgramHomeClipListFragment mProgramHomeClipFragment;
    private ProgramHomeScheduleFragment mProgramHomeScheduleListFragment;

    /**
     * Built once per successful detail response in setViewPager; its getItemCount reads mTabCount
     * at call time.
     */
    private FragmentStateAdapter fragmentStateAdapter;

    /**
     * Page count when both replay and clip exist; mTabCount starts here and setTabInit lowers it
     * to 3 or 2.
     */
    private final int TAB_COUNT_MAX = 4;
    /**
     * Tab layout kinds chosen by setTabInit from the replayExist and clipExist flags; TAB_TYPE_ALL
     * uses the fixed four-tab row, the other three use the variable row with some buttons hidden.
     */
    private final int TAB_TYPE_ALL = 0;
    private final int TAB_TYPE_REPLAY_EMPTY = 1;
    private final int TAB_TYPE_CLIP_EMPTY = 2;
    private final int TAB_TYPE_REPLAY_CLIP_EMPTY = 3;

    /**
     * Logical page ids, independent of pager position: getNowPage turns mTabPosition into one of
     * these so scroll actions reach the right child fragment whichever tabs are hidden.
     */
    private final int NOW_PAGE_INFO = 0;
    private final int NOW_PAGE_REPLAY = 1;
    private final int NOW_PAGE_CLIP = 2;
    private final int NOW_PAGE_SCHEDULE = 3;

    /**
     * Current pager position, not a logical page; the same value means different pages per tab
     * type, e.g. 1 is the clip page under TAB_TYPE_REPLAY_EMPTY but the replay page under
     * TAB_TYPE_ALL.
     */
    private int mTabPosition = 0;

    private String mProgramId = "";
    private String contentsDiv = "";
    /**
     * Both are set by setTabInit before the adapter is built, so they must be final by the time
     * setViewPager runs.
     */
    private int mTabType = TAB_TYPE_ALL;
    private int mTabCount = TAB_COUNT_MAX;

    /**
     * Last app bar offset: 0 when fully expanded, negative as it collapses; setScrollButton treats
     * only 0 as expanded.
     */
    private int mVerticalOffset = 0;

    /**
     * Counters shared by all child pages through requestListener, used to keep one loading popup
     * open across overlapping child requests.
     */
    private int requestCount = 0;
    private int finishCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_home, container, false);
        View v = mBinding.getRoot();
        // Glide manager tied to this fragment's context, reused for both header images in
        // setDetailInfo.
        mRequestManager = Glide.with(super.getContext());

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the id must be read before requestProgramDetail uses it, the child
        // fragments must exist before the adapter can hand them out, and the listeners are
        // attached before any data arrives.
        getBundleData();
        init();
        setUiResourse();
        requestProgramDetail(0);
    }

    private void getBundleData() {
        if (getArguments() != null) {
            // getString without a default yields null when the key is absent, so mProgramId can
            // become null and is passed on as is to the request and child bundles; the contents
            // division instead falls back to an empty string.
            mProgramId = getArguments().getString("bundle_key_program_id");
            contentsDiv = getArguments().getString("bundle_key_contents_div", "");
            LoggingUtil.INSTANCE.info(">> mProgramId = " + mProgramId);
        }
    }

    private void init() {

        // One instance of each child page is created here and reused by createFragment and by the
        // scroll helpers, which call these fields directly.
        mProgramHomeInfoFragment = new ProgramHomeInfoFragment();
        mProgramHomeReplayListFragment = new ProgramHomeReplayListFragment();
        mProgramHomeClipFragment = new ProgramHomeClipListFragment();
        mProgramHomeScheduleListFragment = new ProgramHomeScheduleFragment();
    }

    private void setUiResourse() {

        mBinding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.popBackStack();
            }
        });

        mBinding.btnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.popBackStack();
                ViewControlManager.I.addSearchView();
            }
        });

        // Fixed-row tab buttons, shown only under TAB_TYPE_ALL, where positions 0 to 3 are info,
        // replay, clip and schedule; each logs an analytics event, stores the position, repaints
        // the tabs and moves the pager.
        mBinding.btnTabInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Info", "Y");

                mTabPosition = 0;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        mBinding.btnTabReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Vod", "Y");

                mTabPosition = 1;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        mBinding.btnTabClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Clip", "Y");

                mTabPosition = 2;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        mBinding.btnTabSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Schedule", "Y");

                mTabPosition = 3;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        // 가변 탭
        mBinding.btnVariableTabInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Info", "Y");

                mTabPosition = 0;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        // Variable-row buttons target positions that depend on which pages are hidden. This replay
        // button is visible only under TAB_TYPE_CLIP_EMPTY, where replay sits at position 1.
        mBinding.btnVariableTabReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Vod", "Y");

                mTabPosition = 1;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        // Visible only under TAB_TYPE_REPLAY_EMPTY, where the clip page sits at position 1 because
        // replay is skipped, hence 1 rather than 2.
        mBinding.btnVariableTabClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Clip", "Y");

                mTabPosition = 1;
                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        // Schedule is always the last page: position 2 when one of replay or clip is missing, 1
        // when both are. TAB_TYPE_ALL has no case because the variable row is hidden then, and
        // mTabPosition would be left unchanged.
        mBinding.btnVariableTabSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mTabType) {
                    case TAB_TYPE_REPLAY_EMPTY:
                    case TAB_TYPE_CLIP_EMPTY:
                        mTabPosition = 2;
                        break;

                    case TAB_TYPE_REPLAY_CLIP_EMPTY:
                        mTabPosition = 1;
                        break;
                }

                FirebaseAnalyticsUtil.INSTANCE.logEvent("Program_Click", "Program_Click_Schedule", "Y");

                setTabUI(mTabPosition);
                mBinding.viewPager.setCurrentItem(mTabPosition);
            }
        });

        // Fades the header dim image toward opaque as the app bar collapses and refreshes the
        // scroll-to-top button on every offset change.
        mBinding.layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 expanded and negative collapsed, so the integer part is
                // percent collapsed relative to layoutScroll's height, then scaled to 0..0.1.
                // Example: offset -150, height 300 gives 15000 / 300 = 50, then 5.0, then 0.05, so
                // alpha 0.95; integer division drops fractions of a percent.
                float offset = ((verticalOffset * -100 / mBinding.layoutScroll.getHeight()) * 0.1f) / 100;
                mBinding.imgDim.setAlpha(0.9f + offset);

                mVerticalOffset = verticalOffset;
                setScrollButton();
            }
        });

        mBinding.btnScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click", "Going_Top", "Y");
                scrollTopList();
            }
        });
    }

    /**
     * Builds the pager for the current tab type; it relies on setTabInit having set mTabCount and
     * mTabPosition, and on init having created the four child fragments.
     */
    private void setViewPager(ProgramData programData) {

        fragmentStateAdapter = new FragmentStateAdapter(this) {

            @Override
            public int getItemCount() {
                return mTabCount;
            }

            // Maps the pager position to a child using the same flag tests as setTabInit, so each
            // branch has as many cases as mTabCount (4, 2, 3 or 3). Every returned child gets the
            // program id, contents division and the shared request listener.
            @Override
            public Fragment createFragment(int position) {

                Bundle bundle = new Bundle();
                bundle.putString("bundle_key_program_id", mProgramId);
                bundle.putString("bundle_key_contents_div", contentsDiv);

                if (programData.replayExist && programData.clipExist) {
                    switch (position) {
                        case 0:
                            mProgramHomeInfoFragment.setArguments(bundle);
                            mProgramHomeInfoFragment.setRequestListener(requestListener);
                            return mProgramHomeInfoFragment;

                        case 1:
                            mProgramHomeReplayListFragment.setArguments(bundle);
                            mProgramHomeReplayListFragment.setRequestListener(requestListener);
                            return mProgramHomeReplayListFragment;

                        case 2:
                            mProgramHomeClipFragment.setArguments(bundle);
                            mProgramHomeClipFragment.setRequestListener(requestListener);
                            return mProgramHomeClipFragment;

                        case 3:
                            mProgramHomeScheduleListFragment.setArguments(bundle);
                            mProgramHomeScheduleListFragment.setRequestListener(requestListener);
                            return mProgramHomeScheduleListFragment;
                    }
                } else if (!programData.replayExist && !programData.clipExist) {
                    switch (position) {
                        case 0:
                            mProgramHomeInfoFragment.setArguments(bundle);
                            mProgramHomeInfoFragment.setRequestListener(requestListener);
                            return mProgramHomeInfoFragment;

                        case 1:
                            mProgramHomeScheduleListFragment.setArguments(bundle);
                            mProgramHomeScheduleListFragment.setRequestListener(requestListener);
                            return mProgramHomeScheduleListFragment;
                    }
                } else if (programData.replayExist) {
                    switch (position) {
                        case 0:
                            mProgramHomeInfoFragment.setArguments(bundle);
                            mProgramHomeInfoFragment.setRequestListener(requestListener);
                            return mProgramHomeInfoFragment;

                        case 1:
                            mProgramHomeReplayListFragment.setArguments(bundle);
                            mProgramHomeReplayListFragment.setRequestListener(requestListener);
                            return mProgramHomeReplayListFragment;

                        case 2:
                            mProgramHomeScheduleListFragment.setArguments(bundle);
                            mProgramHomeScheduleListFragment.setRequestListener(requestListener);
                            return mProgramHomeScheduleListFragment;
                    }
                } else if (programData.clipExist) {
                    switch (position) {
                        case 0:
                            mProgramHomeInfoFragment.setArguments(bundle);
                            mProgramHomeInfoFragment.setRequestListener(requestListener);
                            return mProgramHomeInfoFragment;

                        case 1:
                            mProgramHomeClipFragment.setArguments(bundle);
                            mProgramHomeClipFragment.setRequestListener(requestListener);
                            return mProgramHomeClipFragment;

                        case 2:
                            mProgramHomeScheduleListFragment.setArguments(bundle);
                            mProgramHomeScheduleListFragment.setRequestListener(requestListener);
                            return mProgramHomeScheduleListFragment;
                    }
                }

                // Reached only for a position beyond the branch's cases, which getItemCount keeps
                // from being requested when mTabCount came from the same flags.
                return null;
            }
        };

        // Allows as many offscreen pages as there are tabs, so no page of this pager is dropped
        // once created.
        mBinding.viewPager.setOffscreenPageLimit(mTabCount);

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Swipes and programmatic moves both arrive here, keeping mTabPosition, the tab
            // highlight and the scroll-to-top button in step with the visible page.
            @Override
            public void onPageSelected(int position) {
                LoggingUtil.INSTANCE.info(">> position = " + position);
                mTabPosition = position;
                setTabUI(position);
                setScrollButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Attaches the adapter after a 400 ms delay; the getView check skips this if the
        // fragment's view was destroyed meanwhile. The starting position from setTabInit is then
        // applied and the tabs repainted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                mBinding.viewPager.setAdapter(fragmentStateAdapter);
                mBinding.viewPager.setCurrentItem(mTabPosition);
                setTabUI(mTabPosition);
            }
        }, 400);
    }

    /**
     * Chooses the tab type from the two flags, hides the missing variable-row buttons with their
     * underlines, and sets page count and starting position. Example: replay false and clip true
     * gives TAB_TYPE_REPLAY_EMPTY, 3 pages, starting at position 1, which is the clip page.
     */
    private void setTabInit(ProgramData programData) {

        if (programData.replayExist && programData.clipExist) {
            mTabType = TAB_TYPE_ALL;
        } else if (!programData.replayExist && !programData.clipExist) {
            mTabType = TAB_TYPE_REPLAY_CLIP_EMPTY;
        } else if (!programData.replayExist) {
            mTabType = TAB_TYPE_REPLAY_EMPTY;
        } else if (!programData.clipExist) {
            mTabType = TAB_TYPE_CLIP_EMPTY;
        }

        switch (mTabType) {
            case TAB_TYPE_REPLAY_EMPTY:
                mBinding.btnVariableTabReplay.setVisibility(View.GONE);
                mBinding.lineVariableBottomReplay.setVisibility(View.GONE);

                mTabCount = 3;
                mTabPosition = 1;
                break;

            case TAB_TYPE_CLIP_EMPTY:
                mBinding.btnVariableTabClip.setVisibility(View.GONE);
                mBinding.lineVariableBottomClip.setVisibility(View.GONE);

                mTabCount = 3;
                mTabPosition = 1;
                break;

            case TAB_TYPE_REPLAY_CLIP_EMPTY:
                mBinding.btnVariableTabClip.setVisibility(View.GONE);
                mBinding.lineVariableBottomClip.setVisibility(View.GONE);

                mBinding.btnVariableTabReplay.setVisibility(View.GONE);
                mBinding.lineVariableBottomReplay.setVisibility(View.GONE);

                mTabCount = 2;
                mTabPosition = 0;
                break;

            // TAB_TYPE_ALL keeps mTabCount at 4 and opens on the replay page at position 1.
            default:
                mTabPosition = 1;
        }

        // Exactly one tab row is shown, the same row setTabUI paints for this tab type.
        if (mTabType == TAB_TYPE_ALL) {
            mBinding.layoutFourTab.setVisibility(View.VISIBLE);
            mBinding.layoutVariableTab.setVisibility(View.GONE);
        } else {
            mBinding.layoutFourTab.setVisibility(View.GONE);
            mBinding.layoutVariableTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets every visible tab in the active row to the unselected color with a hidden underline,
     * then marks the tab at position; positions mean different pages per tab type, mirroring
     * createFragment. Any exception is logged rather than propagated.
     */
    private void setTabUI(int position) {
        LoggingUtil.INSTANCE.debug();

        try {
            switch (mTabType) {
                case TAB_TYPE_ALL:
                    mBinding.btnTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnTabReplay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnTabClip.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));

                    mBinding.lineBottomInfo.setVisibility(View.INVISIBLE);
                    mBinding.lineBottomReplay.setVisibility(View.INVISIBLE);
                    mBinding.lineBottomClip.setVisibility(View.INVISIBLE);
                    mBinding.lineBottomSchedule.setVisibility(View.INVISIBLE);

                    if (position == 0) {
                        mBinding.btnTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineBottomInfo.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        mBinding.btnTabReplay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineBottomReplay.setVisibility(View.VISIBLE);
                    } else if (position == 2) {
                        mBinding.btnTabClip.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineBottomClip.setVisibility(View.VISIBLE);
                    } else if (position == 3) {
                        mBinding.btnTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineBottomSchedule.setVisibility(View.VISIBLE);
                    }
                    break;

                case TAB_TYPE_REPLAY_EMPTY:
                    mBinding.btnVariableTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnVariableTabClip.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnVariableTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));

                    mBinding.lineVariableBottomInfo.setVisibility(View.INVISIBLE);
                    mBinding.lineVariableBottomClip.setVisibility(View.INVISIBLE);
                    mBinding.lineVariableBottomSchedule.setVisibility(View.INVISIBLE);

                    if (position == 0) {
                        mBinding.btnVariableTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomInfo.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        mBinding.btnVariableTabClip.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomClip.setVisibility(View.VISIBLE);
                    } else if (position == 2) {
                        mBinding.btnVariableTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomSchedule.setVisibility(View.VISIBLE);
                    }
                    break;

                case TAB_TYPE_CLIP_EMPTY:
                    mBinding.btnVariableTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnVariableTabReplay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnVariableTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));

                    mBinding.lineVariableBottomInfo.setVisibility(View.INVISIBLE);
                    mBinding.lineVariableBottomReplay.setVisibility(View.INVISIBLE);
                    mBinding.lineVariableBottomSchedule.setVisibility(View.INVISIBLE);

                    if (position == 0) {
                        mBinding.btnVariableTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomInfo.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        mBinding.btnVariableTabReplay.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomReplay.setVisibility(View.VISIBLE);
                    } else if (position == 2) {
                        mBinding.btnVariableTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomSchedule.setVisibility(View.VISIBLE);
                    }
                    break;

                case TAB_TYPE_REPLAY_CLIP_EMPTY:
                    mBinding.btnVariableTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                    mBinding.btnVariableTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));

                    mBinding.lineVariableBottomInfo.setVisibility(View.INVISIBLE);
                    mBinding.lineVariableBottomSchedule.setVisibility(View.INVISIBLE);

                    if (position == 0) {
                        mBinding.btnVariableTabInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomInfo.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        mBinding.btnVariableTabSchedule.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                        mBinding.lineVariableBottomSchedule.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            Util.e("ProgramHomeFragment", e.toString());
        }
    }

    /**
     * Shows the loading popup and requests the detail for mProgramId; the host activity must be a
     * BaseActivity for the cast. reqType selects the success handling, and only 0 is handled, so
     * any other value ignores the response.
     */
    private void requestProgramDetail(int reqType) {
        Util.startLoadingPopup(getActivity());

        ProgramDetail request = new ProgramDetail((BaseActivity) getActivity(), mProgramId, contentsDiv);
        request.execute(new ProgramDetail.Callback() {
            @Override
            public void onSuccess(ProgramDetail.Response res) {
                ProgramData data = res.programDescription;

                switch (reqType) {
                    case 0:
                        // With a null description no tabs or pager are built; setNoDetailInfo only
                        // logs.
                        if (data != null) {
                            setDetailInfo(data);
                        } else {
                            setNoDetailInfo();
                        }
                        break;
                }
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    /**
     * Tabs are set up before the pager because setViewPager reads the tab count and starting
     * position that setTabInit leaves.
     */
    private void setDetailInfo(ProgramData programData) {

        // 프로그램 상세이미지 uri
        Util.loadGlideImage(getContext(), mRequestManager, mBinding.imgBg, programData.imageURI, new RequestOptions().centerCrop(), R.drawable.default_clip_vod_event_img);
        // 프로그램 로고 이미지 uri
        Util.loadGlideCircleImage(getContext(), mRequestManager, mBinding.imgLogo, programData.logoImageURI);

        setTabInit(programData);
        setViewPager(programData);
    }

    private void setNoDetailInfo() {
        LoggingUtil.INSTANCE.debug();
    }

    /**
     * Shared by all child pages. Each onStart opens the popup and counts a request; each onFinish
     * counts a completion and, once completions catch up, closes the popup and resets both
     * counters. Example: two starts then one finish gives 2 <= 1, still open; the second finish
     * gives 2 <= 2, so it closes. A finish with no start also closes it, as 0 <= 1.
     */
    private final BaseFragment.RequestListener requestListener = new BaseFragment.RequestListener() {
        @Override
        public void onStart() {
            Util.startLoadingPopup(getActivity());
            requestCount++;
        }

        @Override
        public void onFinish() {
            finishCount++;
            if (requestCount <= finishCount) {
                Util.stopLoadingPopup(getActivity());
                requestCount = 0;
                finishCount = 0;
            }
        }
    };

    /**
     * Converts mTabPosition into a NOW_PAGE value for the current tab type, defaulting to the info
     * page. Example: under TAB_TYPE_CLIP_EMPTY position 2 is NOW_PAGE_SCHEDULE; under
     * TAB_TYPE_REPLAY_CLIP_EMPTY only position 1 maps to schedule.
     */
    private int getNowPage() {

        int nowPage = NOW_PAGE_INFO;

        switch (mTabType) {
            case TAB_TYPE_ALL:
                if (mTabPosition == 1) {
                    nowPage = NOW_PAGE_REPLAY;
                } else if (mTabPosition == 2) {
                    nowPage = NOW_PAGE_CLIP;
                } else if (mTabPosition == 3) {
                    nowPage = NOW_PAGE_SCHEDULE;
                }
                break;
            case TAB_TYPE_REPLAY_EMPTY:
                if (mTabPosition == 1) {
                    nowPage = NOW_PAGE_CLIP;
                } else if (mTabPosition == 2) {
                    nowPage = NOW_PAGE_SCHEDULE;
                }
                break;
            case TAB_TYPE_CLIP_EMPTY:
                if (mTabPosition == 1) {
                    nowPage = NOW_PAGE_REPLAY;
                } else if (mTabPosition == 2) {
                    nowPage = NOW_PAGE_SCHEDULE;
                }
                break;
            case TAB_TYPE_REPLAY_CLIP_EMPTY:
                if (mTabPosition == 1) {
                    nowPage = NOW_PAGE_SCHEDULE;
                }
                break;
        }

        return nowPage;
    }

    private void scrollTopList() {

        // 앱바를 펼치고 현재 리스트를 상단으로 스크롤함.
        mBinding.layoutAppbar.setExpanded(true, true);

        // The info page has no case below, so for it only the app bar is expanded.
        int nowPage = getNowPage();

        switch (nowPage) {
            case NOW_PAGE_REPLAY:
                if (mProgramHomeReplayListFragment != null) {
                    mProgramHomeReplayListFragment.scrollTop();
                }
                break;

            case NOW_PAGE_CLIP:
                if (mProgramHomeClipFragment != null) {
                    mProgramHomeClipFragment.scrollTop();
                }
                break;

            case NOW_PAGE_SCHEDULE:
                if (mProgramHomeScheduleListFragment != null) {
                    mProgramHomeScheduleListFragment.scrollTop();
                }
                break;
        }
    }

    /**
     * Reports whether the current page's list is at its top; the info page, and any case whose
     * fragment chain ends in null, count as top.
     */
    private boolean isScrollTopList() {

        int nowPage = getNowPage();

        // 해당 리스트가 없으면 다음 리스트로 넘어감.
        switch (nowPage) {
            // Cases have no break, so a null replay fragment is answered by the clip fragment's
            // state, and a null schedule fragment falls out of the switch to true.
            case NOW_PAGE_REPLAY:
                if (mProgramHomeReplayListFragment != null) {
                    return mProgramHomeReplayListFragment.isScrollPositionTop();
                }

            case NOW_PAGE_CLIP:
                if (mProgramHomeClipFragment != null) {
                    return mProgramHomeClipFragment.isScrollPositionTop();
                }

            case NOW_PAGE_SCHEDULE:
                if (mProgramHomeScheduleListFragment != null) {
                    return mProgramHomeScheduleListFragment.isScrollPositionTop();
                }
        }

        return true;
    }

    private void setScrollButton() {
        try {
            // The button is shifted by main_scroll_top_button_distance only when the app bar is
            // fully expanded and the current list is at its top; any other state returns it to
            // translation 0. Each call starts a new 300 ms animator from the current translation,
            // and exceptions are only printed.
            if (mVerticalOffset == 0 && isScrollTopList()) {
                //상단
                ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance))
                        .setDuration(300)
                        .start();
            } else {
                //하단
                ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0)
                        .setDuration(300)
                        .start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the root view from its parent when the view is torn down; mBinding itself is
        // kept and not cleared.
        if (mBinding != null) {
            if (mBinding.getRoot() != null) {
                View view = mBinding.getRoot();
                ViewGroup parentViewGroup = (ViewGroup) view.getParent();
                if (parentViewGroup != null)
                    parentViewGroup.removeView(view);
            }
        }
    }
}
