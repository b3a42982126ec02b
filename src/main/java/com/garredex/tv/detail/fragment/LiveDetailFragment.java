/*
 * Shows the detail area under the player for a live channel or an archived schedule item, and
 * switches channels from inside it. After the view is created, onActivityCreated reads the channel
 * index into mChIdx, builds the tab fragments and the view model, wires the buttons, then requests
 * the detail through LiveDetail. That request fills the header, contents, share data and title
 * badges, and rebuilds the three-tab pager. A PlayListViewModel supplies the other-episode list,
 * which pages in more items when scrolled to its end. Picking a channel resolves a stream link,
 * updates mChIdx, reruns init() and reloads the detail, so mChIdx is the shared state behind most
 * branches.
 */
package com.garredex.tv.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.customplayer.util.PlayerConstants;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.util.KeyboardUtils;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.CenteredImageSpan;
import com.garredex.tv.databinding.FragmentLiveDetailBinding;
import com.garredex.tv.detail.adapter.OtherEpisodeVodListAdapter;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ArchiveInfoReq;
import com.garredex.tv.network.api.LiveDetail;
import com.garredex.tv.network.api.LiveDetailScheduleList;
import com.garredex.tv.network.apidata.ArchiveProgramData;
import com.garredex.tv.network.apidata.ChannelData;
import com.garredex.tv.network.apidata.LiveDetailData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.network.retrofit.CommonApiRetrofitClient;
import com.garredex.tv.player.Adapter.PlayerChannelListAdapter;
import com.garredex.tv.player.Adapter.PlayerScheduleListAdapter;
import com.garredex.tv.player.InAppBrowserPlayerActivity;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.playlist.PlayListViewModel;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.garredex.tv.videosetting.data.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Util.isOnAir(mChIdx) splits the code into an on-air path and an archive path. Several async
 * callbacks read and write the fields below after the call that started them has returned.
 */
public class LiveDetailFragment extends BaseFragment {

    private FragmentLiveDetailBinding mBinding;
    /**
     * Captured in onCreateView and used later by network callbacks to build
     * SharedPreferencesManager instances.
     */
    Context mContext;

    /**
     * Falls back to "LIVE" when no arguments or no channel key are given. It is overwritten by
     * getBundleData and again by resetPlayer on a channel switch, before init() and
     * requestLiveDetail run.
     */
    private String mChIdx = "LIVE";

    private PlayerChannelListAdapter mChannelAdapter;
    private PlayerScheduleListAdapter mSchedualAdapter;
    /**
     * Holds the schedule groups, each with its own archiveProgList. It is reassigned from the
     * player view or from a schedule response, which is why every reader checks it for null and
     * for size before use.
     */
    private ArrayList<VodData> mSchedualArrData = new ArrayList<>();
    /**
     * Created in onCreateView and handed to the recommend-channel tab in init(). It forwards
     * channel lists to setChannelList.
     */
    private OnChannelDataListener mChannelDataListener;
    /**
     * Replaced by a new FragmentStateAdapter on each setList call.
     */
    private FragmentStateAdapter mAdapter = null;
    /**
     * Set only when the host activity is a MainActivity; otherwise it stays null.
     */
    private MainActivity mMainActivity = null;

    //TAB FRAGMENT
    private LiveDetailRecommendChannelFragment mLiveDetailRecommendChannelFragment;
    private LiveDetailCommentFragment mLiveDetailCommentFragment;
    /**
     * init() creates all three tab fragments anew and can run more than once, so these fields
     * always point at the latest instances.
     */
    private LiveDetailScheduleListFragment mLiveLiveDetailScheduleListFragment;

    /**
     * Tab index restored after setList rebuilds the pager. It starts at 0.
     */
    private int savedPage = 0;//기존 탭포지션.

