/*
 * Shows the detail screen for one VOD file. It loads details through VodDetail and fills in the
 * title, date, price and description, a horizontal other-episode strip, a recommendation list and
 * a comment list driven by the inherited commentViewModel. It installs itself as the player's
 * controller callback, so when playback ends it can advance through PlayListViewModel, ask the
 * user to log in, or open voucher-start, collection-consent or voucher-purchase flows chosen by
 * the first menu entry's code. The play list view model is the shared state: its current item
 * drives new detail requests, and its auto-play flag drives the toggle and a stored preference.
 * onActivityCreated fixes the setup order, ending with the first detail request.
 */
package com.garredex.tv.detail.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.controller.IVodControllerListener;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.comment.CommentBaseFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.popupView.VoucherBuyPopup;
import com.garredex.tv.common.util.KeyboardUtils;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.CenteredImageSpan;
import com.garredex.tv.databinding.FragmentVodDetailBinding;
import com.garredex.tv.detail.adapter.DetailRecommendVodListAdapter;
import com.garredex.tv.detail.adapter.OtherEpisodeVodListAdapter;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.VodDetail;
import com.garredex.tv.network.api.VodVoucherInfo;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodDetailData;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.playlist.PlayListViewModel;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.garredex.tv.videosetting.data.ShareItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds on the comment base fragment, which supplies commentViewModel and the comment list and
 * empty-list adapters used here; mVodDetailData stays null until the first detail response
 * arrives.
 */
public class VodDetailFragment extends CommentBaseFragment {

    private FragmentVodDetailBinding mBinding;

    private OtherEpisodeVodListAdapter otherEpisodeVodAdapter;
    private DetailRecommendVodListAdapter mAdapterRecommendVod;
    /**
     * Recommendation list from the latest detail response, replaced on each successful request.
     */
    private ArrayList<VodData> mArrRecommentVod;
    private SharedPreferencesManager mPm;
    private PlayListViewModel playListViewModel;

    /**
     * Program and episode ids come only from the arguments and are never updated afterwards,
     * unlike mVodFileId.
     */
    private String mProgramId;
    private String mEpisodeId;

    /**
     * Set from the arguments, then overwritten whenever the play list's current item changes, so
     * later detail requests follow what is playing; a leading N switches the layout to the news
     * form in the two news checks.
     */
    private String mVodFileId;

    /**
     * Null until setDetailInfo runs; setPurchasedUi and onCreateView both check for that case.
     */
    private VodDetailData mVodDetailData = null;
    /**
     * True while the scroll-to-top button is slid into view, so the slide-in animation starts only
     * once per move away from the top.
     */
    private boolean mIsShowScrollBtn;
    /**
     * Built in setDetailInfo and handed to the settings view in showSettingLayout.
     */
    private ShareItem shareItem;
    /**
     * Refreshed from the player at every playback end; the dialog listeners created in playEnded
     * read it later, when they are tapped.
     */
    VodInfo curVodInfo;