    /**
     * Holds the last request started by the single-argument requestLiveDetail, so onDestroyView
     * and onBackPressed can cancel it. Each new request replaces it.
     */
    private LiveDetail apiRequest;
    private SharedPreferencesManager mPm;
    /**
     * Holds the title with a zero-width space after each character except the last, as built in
     * setDetailInfo and passed to PlayerManager.
     */
    private String mProgramTitle = "";
    /**
     * Rebuilt on every successful detail load, and null until the first one arrives.
     */
    private ShareItem shareItem;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_detail, container, false);
        View view = mBinding.getRoot();
        mContext = getContext();

        // Reset here because the fragment instance can outlive its view, and the title from an
        // earlier view must not leak into the next one.
        mProgramTitle = "";

        mChannelDataListener = new OnChannelDataListener() {
            @Override
            public void channelDataSuccess(ArrayList<ChannelData> datas) {
                setChannelList(datas);
            }
        };

        // Any other host activity leaves mMainActivity null.
        if (getActivity() instanceof MainActivity) {
            mMainActivity = (MainActivity) getActivity();
        }
        return view;
    }

    /**
     * The order matters. getBundleData must set mChIdx before init() and the requests read it, and
     * init() must create viewModel before the detail callback calls it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBundleData();

        init();

        setUiResource(); //버튼 이벤트.

        // For a non-live channel, the schedule list is taken from the current player view, not
        // fetched from the network.
        if (!Util.isOnAir(mChIdx)) requestVodList(0);
        // Passing true skips the loading popup and makes the success callback rebuild the tab
        // pager.
        requestLiveDetail(true, 0);
    }

    /**
     * Opens the video settings. Quality change is offered for every channel index except LIVE2 and
     * LIVE4, so mChIdx "LIVE2" gives isQualityUse false. Fullscreen uses a right-side view on the
     * parent fragment manager; otherwise a bottom view is used.
     */
    public void showSettingLayout() {
        Bundle bundle = new Bundle();
        boolean isQualityUse = !mChIdx.equals("LIVE2") && !mChIdx.equals("LIVE4");

        // Hands over the share data from the last detail load. This is still null if no load has
        // succeeded yet.
        VideoSettingUtil.INSTANCE.setShareItem(shareItem);
        bundle.putBoolean("bundle_key_quality_change_use", isQualityUse);
        bundle.putInt("bundle_key_play_type", 0);
        bundle.putBoolean("bundle_key_caption_use", PlayerManager.I.isUseCaption());

        if (PlayerManager.I.isPlayerFullscreen()) {
            VideoSettingUtil.INSTANCE.showSettingRightView(mContext, bundle, getParentFragmentManager());
        } else {
            VideoSettingUtil.INSTANCE.showSettingBottomView(mContext, bundle);
        }
    }

    //region CHANNEL LIST
    //API성공 -> VIEWPAGER -> TAB로드 -> RECOMMEND FRAGMENT API요청 -> 해당 프래그먼트가 PARENT 참조
    private void requestVodList(int position) {
        // Reuses the schedule data the current PlayerView already holds. If the current view is
        // not a PlayerView, mSchedualArrData keeps its earlier value.
        View mCurView = ViewControlManager.I.getCurView();
        if (mCurView != null && mCurView instanceof PlayerView) {
            mSchedualArrData = ((PlayerView) mCurView).getArchiveSchedualArrData();
        }

        // An empty or null list leaves the schedule adapter as it was.
        if (mSchedualArrData != null && mSchedualArrData.size() > 0) {
            setScheduleList(mSchedualArrData);
        }
    }

    /**
     * Builds the channel adapter from the recommend tab's data and keeps it in mChannelAdapter. A
     * tapped channel goes to resetPlayer.
     */
    private void setChannelList(final ArrayList<ChannelData> ChannelData) {
        mChannelAdapter = new PlayerChannelListAdapter(getContext(), this, ChannelData, new PlayerChannelListAdapter.OnClickListener() {
            @Override
            public void OnItemClick(ChannelData chData) {
                // Under MainActivity, the player's schedule and channel overlays are closed before
                // the switch starts.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    PlayerManager.I.setScheduleListViewVisibility(false);
                    PlayerManager.I.setChannelListViewVisibility(false);
                }

                resetPlayer(chData);
            }
        });
    }

    //region OTHER EPISODE LIST
    private PlayListViewModel viewModel;
    /**
     * Remembers the view lifecycle owner that the observers were registered with, so a second
     * init() call for the same view adds no duplicate observers.
     */
    private LifecycleOwner mObservedOwner;
    /**
     * Created lazily on the first non-empty playlist and reused afterwards through setList.
     */
    OtherEpisodeVodListAdapter vodListAdapter;

    //동영상 스케줄리스트
    private void setScheduleList(ArrayList<VodData> ChannelData) {
        //리스트set
        mSchedualAdapter = new PlayerScheduleListAdapter(getContext(), this, ChannelData, getLivePosition(ChannelData), new PlayerScheduleListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(VodData vodData) {
                // Under MainActivity, it closes the overlays, leaves fullscreen and forces
                // portrait before opening another detail view.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    PlayerManager.I.setScheduleListViewVisibility(false);
                    PlayerManager.I.setChannelListViewVisibility(false);
                    PlayerManager.I.setFullscreen(false);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                // On air, an item with both episodeContents and vodFileId opens a clip detail
                // after clearing the player. Failing that, an item with a programId pauses
                // playback and opens the program detail. Otherwise the tap does nothing.
                if (Util.isOnAir(mChIdx)) {
                    if (!Util.isNullofEmpty(vodData.episodeContents) && !Util.isNullofEmpty(vodData.vodFileId)) {
                        PlayerManager.I.clearPlayerView();
                        ViewControlManager.I.addClipDetailView(vodData, null, null);
                    } else if (!Util.isNullofEmpty(vodData.programId)) {
                        PlayerManager.I.playerPause();
                        ViewControlManager.I.addProgramDetailView(vodData.programId);
                    }
                } else {
                    // In the archive, grpCode "1" opens the first archive entry as a VOD detail
                    // and does nothing when that list is empty. Any other group opens the program
                    // detail when programId is present.
                    if ("1".equals(vodData.grpCode)) {
                        if (vodData.archiveProgList != null && vodData.archiveProgList.size() > 0) {
                            PlayerManager.I.clearPlayerView();
                            ViewControlManager.I.addVodDetailView(vodData.archiveProgList.get(0));
                        }
                    } else {
                        if (!Util.isNullofEmpty(vodData.programId)) {
                            PlayerManager.I.playerPause();
                            ViewControlManager.I.addProgramDetailView(vodData.programId);
                        }
                    }
                }
            }
        });

        //자동재생 여부 확인
        if (mPm.isRoopPlay()) {
            setPlaylist();
        }
    }

    /**
     * Public because resetPlayer also calls it on whichever LiveDetailFragment is current. An
     * empty or null schedule does nothing.
     */
    public void setPlaylist() {
        if (mSchedualArrData != null && mSchedualArrData.size() > 0) {
            // tags each archive item with its channel and group index
            getArchivePlayList(mSchedualArrData);
        }
    }

    @NonNull
    private ArrayList<VodData> getArchivePlayList(ArrayList<VodData> vodlistArrData) {
        ArrayList<VodData> archiveArr = new ArrayList<>();
        int livePosition = getLivePosition(vodlistArrData);

        for (int i = livePosition; i < vodlistArrData.size(); i++) { //전체 index에서 설정
            if (vodlistArrData.get(i).archiveProgList != null) {
                for (int j = 0; j < vodlistArrData.get(i).archiveProgList.size(); j++) {
                    VodData data = vodlistArrData.get(i).archiveProgList.get(j);
                    data.chIdx = vodlistArrData.get(i).chIdx;
                    data.grpCode = vodlistArrData.get(i).grpCode;

                    // Only the first entry of a group records the group's index; the rest get -1.
                    // A flat position can be traced back to its group through that first entry.
                    if (j == 0) data.groupIndex = i;
                    else data.groupIndex = -1;

                    archiveArr.add(data);


                    // Logs each added entry with its flat index, which is the list size minus one
                    // just after the add.
                    Util.w("--archive--, datas",
                            "index = " + (archiveArr.size() - 1) + ", vodFileId = " + data.vodFileId + ", chIdx = " + data.chIdx + ", grpCode = " + data.grpCode + ", vodTitle = " + data.vodTitle);
                }
            }
        }
        return archiveArr;
    }

    /**
     * Returns the index of the first entry flagged isLive. An empty list, or one with no live
     * entry, gives 0, so it is treated as starting from the top.
     */
    private int getLivePosition(@NonNull ArrayList<VodData> vodlistArrData) {
        int liveStartPosition = 0;
        for (int i = 0; i < vodlistArrData.size(); i++) {
            if (vodlistArrData.get(i).isLive) {
                liveStartPosition = i;
                break;
            }
        }
        return liveStartPosition;
    }
    //endregion

    //endregion

    private void getBundleData() {
        // Without arguments mChIdx keeps its current value; with arguments but no key, it becomes
        // "LIVE".
        if (getArguments() != null) {
            mChIdx = getArguments().getString("intent_extra_channel_index", "LIVE");
        }
    }

    /**
     * Runs from onActivityCreated and again after each channel switch in resetPlayer. Every run
     * replaces the preferences manager and the three tab fragments, so tabs that setList builds
     * later use the new instances. The view model is scoped to this fragment, so the same instance
     * comes back each time.
     */
    private void init() {
        mPm = new SharedPreferencesManager(getContext());

        mLiveDetailRecommendChannelFragment = new LiveDetailRecommendChannelFragment();
        mLiveDetailRecommendChannelFragment.setChannelDataListener(mChannelDataListener);

        mLiveLiveDetailScheduleListFragment = new LiveDetailScheduleListFragment();

        mLiveDetailCommentFragment = new LiveDetailCommentFragment();

        viewModel = new ViewModelProvider(this).get(PlayListViewModel.class);
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // They are added once per view lifecycle.
        if (mObservedOwner != getViewLifecycleOwner()) {
            mObservedOwner = getViewLifecycleOwner();
            // Each emitted VOD clears the player and opens its VOD detail view.
            viewModel.getCurVodData().observe(getViewLifecycleOwner(), data -> {
                PlayerManager.I.clearPlayerView();
                ViewControlManager.I.addVodDetailView(data);
            });

            // A non-empty list shows the other-episode row, updates its adapter, tells the player
            // there is a playlist, and refreshes the player's own playlist view if one exists. A
            // null or empty list shows the empty placeholder instead.
            viewModel.getPlayList().observe(getViewLifecycleOwner(), archiveProgramData -> {
                if (archiveProgramData != null && archiveProgramData.size() != 0) {
                    mBinding.llOtherEpisodeGone.setVisibility(View.GONE);

                    mBinding.llOtherEpisode.setVisibility(View.VISIBLE);

                    setOtherEpisodeAdapter(archiveProgramData);

                    PlayerManager.I.setPlaylist(hasPlayList());
                    if (PlayerManager.I.getPlayListView() != null) PlayerManager.I.getPlayListView().updateList(archiveProgramData);
                } else {
                    mBinding.llOtherEpisodeGone.setVisibility(View.VISIBLE);
                    mBinding.llOtherEpisode.setVisibility(View.GONE);
                }
            });
        }

        // The comment tab asks this fragment to move the keyboard. Hiding it also clears the
        // comment input.
        mLiveDetailCommentFragment.setKeyBoardClickListener(new LiveDetailCommentFragment.OnKeyBoardClickListener() {
            @Override
            public void onShowKeyBoard() {
                showKeyBoard();
            }

            @Override
            public void onHideKeyBoard() {
                hideKeyBoard();
                mBinding.editComment.setText("");
            }

        });
    }

    /**
     * The first call builds the adapter from the view model's current playlist value and its
     * current id, not from the parameter, and sets up the RecyclerView once, including the paging
     * listener. Later calls only swap in the new list and current id. The episode count text is
     * written only on that first call.
     */
    private void setOtherEpisodeAdapter(List<VodData> archiveProgramData) {
        if (vodListAdapter == null) {
            vodListAdapter = new OtherEpisodeVodListAdapter(getContext(), (ArrayList<VodData>) viewModel.getPlayList().getValue(), viewModel.getCurrentId(), new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The adapter must store the item's position as an Integer under tag key
                    // -1000; that value is what the view model is asked to play.
                    viewModel.playOtherEpisode((int) v.getTag(-1000));
                    FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnAction(0,"content");
                }
            });

            mBinding.tvOtherEpisodeCount.setText("("+viewModel.getTotalCount()+")");

            // Nested scrolling is off so the horizontal list does not take vertical scroll from
            // its parent.
            mBinding.rvAllEpisode.setNestedScrollingEnabled(false);
            mBinding.rvAllEpisode.addOnScrollListener(scrollListener);
            mBinding.rvAllEpisode.setHasFixedSize(false);
            // With no item animator, notifyDataSetChanged redraws without change animations.
            mBinding.rvAllEpisode.setItemAnimator(null);
            mBinding.rvAllEpisode.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mBinding.rvAllEpisode.setAdapter(vodListAdapter);
            vodListAdapter.notifyDataSetChanged();
        } else {
            vodListAdapter.setList((ArrayList<VodData>) archiveProgramData, viewModel.getCurrentId());
            vodListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the last item becomes fully visible, it asks the view model for the next page with
     * fetchOnairOtherEpisode(true). With 10 items, a last fully visible position of 9 triggers the
     * load. It runs on each scroll callback while that condition holds.
     */
    final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int pos = ((LinearLayoutManager) mBinding.rvAllEpisode.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            int numItems = vodListAdapter.getItemCount();
            if (pos == (numItems - 1)) {
                viewModel.fetchOnairOtherEpisode(true); //load
            }
        }
    };
    //endregion

    private void setUiResource() {
        // Each tab button jumps straight to its page without smooth scrolling and restyles the tab
        // bar. setList turns off swiping, so these buttons are the only way to change tabs.
        mBinding.btnTabLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.listPager.setCurrentItem(0, false);
                setTabUI(0);
            }
        });

        mBinding.btnTabCenter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.listPager.setCurrentItem(1, false);
                setTabUI(1);

                // The center tab logs the same analytics event name with a different value for
                // on-air and archive channels.
                if (Util.isOnAir(mChIdx)) {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Click", "schedule2", "Y");
                } else {
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("LivePlay_Click", "schedule2_a", "Y");
                }
            }
        });

        mBinding.btnTabRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.listPager.setCurrentItem(2, false);
                setTabUI(2);
            }
        });

        // The overlay shown while the keyboard is up dismisses the keyboard when tapped.
        mBinding.layoutKeyboard.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyBoard();
            }
        });

        // Checks run in this order. Text that is blank after trimming shows the empty-input popup.
        // Otherwise more than 100 characters, counted untrimmed, shows the limit popup, so 101
        // characters is rejected. Both popups use a request code that onActivityResult answers by
        // reopening the keyboard.
        mBinding.btnCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //댓글 등록처리.
                if (mBinding.editComment.getText().toString().trim().equals("")) {
                    NoticePopup.startActivityForResult(LiveDetailFragment.this, getString(R.string.notice_popup_comment_error_empty), "notice_popup_icon_type_message", Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD);
                } else if(mBinding.editComment.getText().length() > 100){
                    NoticePopup.startActivityForResult(LiveDetailFragment.this, getString(R.string.notice_popup_onair_comment_error_limit), "notice_popup_icon_type_message", Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD);
                } else {
                    if (mLiveDetailCommentFragment != null) {
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Live_Comment", "Type", "Y");
                        // Posting goes through the comment tab's view model. The input is not
                        // cleared here; it is cleared when the comment tab asks to hide the
                        // keyboard.
                        mLiveDetailCommentFragment.commentViewModel.postComment(mBinding.editComment.getText().toString());
                    }
                }
            }
        });

        mBinding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The commit button turns to the highlight color as soon as any character is
                // present, whitespace included.
                if (charSequence.length() > 0) {
                    mBinding.btnCommit.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                } else {
                    mBinding.btnCommit.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The first tab is styled as selected before any pager exists.
        setTabUI(0);
    }

    /**
     * Public reload. It passes true, so no loading popup is shown and the tabs are rebuilt.
     */
    public void contentsRefreshFragment() {
        requestLiveDetail(true, 0);
    }

    /**
     * With isSetList false, a loading popup is shown and the tabs are left alone. With true, there
     * is no popup and setList rebuilds the pager. position is passed through to setList as an
     * index into the flattened archive list.
     */
    private void requestLiveDetail(final boolean isSetList, int position) {
        if (!isSetList) Util.startLoadingPopup(getActivity());

        apiRequest = new LiveDetail((BaseActivity) getActivity(), mChIdx);
        apiRequest.execute(new LiveDetail.Callback() {
            @Override
            public void onSuccess(LiveDetail.Response data) {
                // The program and episode ids reach the view model before it fetches the first
                // page of other episodes (false means a fresh fetch, not a next page).
                if (data != null) {
                    setDetailInfo(data.liveDetailInfo, data.archiveProgList);
                    viewModel.setProgramId(data.liveDetailInfo.programId);
                    viewModel.setCurrentId(data.liveDetailInfo.episodeId);
                    viewModel.fetchOnairOtherEpisode(false);

                    if (isSetList) {
                        setList(data.liveDetailInfo, position);
                    }
                    //플레이어쪽 공통으로 데이터 관리위함..
                    PlayerManager.I.setArchiveData(data.liveDetailInfo, data.archiveProgList);
                }

                if (!isSetList) {
                    Util.stopLoadingPopup(getActivity());
                }

                // Runs whether or not data was null. On-air channels show the toast when the app
                // option TOAST equals "ON", ignoring case.
                if (Util.isOnAir(mChIdx)) { //온에어 -> 토스트 팝업노출 설정값 체크.
                    if (JTBCNowApplication.getInstance().getAppInfo().OPTION.TOAST.equalsIgnoreCase("ON")) {
                        ViewControlManager.I.showOnAirToastLayout(mBinding.layoutContentsRoot, mChIdx);
                    }
                }
            }

            @Override
            public void onNetworkError() {
                // A failed request only closes the popup this call opened.
                if (!isSetList) {
                    Util.stopLoadingPopup(getActivity());
                }
            }
        });
    }

    private void requestLiveDetail(String chidxParam, final boolean isSetList, int position) {
        if (!isSetList) Util.startLoadingPopup(getActivity());

        LiveDetail apiRequest = new LiveDetail((BaseActivity) getActivity(), chidxParam);
        apiRequest.execute(new LiveDetail.Callback() {
            @Override
            public void onSuccess(LiveDetail.Response data) {
                if (data != null) {
                    setDetailInfo(data.liveDetailInfo, data.archiveProgList);
                    if (isSetList) setList(data.liveDetailInfo, position);

                    PlayerManager.I.setArchiveData(data.liveDetailInfo, data.archiveProgList);
                }

                if (!isSetList) {
                    Util.stopLoadingPopup(getActivity());
                }
            }

            @Override
            public void onNetworkError() {
                if (!isSetList) {
                    Util.stopLoadingPopup(getActivity());
                }
            }
        });
    }

    /**
     * Builds a fresh ShareItem, then sets up the more button, the header, the contents, the
     * program-home link and the title with its badges. It branches on data.chIdx from the
     * response, not on mChIdx. This method only ever hides btnMore; nothing here makes it visible
     * again.
     */
    private void setDetailInfo(final LiveDetailData data, final ArrayList<ArchiveProgramData> archiveProgList) {
        shareItem = new ShareItem();
        // The content URL is fixed for every channel; only the image comes from the response.
        shareItem.setContentURL("https://onair.jtbc.co.kr/");
        shareItem.setImageUrl(data.mainImageUrl);

        // The screen name reported is the fixed prefix followed by the response's chIdx.
        Util.sendFAScreen(getActivity(), "live_detail_onair" + data.chIdx);
        // On air, btnMore stays as it is whenever episodeContents is non-empty. With empty
        // contents, it is hidden for contentsDiv "NW", for an empty programName, or for chIdx
        // "LIVE4".
        if (Util.isOnAir(data.chIdx)) {
            if (Util.isNullofEmpty(data.episodeContents)) {
                if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {//뉴스면
                    mBinding.btnMore.setVisibility(View.GONE);
                } else {
                    if (Util.isNullofEmpty(data.programName)) {//채널젤 아래 숨기기
                        mBinding.btnMore.setVisibility(View.GONE);
                    }

                    if (data.chIdx.equals("LIVE4")) {//jtbc4
                        mBinding.btnMore.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Archive with grpCode "1": if the first archive entry has programContents, btnMore is
            // left as it is. Otherwise it is hidden for "NW", or when that entry has no
            // programName.
            if (data.grpCode.equals("1")) {//클립일때
                if (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programContents)) {
                    //contents가있으면 말풍선노출
                } else {//없음
                    if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {//뉴스면
                        mBinding.btnMore.setVisibility(View.GONE);
                    } else {
                        if (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programName)) {

                        } else {//채널젤 아래 숨기기
                            mBinding.btnMore.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Other archive groups keep btnMore when the first entry has either a programTitle
                // or programContents. Otherwise the same "NW" and programName checks apply.
                if ((archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programTitle)) ||
                        (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programContents))) {

                } else {//contents가 없음.
                    if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {//뉴스면
                        mBinding.btnMore.setVisibility(View.GONE);
                    } else {
                        if (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programName)) {

                        } else {//채널젤 아래 숨기기
                            mBinding.btnMore.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        //말풍선
        mBinding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.layoutContents.getVisibility() == View.VISIBLE) {
                    mBinding.layoutContents.setVisibility(View.GONE);
                    mBinding.btnMore.setImageResource(R.drawable.live_btn_more);
                } else {
                    mBinding.layoutContents.setVisibility(View.VISIBLE);
                    mBinding.btnMore.setImageResource(R.drawable.live_btn_close);
                }
            }
        });

        // The on-air header uses a logo image instead of channel text. LIVE and LIVE2 each get
        // their own logo, and any other on-air index gets the third one.
        if (Util.isOnAir(data.chIdx)) {
            mBinding.iconOnair.setVisibility(View.VISIBLE);
            mBinding.iconChannel.setVisibility(View.GONE);
            mBinding.txtChannelTitle.setVisibility(View.GONE);
            mBinding.imgChannelTitle.setVisibility(View.VISIBLE);
            if (data.chIdx.equals("LIVE")) {
                mBinding.imgChannelTitle.setImageResource(R.drawable.live_ic_logo_jtbc);
            } else if (data.chIdx.equals("LIVE2")) {
                mBinding.imgChannelTitle.setImageResource(R.drawable.live_ic_logo_jtbc2);
            } else {
                mBinding.imgChannelTitle.setImageResource(R.drawable.live_ic_logo_jtbc4);
            }
            mBinding.txtClipTitle.setVisibility(View.GONE);

            mBinding.txtContents.setVisibility(View.VISIBLE);
            if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {
                mBinding.txtContents.setText(data.episodeContents);
            } else {
                mBinding.txtContents.setText(data.episodeContents);
            }
            // The share description is the episode contents, which may be empty.
            shareItem.setContentDescription(data.episodeContents);

            // "NW" content hides the program-home link. Otherwise the link shows programName and
            // opens the program detail for programId.
            if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {//뉴스면
                mBinding.layoutProgramHome.setVisibility(View.GONE);
            } else {
                mBinding.txtProgramHomeTitle.setText(data.programName);
                shareItem.setProgramName(data.programName);
                mBinding.layoutProgramHome.setVisibility(View.VISIBLE);
                mBinding.layoutProgramHome.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        ViewControlManager.I.addProgramDetailView(data.programId);
                    }
                });
            }
        } else {
            // The archive header shows the response's channelTitle as text.
            mBinding.iconOnair.setVisibility(View.GONE);
            mBinding.iconChannel.setVisibility(View.VISIBLE);
            mBinding.imgChannelTitle.setVisibility(View.GONE);
            mBinding.txtChannelTitle.setVisibility(View.VISIBLE);

            mBinding.txtChannelTitle.setText(data.channelTitle);

            // grpCode "1" always hides the clip title. Other groups show the first entry's
            // programTitle when present and also use it as the share title.
            if (data.grpCode.equals("1")) {//클립이면 숨김
                mBinding.txtClipTitle.setVisibility(View.GONE);
            } else {//클립이 아닐때
                if (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programTitle)) {//클립이 아닌데 프로그램 타이틀이 있을때. 노출.
                    mBinding.txtClipTitle.setVisibility(View.VISIBLE);
                    mBinding.txtClipTitle.setText(archiveProgList.get(0).programTitle);
                    shareItem.setContentTitle(archiveProgList.get(0).programTitle);
                } else {
                    mBinding.txtClipTitle.setVisibility(View.GONE);
                }
            }

            if (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programContents)) {
                mBinding.txtContents.setVisibility(View.VISIBLE);

                if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {
                    mBinding.txtContents.setText(archiveProgList.get(0).programContents);
                } else {
                    mBinding.txtContents.setText(archiveProgList.get(0).programContents);
                }

                shareItem.setContentTitle(shareItem.getContentTitle() + archiveProgList.get(0).programContents);
            } else {
                mBinding.txtContents.setVisibility(View.GONE);
            }

            // For archives, the program-home link takes its name and target programId from the
            // first archive entry. Without a name, or for "NW" content, the link is hidden.
            if (data.contentsDiv != null && data.contentsDiv.equals("NW")) {//뉴스면
                mBinding.layoutProgramHome.setVisibility(View.GONE);
            } else {
                if (archiveProgList != null && archiveProgList.size() > 0 && !Util.isNullofEmpty(archiveProgList.get(0).programName)) {
                    mBinding.txtProgramHomeTitle.setVisibility(View.VISIBLE);
                    mBinding.txtProgramHomeTitle.setText(archiveProgList.get(0).programName);
                    shareItem.setProgramName(archiveProgList.get(0).programName);

                    mBinding.layoutProgramHome.setVisibility(View.VISIBLE);
                    mBinding.layoutProgramHome.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            ViewControlManager.I.addProgramDetailView(archiveProgList.get(0).programId);
                        }
                    });
                } else {
                    mBinding.layoutProgramHome.setVisibility(View.GONE);
                }
            }
        }
        // Set on both paths, after the branch-specific share fields.
        shareItem.setChannelTitle(data.channelTitle);

        // Shows the start and end times joined by " ~ ".
        mBinding.txtTime.setText(data.broadSt + " ~ " + data.broadEt);

        // On air, the title is formatted by Util.parseProgramTitle. Archives use the first entry's
        // groupTitle whatever the grpCode. An empty archive list leaves the title as an empty
        // string.
        String txtTitle = "";
        if (Util.isOnAir(data.chIdx)) {
            txtTitle = Util.parseProgramTitle(data.programTitle, data.chIdx, data.episodeTitle, data.broadcastType, data.grpCode);
            shareItem.setContentTitle(Util.parseProgramTitle(data.programTitle, data.chIdx, data.episodeTitle, data.broadcastType, data.grpCode));
        } else {
            if (archiveProgList != null && archiveProgList.size() > 0) {
                if (data.grpCode.equals("1")) {
                    txtTitle = archiveProgList.get(0).groupTitle;
                } else {
                    txtTitle = archiveProgList.get(0).groupTitle;
                }
                shareItem.setContentTitle(archiveProgList.get(0).groupTitle);
            }
        }

        txtTitle = txtTitle.replaceAll(".(?!$)", "$0\u200B");
        mProgramTitle = txtTitle;
        PlayerManager.I.setLiveTitle(mProgramTitle);

        // Image spans for the caption badge and the age badge. Each replaces a single padding
        // space appended to the title.
        CenteredImageSpan is = new CenteredImageSpan(getActivity(), R.drawable.live_ic_caption);
        CenteredImageSpan is2 = new CenteredImageSpan(getActivity(), R.drawable.live_ic_19);

        SpannableString ss = new SpannableString("");

        // On air, only the age badge is used. An empty watchAge gives the plain title, and a null
        // or non-numeric value lands in the catch, which also gives the plain title. An age of 19
        // or more appends three spaces and puts the badge on the last one: "News" (after spacing,
        // length L) becomes length L+3 with the span at L+2. It then sets the text and returns
        // early.
        if (Util.isOnAir(data.chIdx)) {
            try {
                if (data.watchAge.equals("") || data.watchAge.isEmpty()) { //없
                    ss = new SpannableString(txtTitle);
                } else {
                    int age = Integer.valueOf(data.watchAge);
                    if (age >= 19) {//19세.
                        txtTitle = txtTitle + "   ";
                        ss = new SpannableString(txtTitle);
                        ss.setSpan(is2, ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mBinding.txtProgramTitle.setText(ss);
                        return;
                    } else {//19미만
                        ss = new SpannableString(txtTitle);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                ss = new SpannableString(txtTitle);
            }

        } else {
            // For archives, the badges come from the first archive entry. A watchAge that fails to
            // parse leaves ageUse false. With both badges, five spaces are appended: for a title
            // of length L, the caption span covers L+2 and the age span covers L+4, with plain
            // spaces left between them. An empty archive list leaves ss empty, so the title is
            // cleared.
            if (archiveProgList != null && archiveProgList.size() > 0) {//부가정보에 있음.
                //19세
                boolean ageUse = false;

                try {
                    int age = Integer.valueOf(archiveProgList.get(0).watchAge);
                    if (age >= 19) {
                        ageUse = true;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                if (archiveProgList.get(0).supportCaption && ageUse) {//자막과, 19를 둘다 사용하는 경우
                    txtTitle = txtTitle + "     ";
                    ss = new SpannableString(txtTitle);
                    ss.setSpan(is, ss.length() - 3, ss.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(is2, ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (archiveProgList.get(0).supportCaption) { //자막 일때.
                    txtTitle = txtTitle + "   ";
                    ss = new SpannableString(txtTitle);
                    ss.setSpan(is, ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (ageUse) { //19세.
                    txtTitle = txtTitle + "   ";
                    ss = new SpannableString(txtTitle);
                    ss.setSpan(is2, ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else { //둘다 아니다.
                    ss = new SpannableString(txtTitle);
                }
            }
        }
        mBinding.txtProgramTitle.setText(ss);
    }

    private void setList(final LiveDetailData liveDetailData, int index) {
        // Any exception while building or installing the adapter leaves the pager as it was.
        try {
            // A new adapter is built on each call, but it hands back the same three tab fragment
            // instances made in init(). Each created tab gets its own Bundle holding its channel
            // index key.
            mAdapter = new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    Bundle bundle = new Bundle();
                    if (position == 0) {
                        bundle.putString("bundle_key_channel_index", mChIdx);
                        mLiveDetailRecommendChannelFragment.setArguments(bundle);
                        return mLiveDetailRecommendChannelFragment;
                    } else if (position == 1) {
                        bundle.putString("bundle_key_channel_index", mChIdx);
                        mLiveLiveDetailScheduleListFragment.setArguments(bundle);
                        return mLiveLiveDetailScheduleListFragment;
                    } else if (position == 2) {
                        // The comment tab key defaults to "onair". On air, LIVE maps to "onair",
                        // LIVE2 to "onair2" and any other on-air index to "onair4".
                        String channelIndex = "onair";
                        if (Util.isOnAir(mChIdx)) {
                            if (mChIdx.equals("LIVE")) {
                                channelIndex = "onair";
                            } else if (mChIdx.equals("LIVE2")) {
                                channelIndex = "onair2";
                            } else {
                                channelIndex = "onair4";
                            }
                        } else {
                            // For archives, a non-empty contentId wins. Otherwise the entry at
                            // index in the flattened playlist supplies episId for grpCode "1" and
                            // vodFileId for other groups; an index out of range keeps "onair". For
                            // example, index 0, an empty contentId and grpCode "2" give
                            // archiveArr.get(0).vodFileId. Exceptions are swallowed and keep the
                            // default.
                            try {
                                if (mSchedualArrData != null) {
                                    // Calling getArchivePlayList here also re-tags the schedule's
                                    // archive entries in place.
                                    ArrayList<VodData> archiveArr = getArchivePlayList(mSchedualArrData);

                                    if (liveDetailData.grpCode.equals("1")) {
                                        //클립이면.
                                        if (archiveArr != null && archiveArr.size() > index) {
                                            channelIndex = Util.isNullofEmpty(liveDetailData.contentId) ? archiveArr.get(index).episId : liveDetailData.contentId;
                                        }
                                    } else {
                                        //클립이 아니면
                                        if (archiveArr != null && archiveArr.size() > index) {
                                            channelIndex = Util.isNullofEmpty(liveDetailData.contentId) ? archiveArr.get(index).vodFileId : liveDetailData.contentId;
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                            }
                        }

                        bundle.putString("bundle_key_channel_index", channelIndex);
                        mLiveDetailCommentFragment.setArguments(bundle);
                        return mLiveDetailCommentFragment;
                    }

                    // Never reached in practice, because getItemCount limits the positions to 0
                    // through 2.
                    return null;
                }

                @Override
                public int getItemCount() {
                    return 3;
                }
            };

            // After the adapter is installed, the saved tab is restored without user swiping, and
            // the tab bar is restyled to match.
            mBinding.listPager.setAdapter(mAdapter);
            mBinding.listPager.setCurrentItem(savedPage);
            mBinding.listPager.setUserInputEnabled(false);
            setTabUI(savedPage);
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Highlights the chosen tab's text and underline and dims the other two. A position outside 0
     * to 2 changes nothing.
     */
    private void setTabUI(int position) {
        switch (position) {
            case 0:
                mBinding.btnTabLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                mBinding.btnTabCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.lineBottomLeft.setVisibility(View.VISIBLE);
                mBinding.lineBottomCenter.setVisibility(View.INVISIBLE);
                mBinding.lineBottomRight.setVisibility(View.INVISIBLE);
                break;

            case 1:
                mBinding.btnTabLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                mBinding.btnTabRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.lineBottomLeft.setVisibility(View.INVISIBLE);
                mBinding.lineBottomCenter.setVisibility(View.VISIBLE);
                mBinding.lineBottomRight.setVisibility(View.INVISIBLE);
                break;

            case 2:
                mBinding.btnTabLeft.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabCenter.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_83878e));
                mBinding.btnTabRight.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_bb50ff));
                mBinding.lineBottomLeft.setVisibility(View.INVISIBLE);
                mBinding.lineBottomCenter.setVisibility(View.INVISIBLE);
                mBinding.lineBottomRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    //키패드
    @Override
    public void onResume() {
        // The keyboard listener is registered on every resume and removed in onPause, so the two
        // must stay paired.
        super.onResume();
        setKeyBoardLayout();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes every toggle listener registered through KeyboardUtils, not only this
        // fragment's.
        KeyboardUtils.removeAllKeyboardToggleListeners();
    }

    /**
     * adjustResize makes the window shrink above the keyboard. The context is cast to Activity, so
     * this needs the fragment to be attached to an activity context.
     */
    private void setKeyBoardLayout() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils.addKeyboardToggleListener((Activity) getContext(), keyboardListener);
    }

    /**
     * When the keyboard appears, the player's bottom area is hidden and the dismiss overlay is
     * shown. When it disappears, both are reversed. Exceptions are printed and ignored.
     */
    private final KeyboardUtils.SoftKeyboardToggleListener keyboardListener =
            new KeyboardUtils.SoftKeyboardToggleListener() {
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    try {
                        if (isVisible) { //숨김.
                            if (ViewControlManager.I.getCurView() instanceof PlayerView) {
                                ((PlayerView) ViewControlManager.I.getCurView()).setBottomAreaVisible(View.GONE);
                            }

                            mBinding.layoutKeyboard.setVisibility(View.VISIBLE);
                        } else {//보임.
                            if (ViewControlManager.I.getCurView() instanceof PlayerView) {
                                ((PlayerView) ViewControlManager.I.getCurView()).setBottomAreaVisible(View.VISIBLE);
                            }

                            mBinding.layoutKeyboard.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

    private void showKeyBoard() {
        // Posted so it runs on the UI thread after the current message. It re-registers the
        // keyboard listener, closes the on-air toast, focuses the input and asks the input method
        // to show.
        mBinding.editComment.post(() -> {
            setKeyBoardLayout();

            ViewControlManager.I.OnAirToastClose();

            mBinding.editComment.setFocusableInTouchMode(true);
            mBinding.editComment.requestFocus();

            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mBinding.editComment, 0);
        });
    }

    public void hideKeyBoard() {
        // Uses the comment input's window token, so it needs the binding's view to be attached.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBinding.editComment.getWindowToken(), 0);
    }


    //region CHANNEL TAB
    public interface OnChannelDataListener {
        /**
         * Implemented in onCreateView and passed to the recommend-channel tab, which reports its
         * channel list through it.
         */
        void channelDataSuccess(ArrayList<ChannelData> datas);
    }

    //연속재생 관련
    private void resetPlayer(ChannelData data) {
        String chIdx = "";

        // When logged in, the view stack is cleared before the browser activity starts. Otherwise
        // a login popup is shown, and a successful login starts the activity without clearing the
        // stack.
        if ("SOCIAL".equalsIgnoreCase(data.chIdx)) { //jebo면?
            if (JTBCNowApplication.getInstance().isLogin()) {
                ViewControlManager.I.popAllStack();
                Intent intent = new Intent(getActivity(), InAppBrowserPlayerActivity.class);
                intent.putExtra("intent_extra_social_url", data.socialurl);
                startActivity(intent);
            } else {
                ViewControlManager.I.addTwoButtonPopupView(getActivity().getString(R.string.common_login_title), getActivity().getString(R.string.common_popup_login_contents1), "", new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ViewControlManager.I.addLoginView(false, new LoginFragment.LoginFinishCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(getActivity(), InAppBrowserPlayerActivity.class);
                                intent.putExtra("intent_extra_social_url", data.socialurl);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        } else {
            // The comparison ignores case and maps to the same "onair", "onair2" and "onair4" ids
            // that the comment tab uses.
            if ("LIVE".equalsIgnoreCase(data.chIdx) || "LIVE2".equalsIgnoreCase(data.chIdx) || "LIVE4".equalsIgnoreCase(data.chIdx)) {
                if (data.chIdx.equalsIgnoreCase("LIVE")) {
                    chIdx = "onair";
                } else if (data.chIdx.equalsIgnoreCase("LIVE2")) {
                    chIdx = "onair2";
                } else {
                    chIdx = "onair4";
                }

                String vodID = chIdx;
                CommonApiRetrofitClient.INSTANCE.requestOnair(chIdx, new CommonApiRetrofitClient.ResponseVodInfo() {
                    @Override
                    public void success(VodInfo info) {
                        // The requested id is stored on the response because the branches below
                        // compare it with "onair".
                        info._vod_id = vodID;

                        //품질설정
                        String videoQuality = new SharedPreferencesManager(mContext).getVideoQuality();

                        // Logged-in users with a non-empty menu get the stored quality forced to
                        // 480p when demoYn is set, and to 360p otherwise.
                        if (JTBCNowApplication.getInstance().isLogin()) {
                            if (info.menu != null && info.menu.size() > 0) {
                                if (info.demoYn) {//논란계정 480p 설정
                                    new SharedPreferencesManager(mContext).setVideoQuality("480p");
                                } else {//그외계정 360p 설정
                                    new SharedPreferencesManager(mContext).setVideoQuality("360p");
                                }

                                if (info.sources != null) {
                                    // For "onair", the player's source list takes AUTO, 720P, 480P
                                    // and HD in that order, skipping any missing. The play link
                                    // prefers SD, then HD, then ABR_480P. Any other id only tries
                                    // SD, then HD, and sets no source list.
                                    if (info._vod_id.equalsIgnoreCase("onair")) {
                                        if (info.sources.HLS != null) {
                                            //array
                                            ArrayList<VodInfo.FileType> fileTypesArr = new ArrayList<>();
                                            if (info.sources.HLS.AUTO != null) fileTypesArr.add(info.sources.HLS.AUTO); //자동
                                            if (info.sources.HLS.ABR_720P != null) fileTypesArr.add(info.sources.HLS.ABR_720P);
                                            if (info.sources.HLS.ABR_480P != null) fileTypesArr.add(info.sources.HLS.ABR_480P); //480p
                                            if (info.sources.HLS.HD != null) fileTypesArr.add(info.sources.HLS.HD); //360p

                                            PlayerManager.I.setSourcesArrayList(fileTypesArr);

                                            //480p/360p 처리
                                            if (info.sources.HLS.SD != null) {
                                                info._link_url = info.sources.HLS.SD.file;
                                            } else if (info.sources.HLS.HD != null) {
                                                info._link_url = info.sources.HLS.HD.file;
                                            } else if (info.sources.HLS.ABR_480P != null) {
                                                info._link_url = info.sources.HLS.ABR_480P.file;
                                            }
                                        }
                                    } else {
                                        //social류
                                        if (info.sources.HLS != null) {
                                            if (info.sources.HLS.SD != null) {
                                                info._link_url = info.sources.HLS.SD.file;
                                            } else if (info.sources.HLS.HD != null) {
                                                info._link_url = info.sources.HLS.HD.file;
                                            }
                                        }
                                    }
                                }

                            } else {//없으면(demoID)
                                // Logged in with a null or empty menu: for "onair", an empty or
                                // 360p stored quality is raised to 480p and saved. The H264
                                // sources are then preferred over HLS.
                                if (info.sources != null) {
                                    if (info._vod_id.equalsIgnoreCase("onair")) {

                                        if (videoQuality.equalsIgnoreCase("") || videoQuality.equalsIgnoreCase("360p")) {
                                            videoQuality = "480p";
                                            new SharedPreferencesManager(mContext).setVideoQuality(videoQuality);
                                        }

                                        //h264 먼저
                                        if (info.sources.H264 != null) {
                                            //array
                                            ArrayList<VodInfo.FileType> fileTypesArr = new ArrayList<>();
                                            // Missing entries among these three are skipped.
                                            // The loop below then picks the one whose label
                                            // matches the stored quality; if none matches,
                                            // _link_url stays unset.
                                            if (info.sources.H264.AUTO != null) fileTypesArr.add(info.sources.H264.AUTO);
                                            if (info.sources.H264.ABR_720P != null) fileTypesArr.add(info.sources.H264.ABR_720P);
                                            if (info.sources.H264.ABR_480P != null) fileTypesArr.add(info.sources.H264.ABR_480P);

                                            PlayerManager.I.setSourcesArrayList(fileTypesArr);

                                            // The first source whose label matches the stored
                                            // quality, ignoring case, supplies the link. With the
                                            // quality at "480p" and ABR_480P labelled "480p", that
                                            // entry's file is used.
                                            for (int i = 0; i < fileTypesArr.size(); i++) {
                                                if (videoQuality.equalsIgnoreCase(fileTypesArr.get(i).label)) { //원하는 영상.
                                                    info._link_url = fileTypesArr.get(i).file;
                                                    break;
                                                }
                                            }
                                        } else if (info.sources.HLS != null) {
                                            //h264없을때.
                                            if (info.sources.HLS.SD != null) {
                                                info._link_url = info.sources.HLS.SD.file;
                                            } else if (info.sources.HLS.HD != null) {
                                                info._link_url = info.sources.HLS.HD.file;
                                            }
                                        }
                                    } else {
                                        //social류
                                        if (info.sources.HLS != null) {
                                            if (info.sources.HLS.SD != null) {
                                                info._link_url = info.sources.HLS.SD.file;
                                            } else if (info.sources.HLS.HD != null) {
                                                info._link_url = info.sources.HLS.HD.file;
                                            }
                                        }
                                    }
                                }
                            }
                        } else { //비로그인
                            // Guests are always moved to 360p, either from empty or from any other
                            // stored value, and that value is saved.
                            if (videoQuality.equalsIgnoreCase("")) {
                                videoQuality = "360p";
                                new SharedPreferencesManager(mContext).setVideoQuality("360p");
                            } else {
                                if (!videoQuality.equalsIgnoreCase("360p")) {//게스트->로그인 고화질->360p변경
                                    videoQuality = "360p";
                                    new SharedPreferencesManager(mContext).setVideoQuality(videoQuality);
                                }
                            }

                            if (info.sources != null) {
                                if (info._vod_id.equalsIgnoreCase("onair")) {
                                    // Guests get the same HLS source list as logged-in users, but
                                    // the link only falls back from SD to HD, without trying
                                    // ABR_480P.
                                    if (info.sources.HLS != null) {
                                        //array
                                        ArrayList<VodInfo.FileType> fileTypesArr = new ArrayList<>();
                                        if (info.sources.HLS.AUTO != null) fileTypesArr.add(info.sources.HLS.AUTO); //자동
                                        if (info.sources.HLS.ABR_720P != null) fileTypesArr.add(info.sources.HLS.ABR_720P);
                                        if (info.sources.HLS.ABR_480P != null) fileTypesArr.add(info.sources.HLS.ABR_480P); //480p
                                        if (info.sources.HLS.HD != null) fileTypesArr.add(info.sources.HLS.HD); //360p

                                        PlayerManager.I.setSourcesArrayList(fileTypesArr);
                                        if (info.sources.HLS.SD != null) {
                                            info._link_url = info.sources.HLS.SD.file;
                                        } else if (info.sources.HLS.HD != null) {
                                            info._link_url = info.sources.HLS.HD.file;
                                        }
                                    }
                                } else {
                                    //social류
                                    if (info.sources.HLS != null) {
                                        if (info.sources.HLS.SD != null) {
                                            info._link_url = info.sources.HLS.SD.file;
                                        } else if (info.sources.HLS.HD != null) {
                                            info._link_url = info.sources.HLS.HD.file;
                                        }
                                    }
                                }
                            }
                        }

                        // mChIdx must change before init() and requestLiveDetail, because the tabs
                        // and the detail request both read it.
                        mChIdx = data.chIdx;

                        init();

                        // Starts live playback with play type 0, no archive item and a start
                        // position of 0, using an ad URL built for the same inputs.
                        PlayerManager.I.checkPlayForArchive(0, info, null, Util.getAdUrl(0, info, null), 0);

                        requestLiveDetail(true, 0);
                    }

                    @Override
                    public void fail(PlayerConstants.PlayerError e) {
                        // A failed stream lookup shows the player's error view; the channel and
                        // the detail are left unchanged.
                        PlayerManager.I.addErrorView(null, e);
                    }
                });
            } else { //LIVE가 아닌경우
                // Casts the host to MainActivity, so this path needs that activity. The schedule
                // response replaces mSchedualArrData before anything else reads it.
                new LiveDetailScheduleList((MainActivity) getActivity(), data.chIdx).execute(new LiveDetailScheduleList.Callback() {
                    @Override
                    public void onSuccess(LiveDetailScheduleList.Response response) {
                        mSchedualArrData = response.proSchedulList;
                        if (mSchedualArrData != null && mSchedualArrData.size() > 0) {
                            //체널값 넣음.
                            try {
                                // Only when a PlayerView is current does it receive the schedule,
                                // trigger setPlaylist on the current LiveDetailFragment and get
                                // the channel written onto the first archive entry.
                                if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
                                    ((PlayerView) ViewControlManager.I.getCurView()).setArchiveSchedualArrData(mSchedualArrData);

                                    if (ViewControlManager.I.getCurFragment() instanceof LiveDetailFragment) {
                                        try {
                                            ((LiveDetailFragment) ViewControlManager.I.getCurFragment()).setPlaylist();
                                        } catch (Exception e) {
                                        }
                                    }

                                    mSchedualArrData.get(0).archiveProgList.get(0).chIdx = data.chIdx;
                                }

                                // Plays the first archive entry of the first group. If that group
                                // has no archive entries, the resulting exception is swallowed and
                                // nothing plays.
                                PlayerManager.I.getArchivePlayInfo(mSchedualArrData.get(0).archiveProgList.get(0).vodFileId, new ArchiveInfoReq.Callback() {
                                    @Override
                                    public void onSuccess(VodInfo _info) {
                                        // Picks the stream for the stored quality through
                                        // Util.getVodQualityInfo, with the "archive" type.
                                        VodInfo info =Util.getVodQualityInfo(mContext,mSchedualArrData.get(0).archiveProgList.get(0).vodFileId,_info,"archive");

                                        mChIdx = data.chIdx;

                                        init();

                                        // Archive playback uses play type 1 and resumes from the
                                        // entry's currentTime.
                                        PlayerManager.I.checkPlayForArchive(1, info, mSchedualArrData.get(0).archiveProgList.get(0), Util.getAdUrl(1, info, mSchedualArrData.get(0).archiveProgList.get(0)), mSchedualArrData.get(0).archiveProgList.get(0).currentTime);

                                        // requestVodList reads the schedule back from the player
                                        // view to rebuild the schedule adapter before the detail
                                        // reload.
                                        requestVodList(0);
                                        requestLiveDetail(true, 0);
                                    }

                                    @Override
                                    public void onNetworkError() {
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onNetworkError() {
                    }
                });
            }
        }
    }

    //동영상 스케줄리스트
    private void requestSchedual(String chIdx) {
        new LiveDetailScheduleList((MainActivity) getActivity(), chIdx).execute(new LiveDetailScheduleList.Callback() {
            @Override
            public void onSuccess(LiveDetailScheduleList.Response data) {
                final ArrayList<VodData> schedualList = data.proSchedulList;
                if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
                    ((PlayerView) ViewControlManager.I.getCurView()).setArchiveSchedualArrData(schedualList);
                }
                mSchedualArrData = schedualList;

                if (mSchedualArrData != null && mSchedualArrData.size() > 0) {
                    setScheduleList(mSchedualArrData);
                }

                savedPage = mBinding.listPager.getCurrentItem(); //현재포지션 담고

                if (mSchedualArrData.get(0).grpCode != null && mSchedualArrData.get(0).grpCode.equals("1")) {
                    requestLiveDetail(true, 0);
                } else {
                    requestLiveDetail(true, 0);
                }
            }

            @Override
            public void onNetworkError() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The comment error popups use this request code, so the keyboard reopens once they close,
        // whatever the result code.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD) { //댓글등록.
            showKeyBoard();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending detail request keeps its callback from touching views after they
        // are gone.
        super.onDestroyView();

        if (apiRequest != null) {
            apiRequest.cancel();
            apiRequest = null;
        }

        // Detaches the root from its parent, if it has one.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        }

        // Closes any loading popup a request left open.
        Util.stopLoadingPopup(getActivity());
    }

    /**
     * Returns false before init() has created the view model, and also when the playlist has no
     * value or is empty.
     */
    public boolean hasPlayList() {
        return viewModel != null && viewModel.getPlayList().getValue() != null && viewModel.getPlayList().getValue().size() > 0;
    }

    public PlayListViewModel getPlayListViewModel() {
        return viewModel;
    }

    /**
     * Cancels the pending request and closes the popup first. An active player that is not showing
     * an ad or an error view shrinks to mini mode and this screen stays; in any other state the
     * view stack is popped.
     */
    public void onBackPressed() {
        if (apiRequest != null) {
            apiRequest.cancel();
            apiRequest = null;
        }

        Util.stopLoadingPopup(getActivity());

        if (!PlayerManager.I.isPlayerReleased() && !PlayerManager.I.isPlayingAd() && !PlayerManager.I.isShowErrorView()) {
            PlayerManager.I.changeMiniPlayerMode();
        } else {
            ViewControlManager.I.popBackStack();
        }
    }
}