    /**
     * Installed into PlayerManager by init, so the player calls back here for previous and next,
     * for end of playback and for the saved-position prompt.
     */
    private final IVodControllerListener vodControllerCallback = new IVodControllerListener() {

        @Override
        public void playPrev() {
            playListViewModel.playPrev();
        }

        @Override
        public void playNext() {
            playListViewModel.playNext();
        }

        // For a logged-out user, a preview ending asks for login and any other ending advances
        // when auto-play is on; for a logged-in user, the first menu code selects a voucher-start
        // dialog, a consent screen, or the purchase alert for previews. Only the two logged-in
        // paths that may auto-play return early, so every other path reaches the closing step that
        // returns a popup player to its panel.
        @Override
        public void playEnded() {
            curVodInfo = PlayerManager.I.getVodInfo();
            if (!JTBCNowApplication.getInstance().isLogin()) {
                // Portrait is forced on every logged-out ending, whether or not the login prompt
                // follows.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (curVodInfo.preview) { // 미리보기 일때
                    ViewControlManager.I.addButtonDialogView(getString(R.string.common_login_title), getString(R.string.common_popup_login_contents2), "", new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // After a successful login this resets the current view and reloads
                            // details so the voucher state matches the account, then plays after a
                            // one-second delay posted on the buy button.
                            ViewControlManager.I.addLoginView(true, () -> {
                                ViewControlManager.I.resetCurView(false);
                                requestVodDetail();
                                mBinding.btnBuy.postDelayed(() -> playAfterLogin(), 1000);
                            });
                        }
                    });
                    // Taps on the player background are disabled while the login prompt is shown.
                    PlayerManager.I.setBackgroundClickable(false);
                } else if ((boolean) playListViewModel.getAutoPlay().getValue()) {
                    // Unlike the logged-in paths, this one advances without checking whether the
                    // current item is the last.
                    playNext();
                }
            } else {
                // With no menu entries there is nothing to open or buy, so the only action is to
                // advance, when auto-play is on and another item follows.
                if (curVodInfo == null || curVodInfo.menu == null || curVodInfo.menu.size() <= 0) { // vod 금액정보 없음
                    if (((boolean) playListViewModel.getAutoPlay().getValue()) && !playListViewModel.isLastIndex()) {
                        playNext();
                    }
                    return;
                } else { // vod 금액정보 있음
                    // The codes REQUIRED_OPEN and OA_REQUIRED_OPEN lead to a one-button dialog
                    // whose button opens the voucher start view with the first menu entry's
                    // parameters.
                    if (isRequiredOpened(curVodInfo)) { // 바우처 있음
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ViewControlManager.I.addButtonDialogView(getString(R.string.common_voucher_start_title), getString(R.string.player_error_open_voucher), "", new OnSingleClickListener() {

                            @Override
                            public void onSingleClick(View v) {

                                ViewControlManager.I.addVoucherStartView(false, curVodInfo._vod_id, curVodInfo.menu.get(0).parameters, (bundle) -> {
                                });
                            }
                        });
                    } else if (isAllowCollectOpen(curVodInfo)) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // The consent view is added only when the first menu entry carries
                        // parameters; otherwise the orientation change is the only visible effect.
                        if (curVodInfo.menu.get(0).parameters != null) {
                            String lockData = curVodInfo.menu.get(0).parameters;
                            // Passes whether the main player frame is currently visible, together
                            // with the VOD id and the menu parameters.
                            ViewControlManager.I.addPayAllow(((MainActivity) getActivity()).getMainPlayerFrame().getVisibility() == View.VISIBLE, curVodInfo._vod_id, lockData, (bundle) -> {
                            });
                        }
                    } else if (curVodInfo.preview) {
                        // A logged-in preview whose code matched neither flow falls through to the
                        // voucher purchase alert.
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        vodVoucherInfoAlertCall();
                    } else {
                        // Any other code, such as the AVAILABLE codes, means playback was allowed,
                        // so the only step left is auto-play.
                        if (((boolean) playListViewModel.getAutoPlay().getValue()) && !playListViewModel.isLastIndex()) {
                            playNext();
                        }
                        return;
                    }
                }
            }

            // A popup-mode player is returned to its panel so that the dialog or screen just
            // opened is seen with the detail page.
            if (PlayerManager.I.isPopup())
                PlayerManager.I.returnPanel();
        }

        @Override
        public void showSavedPositionView(long position) {
            // Forwards the position to the player manager, which shows the
            // resume-from-saved-position view.
            PlayerManager.I.addSavedPositionView(position);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod_detail, container , false);

        // Only true when the view is recreated after details were already loaded; on a first
        // creation the comments are fetched after the detail response instead.
        if(mVodDetailData != null) {
            commentViewModel.fetchCommentList(mVodDetailData.episodeId, null, 10);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments must be read first because newsFirstCheck and requestVodDetail use mVodFileId,
        // and init must come before setUiResource, which uses mPm and playListViewModel.
        getIntentData();
        init();
        setKeyBoardLayout();
        setUiResource();
        newsFirstCheck();
        requestVodDetail();
        Util.sendFAScreen(getActivity(), "vod_detail");
    }

    /**
     * Called from init here; every observer uses the view lifecycle owner, so it is removed along
     * with the view.
     */
    @Override
    public void initViewModel() {

        super.initViewModel();
        commentViewModel.isEmptyList().observe(getViewLifecycleOwner(), aBoolean -> {
            if(aBoolean) {
                // The empty-list adapter is created on the first empty result and then only
                // refreshed on later ones.
                if(getEmptyAdapter() == null) {
                    setCommentEmptyList(mBinding.listViewComment);
                }
                getEmptyAdapter().notifyDataSetChanged();
            }
        });

        commentViewModel.getShowKeyboard().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                showKeyBoard();
            } else {
                hideKeyBoard();
            }
        });

        // Single-item updates are ignored until the comment list adapter exists.
        commentViewModel.getUpdateSeq().observe(getViewLifecycleOwner(), item -> {
            if(getCommentListAdapter() == null) return;

            getCommentListAdapter().updateItem(item);
        });

        // Each list delivery ends the loading popup, creates the adapter on first use, shows the
        // footer only when the view model reports a further page, and clears the keyboard and
        // input box, so a refresh after posting also resets the input.
        commentViewModel.getCommentList().observe(getViewLifecycleOwner(), commentData -> {
            Util.stopLoadingPopup(getActivity());

            if(getCommentListAdapter() == null) {
                setCommentList(mBinding.listViewComment);
            }

            getCommentListAdapter().setUseFooter(commentViewModel.getExistNext());
            getCommentListAdapter().updateList(commentData);


            hideKeyBoard();

            mBinding.editComment.setText("");
        });
        // Scoped to this fragment, so the play list and auto-play flag last as long as the
        // fragment does.
        playListViewModel = new ViewModelProvider(this).get(PlayListViewModel.class);
        playListViewModel.getAutoPlay().observe(getViewLifecycleOwner(), recentAutoPlay -> {
            if (recentAutoPlay) {
                mBinding.iconRoop.setImageResource(R.drawable.vod_ic_continuous_on);
                mBinding.txtRoopPlay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bb50ff));
            } else {
                mBinding.iconRoop.setImageResource(R.drawable.vod_ic_continuous_off);
                mBinding.txtRoopPlay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_797d84));
            }

            // Stores the flag, so setUiResource restores it through mPm.isRoopPlay the next time
            // the screen is built.
            mPm.setRoopPlay(recentAutoPlay);
        });

        // Each new current item updates the shared playing info, asks the player for the
        // other-episode list of that file and switches mVodFileId; details are reloaded only while
        // the player is not in popup mode.
        playListViewModel.getCurVodData().observe(getViewLifecycleOwner(), curVodData -> {
            ViewControlManager.I.updateCurrentPlayingInfo(curVodData);
            PlayerManager.I.requestOtherEpisode(curVodData.vodFileId);
            mVodFileId = curVodData.vodFileId;
            if (!PlayerManager.I.isPopup())
                requestVodDetail();
        });
    }

    /**
     * When the fragment has no arguments, all three ids stay null.
     */
    private void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVodFileId = bundle.getString("intent_extra_vod_file_id");
            mEpisodeId = bundle.getString("intent_extra_episode_id");
            mProgramId = bundle.getString("intent_extra_program_id");
        }
    }

    /**
     * mPm must exist before initViewModel, because the auto-play observer writes to it.
     */
    private void init() {
        mPm = new SharedPreferencesManager(getContext());
        initViewModel();
        // Replaces any callback the player manager held before, so end-of-playback handling
        // follows the latest detail fragment.
        PlayerManager.I.vodControllerCallback = vodControllerCallback;
    }

    private void setUiResource() {
        LoggingUtil.INSTANCE.debug();

        //scroll top
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        // The button starts pushed down by the distance dimension; the scroll listener slides it
        // in and out.
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FirebaseAnalyticsUtil.INSTANCE.logEvent("Button_Click","Going_Top","Y" );

                // fling(0) cuts short any fling still in progress before scrollY is animated back
                // to zero.
                mBinding.listMain.fling(0);
                ObjectAnimator.ofInt(mBinding.listMain, "scrollY",  0).start();
            }
        });

        // Only flips the view model flag; the auto-play observer updates the icon, the text color
        // and the stored preference.
        mBinding.layoutRoop.setOnClickListener(v -> playListViewModel.switchAutoPlay());

        //더보기, 접기 버튼
        mBinding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the description area and swaps the button between its more and close
                // images.
                if(mBinding.layoutContents.getVisibility() == View.VISIBLE)
                {
                    mBinding.layoutContents.setVisibility(View.GONE);

                    mBinding.btnMore.setImageResource(R.drawable.live_btn_more);
                }
                else{
                    mBinding.layoutContents.setVisibility(View.VISIBLE);
                    mBinding.btnMore.setImageResource(R.drawable.live_btn_close);
                }
            }
        });

        mBinding.btnBuy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPurchasedPopup();
                FirebaseAnalyticsUtil.INSTANCE.logEvent("VodPlay_Click","purchase","Y" );
            }
        });

        mBinding.btnCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Whitespace-only input opens a notice with the keyboard request code, and
                // onActivityResult reopens the keyboard when that notice closes.
                if(mBinding.editComment.getText().toString().trim().equals("")){
                    NoticePopup.startActivityForResult(VodDetailFragment.this, getString(R.string.notice_popup_comment_error_empty), "notice_popup_icon_type_message", Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD);
                    return;
                }
                // The 400-character limit counts the untrimmed text, so surrounding spaces count:
                // 398 letters plus three spaces is rejected.
                if(mBinding.editComment.getText().length() > 400){
                    NoticePopup.startActivityForResult(VodDetailFragment.this, getString(R.string.notice_popup_comment_error_limit), "notice_popup_icon_type_message", Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD);
                    return;
                }
                commentViewModel.postComment(mBinding.editComment.getText().toString());
            }
        });
        mBinding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit button turns the accent color for any character at all, including
                // spaces only.
                if(s.length() > 0)
                {
                    mBinding.btnCommit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bb50ff));
                }
                else
                {
                    mBinding.btnCommit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        mBinding.listMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // At the top the button slides out on every callback; away from it, it slides
                    // in only once. Scrolling from 0 to 120 to 240 starts a single slide-in at
                    // 120, and going back to 0 clears the flag so the next move away slides it in
                    // again.
                    if (scrollY == 0) {
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                        mIsShowScrollBtn = false;
                    }
                    else {
                        if (!mIsShowScrollBtn) {
                            ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY", 0).setDuration(300).start();
                            mIsShowScrollBtn = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The overlay is shown only while the keyboard is up (see setKeyBoardLayout), so tapping
        // outside the input closes it.
        mBinding.layoutKeyboard.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyBoard();
            }
        });

        // Restores the saved auto-play flag; the observer then writes the same value back to
        // preferences.
        playListViewModel.setAutoPlay(mPm.isRoopPlay());
    }

    /**
     * Pauses playback, then reads the VodInfo from the current view when it is a PlayerView,
     * falling back to the player manager's VodInfo. Logged-out users are sent to login and the
     * method runs again afterwards. Logged-in users get an already-has-voucher notice for the
     * AVAILABLE codes, a confirm-then-voucher-start popup for the required-open codes, the consent
     * view for the allow-collect code, and the purchase alert otherwise.
     */
    public void showPurchasedPopup() {
        LoggingUtil.INSTANCE.debug();
        PlayerManager.I.playerPause();
        VodInfo currentVodInfo;
        try {
            // Any exception from the lookup or the cast, for example when the current view is not
            // a player, falls back to the player manager.
            PlayerView playerView = (PlayerView) ViewControlManager.I.getCurView();
            currentVodInfo = playerView.getVodInfo();
        } catch (Exception e) {
            currentVodInfo = PlayerManager.I.getVodInfo();
        }
        final VodInfo vodInfo = currentVodInfo;

        if (!JTBCNowApplication.getInstance().isLogin()) {
            // After login a current player view is reset, a loading popup is held for 500 ms, then
            // the buy button is refreshed and the method calls itself again, now on the logged-in
            // path.
            ViewControlManager.I.addLoginView(((MainActivity) getActivity()).getMainPlayerFrame().getVisibility() == View.VISIBLE, () -> {
                if(ViewControlManager.I.getCurViewInfo() != null && ViewControlManager.I.getCurViewInfo().isPlayer){
                    ViewControlManager.I.resetCurView(false);
                }

                Util.startLoadingPopup(getActivity());
                new Handler().postDelayed(() -> {
                    Util.stopLoadingPopup(getActivity());

                    setPurchasedUi();
                    showPurchasedPopup();
                }, 500);

            });
        } else {
            // Without menu entries the voucher codes can't be checked, so the purchase alert is
            // shown directly.
            if (vodInfo == null || vodInfo.menu == null || vodInfo.menu.size() <= 0) {
                vodVoucherInfoAlertCall();
            } else {
                if (hasVoucher(vodInfo)) {
                    ViewControlManager.I.addButtonDialogView("", getString(R.string.notice_popup_comment_has_voucher), "notice_popup_icon_type_notice", null);
                } else {
                    if (isRequiredOpened(vodInfo)) {
                        ViewControlManager.I.addTwoButtonPopupView(getString(R.string.common_voucher_start_title), getString(R.string.common_popup_vocher_start), "", new OnSingleClickListener() {

                            @Override
                            public void onSingleClick(View v) {
                                // The confirm popup is popped before the voucher start view is
                                // added.
                                ViewControlManager.I.popPopupStack();
                                if (vodInfo.menu.get(0).parameters != null) {
                                    String lockData = vodInfo.menu.get(0).parameters;
                                    ViewControlManager.I.addVoucherStartView(false, vodInfo._vod_id, lockData, bundle -> {
                                    });
                                }
                            }
                        });
                    } else if (isAllowCollectOpen(vodInfo)) {
                        if (vodInfo.menu.get(0).parameters != null) {
                            String lockData = vodInfo.menu.get(0).parameters;
                            ViewControlManager.I.addPayAllow(((MainActivity) getActivity()).getMainPlayerFrame().getVisibility() == View.VISIBLE, vodInfo._vod_id, lockData, (bundle) -> {
                            });
                        }

                    } else {
                        vodVoucherInfoAlertCall();
                    }
                }
            }
        }
    }

    /**
     * A loading popup stays up until the request succeeds or fails. setDetailInfo has to run
     * before the episode list and the comment fetch because both read mVodDetailData.
     */
    private void requestVodDetail() {
        LoggingUtil.INSTANCE.debug();
        Util.startLoadingPopup(getActivity());
        new VodDetail((BaseActivity) getActivity(), mVodFileId).execute(new VodDetail.Callback() {
            @Override
            public void onSuccess(VodDetail.Response response) {
                if (response != null) {

                    mArrRecommentVod = response.recommendVodList;

                    setDetailInfo(response);
                    // Passes mEpisodeId from the arguments, not the episode of the file now
                    // playing.
                    setOtherEpisodeList(mEpisodeId, response.replayEpisodeList);
                    setRecommendVodList(mArrRecommentVod);

                    commentViewModel.fetchCommentList(mVodDetailData.episodeId, null, 10);
                }
                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    /**
     * Hides the section when the list is empty. Otherwise it takes the first entry whose file id
     * matches mVodFileId or whose episode id matches the loaded detail, hands the list to the view
     * model and scrolls to that entry. For a list A, B, C with mVodFileId equal to B's file id,
     * the index is 1.
     */
    private void setOtherEpisodeList(String episodeId, ArrayList<VodData> arrVodData) {

        if (arrVodData == null || arrVodData.size() == 0) {
            mBinding.layoutOtherEpisode.setVisibility(View.GONE);
            return;
        }

        // 클릭된 에피소드 아이디 체크
        int playIndex = -1;
        for (int i = 0; i < arrVodData.size(); i++) {
            if (arrVodData.get(i).vodFileId.equals(mVodFileId) || arrVodData.get(i).episodeId.equals(mVodDetailData.episodeId)) {
                playIndex = i;
                break;
            }
        }

        if (playIndex < 0) {
            // With no match, the overload taking the episode and program ids is used instead of an
            // index.
            playListViewModel.setPlayList(arrVodData, mEpisodeId, mProgramId);
        } else {
            playListViewModel.setPlayList(arrVodData, playIndex, 2);
        }

        int finalPlayIndex = playIndex;
        otherEpisodeVodAdapter = new OtherEpisodeVodListAdapter(getContext(), arrVodData, finalPlayIndex < 0 ? mEpisodeId : arrVodData.get(finalPlayIndex).episodeId, new OnSingleClickListener() {
            public void onSingleClick(View v) {
                // The clicked position is read from the view tag stored under key -1000.
                int index = (int) v.getTag(-1000);

                if (index == finalPlayIndex) // 현재와 클릭된 에피소드가 같다면 return
                    return;

                playListViewModel.playOtherEpisode(index);
            }
        });

        mBinding.listViewOtherEpisode.setNestedScrollingEnabled(false);
        mBinding.listViewOtherEpisode.setHasFixedSize(false);
        // The item animator is removed, so list updates show without change animations.
        mBinding.listViewOtherEpisode.setItemAnimator(null);
        mBinding.listViewOtherEpisode.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.listViewOtherEpisode.setAdapter(otherEpisodeVodAdapter);
        mBinding.listViewOtherEpisode.scrollToPosition(finalPlayIndex);

        // Runs after the play list is set, so the player's previous and next controls reflect the
        // new list.
        PlayerManager.I.setPlayerIndex(hasPlayList(), isFirstIndex(), isLastIndex());
    }

    /**
     * Hidden when empty. Clicks mark the player released and open a clip detail when vodType is
     * CLIP, or a VOD detail otherwise; the program name opens the program page.
     */
    private void setRecommendVodList(ArrayList<VodData> arrVodData) {
        if (arrVodData == null || arrVodData.size() == 0) {
            mBinding.listViewRecommend.setVisibility(View.GONE);
            return;
        }

        mAdapterRecommendVod = new DetailRecommendVodListAdapter(getContext(), this , arrVodData, new DetailRecommendVodListAdapter.OnClickListener() {

            @Override
            public void OnItemClick(VodData vodData) {
                PlayerManager.I.setReleased(true);
                if (vodData.vodType.equals("CLIP"))
                    ViewControlManager.I.addClipDetailView(vodData);
                else
                    ViewControlManager.I.addVodDetailView(vodData);
                FirebaseAnalyticsUtil.INSTANCE.logEvent("VodPlay_View","recommend","VodPlay_Recommend_"+vodData.vodFileId);
            }

            @Override
            public void OnProgramName(VodData vodData) {
                ViewControlManager.I.addProgramDetailView(vodData.programId);
            }
        });

        mBinding.listViewRecommend.setNestedScrollingEnabled(false);
        mBinding.listViewRecommend.setHasFixedSize(false);
        mBinding.listViewRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listViewRecommend.setAdapter(mAdapterRecommendVod);
    }

    private void setDetailInfo(VodDetail.Response response) {
        // Sets player type 2, the same value that showSettingLayout passes as the play type.
        PlayerManager.I.setPlayerType(2);
        mVodDetailData = response.vodDetail;
        // Both link fields get the same vodid deep link built from the file id.
        shareItem = new ShareItem(mVodDetailData.homepageLinkUrl, mVodDetailData.vodTitleView, mVodDetailData.imgFileUrl, mVodDetailData.episodeContents, "", "", "", mVodDetailData.programTitle, "",
                String.format("jtbctv://voddetail?vodid=%s",mVodDetailData.vodFileId),String.format("jtbctv://voddetail?vodid=%s",mVodDetailData.vodFileId),mVodDetailData.vodFileId);

        // Inserts a zero-width space after every character except the last, so a long title can
        // wrap anywhere; "AB C" becomes A, ZWSP, B, ZWSP, space, ZWSP, C.
        String title = mVodDetailData.vodTitleView.replaceAll(".(?!$)", "$0\u200B");

        CenteredImageSpan imageSpan1 = new CenteredImageSpan(getContext(), R.drawable.live_ic_caption);
        CenteredImageSpan imageSpan2 = new CenteredImageSpan(getContext(), R.drawable.live_ic_19);
        boolean captionShow = mVodDetailData.supportCaption;
        boolean adultShow = (mVodDetailData.adultYN.equals("Y"));

        SpannableString sp;
        // Spaces are appended and image spans replace single spaces. For a processed title of
        // length L with both icons, five spaces give length L+5, with the caption icon on index
        // L+2 and the adult icon on the last index, L+4. With one icon, three spaces are added and
        // the icon sits on the last of them.
        if(captionShow && adultShow) {
            title += "     ";
            sp = new SpannableString(title);
            sp.setSpan(imageSpan1, sp.length() - 3, sp.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(imageSpan2, sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if(captionShow) {
            title += "   ";
            sp = new SpannableString(title);
            sp.setSpan(imageSpan1, sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if(adultShow) {
            title += "   ";
            sp = new SpannableString(title);
            sp.setSpan(imageSpan2, sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            sp = new SpannableString(title);
        }

        mBinding.txtTitle.setText(sp);
        mBinding.txtDate.setText(mVodDetailData.broadcastDate);
        mBinding.txtPrice.setText(mVodDetailData.price);

        mBinding.txtContents.setText(mVodDetailData.episodeContents);
        mBinding.txtProgramHome.setText(R.string.vod_detail_episode_list);
        mBinding.txtProgramHome.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.addProgramDetailView(mVodDetailData.programId,mVodDetailData.contentsDiv);
                ViewControlManager.I.OnAirToastClose();

            }
        });


        mBinding.txtOtherEpisodeCount.setText("(" + response.clipVodCnt + ")");

        // The price is copied to the player manager so the player side has it too.
        PlayerManager.I.price = mVodDetailData.price;

        // Buy state is set before newsSecondCheck, so the news layout overrides the buy button and
        // the price styling.
        setPurchasedUi();

        newsSecondCheck();


    }

    /**
     * Reads voucher state from the player manager's VodInfo, not from the detail data. A free
     * price hides the button. A held voucher greys out the button and strikes through the price;
     * otherwise the button turns accent-colored and every paint flag on the price is cleared, not
     * just the strike-through.
     */
    private void setPurchasedUi() {
        LoggingUtil.INSTANCE.debug();
        // With no details loaded yet, the button is shown and styled by voucher state alone.
        if(mVodDetailData != null && mVodDetailData.price.equals("무료")){
            mBinding.btnBuy.setVisibility(View.GONE);
        }else {
            mBinding.btnBuy.setVisibility(View.VISIBLE);
            if(hasVoucher(PlayerManager.I.getVodInfo())){
                mBinding.btnBuy.setClickable(false);
                mBinding.btnBuy.setBackgroundColor(getResources().getColor(R.color.color_aaaaaa));
                mBinding.txtPrice.setPaintFlags(mBinding.txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                mBinding.btnBuy.setClickable(true);
                mBinding.btnBuy.setBackgroundColor(getResources().getColor(R.color.color_bb50ff));
                mBinding.txtPrice.setPaintFlags(0);
            }
        }
    }

    /**
     * Resize mode makes the layout shrink above the keyboard. The toggle listener hides the
     * player's bottom area while the keyboard is up and shows the overlay used to dismiss it.
     */
    private void setKeyBoardLayout() {
        LoggingUtil.INSTANCE.debug();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils.addKeyboardToggleListener((Activity) getContext(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                try {
                    if (isVisible) {
                        if(ViewControlManager.I.getCurView() instanceof PlayerView)
                            ((PlayerView)ViewControlManager.I.getCurView()).setBottomAreaVisible(View.GONE);
                        mBinding.layoutKeyboard.setVisibility(View.VISIBLE);
                    } else {
                        if(ViewControlManager.I.getCurView() instanceof PlayerView)
                            ((PlayerView)ViewControlManager.I.getCurView()).setBottomAreaVisible(View.VISIBLE);
                        mBinding.layoutKeyboard.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posted so that focus and showSoftInput run after any pending layout of the input box.
     */
    private void showKeyBoard() {
        mBinding.editComment.post(new Runnable() {
            @Override
            public void run() {
                mBinding.editComment.setFocusableInTouchMode(true);
                mBinding.editComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(MainActivity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.editComment, 0);
            }
        });
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(MainActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.editComment.getWindowToken(), 0);
    }

    /**
     * Reloads details only when the current file is in the play list; an empty or missing list
     * does nothing.
     */
    public void contentsRefreshFragment() {
        List<VodData> playList = playListViewModel.getPlayList().getValue();
        if(playList != null && playList.size() > 0) {
            for (VodData vodData : playList) {
                if(vodData.vodFileId.equals(mVodFileId)) {
                    requestVodDetail();
                    break;
                }
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the code used by the empty and over-length comment notices is handled; it reopens
        // the keyboard.
        switch (requestCode) {
            case Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD:
                showKeyBoard();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the root from its parent so the same view instance is not left attached
        // elsewhere.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        }

        Util.stopLoadingPopup(getActivity());
    }



    /** 바우처 정보 alert 호출 */
    private void vodVoucherInfoAlertCall() {
        // A popup player is returned to its panel first. The voucher description is then fetched
        // and the purchase popup opens with the VOD id, the price and that description; any
        // exception while opening it is caught after the loading popup has already been stopped.
        Util.startLoadingPopup(getActivity());

        if (PlayerManager.I.isPopup()) PlayerManager.I.returnPanel(false);

        new VodVoucherInfo((BaseActivity) getActivity(), "android").execute(new VodVoucherInfo.Callback() {
            @Override
            public void onSuccess(VodVoucherInfo.Response response) {
                Util.stopLoadingPopup(getActivity());
                try {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("vodId", mVodFileId);
                    data.put("price", mVodDetailData.price);
                    data.put("info", response.description);
                    VoucherBuyPopup.startActivityForResult((BaseActivity) getContext(), data);
                } catch (Exception e) {
                }
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
                // A failed request shows the wide network-error notice instead.
                NoticeWidePopup.startActivityForResult(getActivity(), getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
            }
        });
    }


    /**
     * News items, marked by a leading N, have their date and price labels blanked before details
     * arrive, so labels for the normal layout never show.
     */
    private void newsFirstCheck(){
        LoggingUtil.INSTANCE.debug();
        if (! mVodFileId.startsWith("N") ){ return; }
            mBinding.txtDateName.setText("");
            mBinding.txtPriceName.setText("");
    }

    /**
     * The date label shows the reporters joined with ", ", so entries R1 and R2 give "R1, R2". The
     * price row gets a fixed label and the service time, the buy button is hidden, and the
     * strike-through is cleared. This runs after setPurchasedUi, so it overrides that styling.
     */
    private void newsSecondCheck(){
        //방송일==기자편집인
        if (! mVodFileId.startsWith("N") ){ return; }

        String reporter="";
        for(int i=0; i< mVodDetailData.reporter.size(); i++){
            if ( i ==0 ) {
                reporter+=  mVodDetailData.reporter.get(i); }
            else { reporter+=  ", "+mVodDetailData.reporter.get(i);}

        }

        mBinding.txtDateName.setText(reporter);
        mBinding.txtDate.setText("");

        //가격 입력
        mBinding.txtPriceName.setText("입력");
        mBinding.txtPrice.setText(DateFormatChange(mVodDetailData.serviceDt));
        mBinding.txtPrice.setTextColor(getResources().getColor(R.color.color_797d84));

        mBinding.btnBuy.setVisibility(View.GONE);

         mBinding.txtContents.setText(mVodDetailData.vodTitleView);
         mBinding.txtOtherEpisodeTitle.setText(mVodDetailData.programTitle +" 다시보기");
         mBinding.txtPrice.setPaintFlags(0);
    }

    /**
     * Registers the share item with the settings helper, then shows a bottom sheet, or a
     * right-side panel when the player is fullscreen.
     */
    public void showSettingLayout() {
        LoggingUtil.INSTANCE.debug();
        Bundle bundle = new Bundle();
        VideoSettingUtil.INSTANCE.setShareItem(shareItem);
        bundle.putInt("bundle_key_play_type", 2);
        bundle.putBoolean("bundle_key_caption_use", PlayerManager.I.isUseCaption());

        if (!PlayerManager.I.isPlayerFullscreen()) {
            VideoSettingUtil.INSTANCE.showSettingBottomView(getContext(), bundle);
        } else {
            VideoSettingUtil.INSTANCE.showSettingRightView(getContext(), bundle, getParentFragmentManager());
        }
    }



    /**
     * Only the first menu entry is checked; a null VodInfo or an empty menu counts as no voucher.
     */
    private boolean hasVoucher(VodInfo vodInfo) {
        if (vodInfo == null || vodInfo.menu == null || vodInfo.menu.size() <= 0) {
            return false;
        }
        return vodInfo.menu.get(0).code.equals("AVAILABLE") || vodInfo.menu.get(0).code.equals("AVAILABLE_WITH_AD");
    }

    /**
     * Callers check first that the menu has an entry, because only entry zero is read here.
     */
    public boolean isRequiredOpened(VodInfo vodInfo) {
        return vodInfo.menu.get(0).code.equals("REQUIRED_OPEN") || vodInfo.menu.get(0).code.equals("OA_REQUIRED_OPEN");
    }


    /**
     * A null code counts as not allowing collection.
     */
    public boolean isAllowCollectOpen(VodInfo vodInfo) {
        return vodInfo.menu.get(0).code != null && vodInfo.menu.get(0).code.equals("REQUIRED_ALLOW_COLLECT_OPEN");

    }

    public boolean isFirstIndex() {
        return playListViewModel.isFirstIndex();
    }

    public boolean isLastIndex() {
        return playListViewModel.isLastIndex();
    }

    /**
     * True only when the play list exists and has at least one entry.
     */
    public boolean hasPlayList () { return (playListViewModel.getPlayList().getValue() != null && playListViewModel.getPlayList().getValue().size() > 0) ; }

    public PlayListViewModel getPlayListViewModel() { return playListViewModel; }


    /**
     * Expects at least twelve characters in the form YYYYMMDDhhmm and returns "YYYY.MM.DD hh:mm".
     */
    private String DateFormatChange(String date){

         return (date.substring(0, 4)+ "." + date.substring(4, 6) + "."+date.substring(6, 8) +" "+ date.substring(8, 10) + ":"  + date.substring(10, 12));
    }


    /**
     * Leaves the screen when the player is released, playing an ad or showing its error view;
     * otherwise back shrinks playback to the mini player and the screen stays.
     */
    public void onBackPressed() {
        Util.stopLoadingPopup(getActivity());
        if (PlayerManager.I.isPlayerReleased() || PlayerManager.I.isPlayingAd() || PlayerManager.I.isShowErrorView()) {
            ViewControlManager.I.popBackStack();
        } else {
            PlayerManager.I.changeMiniPlayerMode();
        }
    }
}
