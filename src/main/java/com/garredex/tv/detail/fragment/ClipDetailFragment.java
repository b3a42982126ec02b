/*
 * Shows the detail page for one clip: title with caption and adult badges, description, a link to
 * the original episode, a horizontal strip of related clips, a recommended list and a comment
 * section. The fragment arguments pick which detail request is sent, and its response fills every
 * section, then starts the comment fetch. A PlayListViewModel holds the related clips as a play
 * list; when its current item changes, the stored clip id is replaced and the detail is requested
 * again. The player's prev, next and end events reach that view model through a listener placed on
 * PlayerManager, and the listener is taken off again when the view is destroyed.
 */
package com.garredex.tv.detail.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.controller.IVodControllerListener;
import com.garredex.tv.R;
import com.garredex.tv.comment.CommentBaseFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.util.KeyboardUtils;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.common.view.CenteredImageSpan;
import com.garredex.tv.databinding.FragmentClipDetailBinding;
import com.garredex.tv.detail.adapter.DetailRecommendVodListAdapter;
import com.garredex.tv.detail.adapter.OtherEpisodeVodListAdapter;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ClipDetail;
import com.garredex.tv.network.apidata.ProgramClipData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.playlist.PlayListViewModel;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.garredex.tv.videosetting.data.ShareItem;

import java.util.ArrayList;
import java.util.List;

public class ClipDetailFragment extends CommentBaseFragment {
    private FragmentClipDetailBinding mBinding;
    private SharedPreferencesManager mPm;
    private RequestManager mRequestManager;

    /**
     * Id of the clip being shown. The current-item observer, setRelatedClipList and the tap on the
     * original link can all replace it, and the comment fetch and contentsRefreshFragment always
     * read the latest value.
     */
    private String mVodFileId;
    private String mInputPath;
    private String mThemeSeq;

    private DetailRecommendVodListAdapter mAdapterRecommendVod;
    private ArrayList<VodData> mArrRecommendVod;

    VodData clipDetailData;
    /**
     * Clip id from the last detail response, used as a fallback when mVodFileId is not in the
     * related list.
     */
    private String mVodFileIdSub;
    private OtherEpisodeVodListAdapter mAdapterOtherEpisodeVod;
    private ShareItem shareItem = null;

    private int mCommentListPage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call runs before the binding is inflated, and initViewModel then reads
        // mBinding, so the binding must already exist when the observers are set up.
        super.onCreateView(inflater, container, savedInstanceState);
        LoggingUtil.INSTANCE.debug();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clip_detail, container, false);
        View view = mBinding.getRoot();
        initViewModel();

        mRequestManager = Glide.with(super.getContext());

        return view;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();

        // The empty-list adapter is created lazily on the first empty result and refreshed on each
        // one after that.
        commentViewModel.isEmptyList().observe(getViewLifecycleOwner(), isEmpty -> {
            if(isEmpty){
                if(getEmptyAdapter() == null){
                    setCommentEmptyList(mBinding.listViewComment);
                }
                getEmptyAdapter().notifyDataSetChanged();
            }
        });

        commentViewModel.getShowKeyboard().observe(getViewLifecycleOwner(), show -> {
            if(show){
                showKeyBoard();
            } else {
                hideKeyBoard();
            }
        });

        // Updates to a single comment are dropped when no list has been shown yet, because there
        // is no adapter to update.
        commentViewModel.getUpdateSeq().observe(getViewLifecycleOwner(), seq -> {
            if(getCommentListAdapter() == null) return;
            getCommentListAdapter().updateItem(seq);
        });

        // Each new comment list ends the loading popup started by requestClipDetail, builds the
        // adapter on first use and shows a footer only while the view model reports another page.
        commentViewModel.getCommentList().observe(getViewLifecycleOwner(), commentDataList -> {
            LoggingUtil.INSTANCE.debug();
            Util.stopLoadingPopup(getActivity());
            if(getCommentListAdapter() == null){
                setCommentList(mBinding.listViewComment);
            }
            getCommentListAdapter().setUseFooter(commentViewModel.getExistNext());
            getCommentListAdapter().updateList(commentDataList);

            // The input box is cleared and the keyboard hidden on every list update, so after a
            // successful post the typed text is gone once the refreshed list arrives.
            hideKeyBoard();
            mBinding.editComment.setText("");
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: arguments must be read before init, init creates mPm and
        // playListViewModel that setUiResourse uses, and requestClipDetail needs mVodFileId from
        // the arguments.
        super.onActivityCreated(savedInstanceState);
        getBundleData();
        init();
        setKeyBoardLayout();
        setUiResourse();
        requestClipDetail();
        Util.sendFAScreen(getActivity(), "clip_detail");
    }

    /**
     * Any missing argument stays null. A null input path selects the plain request in
     * requestClipDetail.
     */
    private void getBundleData() {
        if(getArguments() != null){
            mVodFileId = getArguments().getString("intent_extra_vod_file_id");
            mInputPath = getArguments().getString("intent_extra_clip_detail_input_path");
            mThemeSeq = getArguments().getString("intent_extra_clip_detail_theme_seq");
        }
    }

    private void init() {
        mPm = new SharedPreferencesManager(getContext());

        playListViewModel = new ViewModelProvider(this).get(PlayListViewModel.class);
        // Updates the loop icon and label colour and saves the flag to preferences on every
        // change, including the first value pushed by setUiResourse.
        playListViewModel.getAutoPlay().observe(getViewLifecycleOwner(), plAutoPlay -> {
            if (plAutoPlay) {
                mBinding.iconRoop.setImageResource(R.drawable.vod_ic_continuous_on);
                mBinding.txtRoopPlay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bb50ff));
            } else {
                mBinding.iconRoop.setImageResource(R.drawable.vod_ic_continuous_off);
                mBinding.txtRoopPlay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_797d84));
            }

            mPm.setRoopPlay(plAutoPlay);
        });
        // When playback moves to another item, the other-episode request and the current-playing
        // info are updated, and the detail page is reloaded for the new id unless the player is in
        // popup mode.
        playListViewModel.getCurVodData().observe(getViewLifecycleOwner(), vodData -> {
            ViewControlManager.I.updateCurrentPlayingInfo(vodData);
            PlayerManager.I.requestOtherEpisode(vodData.vodFileId);

            mVodFileId = vodData.vodFileId;

            if(!PlayerManager.I.isPopup()) {
                requestClipDetail();
            }
        });

        // Registers this fragment's listener, so the player's prev, next and end events go to this
        // fragment's play list until onDestroyView clears it.
        PlayerManager.I.vodControllerCallback = vodControllerCallback;
    }

    private void setUiResourse() {
        // The scroll-to-top button starts pushed off by the dimension offset and slides in once
        // the page is scrolled.
        mBinding.btnScrollToTop.setTranslationY(getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance));
        mBinding.btnScrollToTop.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // fling(0) stops any fling still running before the scrollY animation moves the
                // page back to the top.
                mBinding.listMain.fling(0);
                ObjectAnimator.ofInt(mBinding.listMain, "scrollY", 0).start();
            }
        });

        mBinding.layoutRoop.setOnClickListener(view -> {
            playListViewModel.switchAutoPlay();
        });

        mBinding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBinding.layoutContents.getVisibility() == View.VISIBLE) {
                    mBinding.layoutContents.setVisibility(View.GONE);
                    mBinding.btnMore.setImageResource(R.drawable.live_btn_more);
                } else {
                    mBinding.layoutContents.setVisibility(View.VISIBLE);
                    mBinding.btnMore.setImageResource(R.drawable.live_btn_close);
                }
            }
        });

        mBinding.btnCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Text made only of spaces counts as empty. Both error popups use the request code
                // that onActivityResult maps to showKeyBoard, so the keyboard comes back after the
                // popup closes.
                if(mBinding.editComment.getText().toString().trim().equals("")){
                    NoticePopup.startActivityForResult(ClipDetailFragment.this, getString(R.string.notice_popup_comment_error_empty), "notice_popup_icon_type_message", Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD);
                } else if(mBinding.editComment.getText().length() > 400){
                    NoticePopup.startActivityForResult(ClipDetailFragment.this, getString(R.string.notice_popup_comment_error_limit), "notice_popup_icon_type_message", Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD);
                } else {
                    commentViewModel.postComment(mBinding.editComment.getText().toString());
                }
            }
        });

        mBinding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the commit button colour changes; the button stays clickable when the box
                // is empty, and the empty case is caught by the commit check.
                if(s.length() > 0){
                    mBinding.btnCommit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bb50ff));
                } else {
                    mBinding.btnCommit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        mBinding.listMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                try {
                    // At the top the button slides back out. mIsShowScrollBtn makes sure the
                    // slide-in animation starts only once per trip away from the top and is not
                    // restarted on every scroll event.
                    if (scrollY == 0) {
                        ObjectAnimator.ofFloat(mBinding.btnScrollToTop, "translationY",
                                getActivity().getResources().getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start();
                        mIsShowScrollBtn = false;
                    } else {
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

        mBinding.layoutKeyboard.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyBoard();
            }
        });

        // Pushes the saved loop setting into the view model; the observer set in init then draws
        // the icon and writes the same value back.
        playListViewModel.setAutoPlay(mPm.isRoopPlay());
    }

    /**
     * Shows a loading popup that is closed by the response, by a network error, by the
     * comment-list observer or by onDestroyView.
     */
    private void requestClipDetail() {
        Util.startLoadingPopup(getActivity());

        ClipDetail clipDetail;
        // Picks the request form from the input path: null or empty sends only the id, "NW" adds
        // the path, and any other path also adds the theme sequence.
        if(mInputPath == null || mInputPath.equals("")) {
            clipDetail = new ClipDetail((BaseActivity) getActivity(), mVodFileId);
        } else {
            if(mInputPath.equals("NW")) {
                clipDetail = new ClipDetail((BaseActivity) getActivity(), mVodFileId, mInputPath);
            } else {
                clipDetail = new ClipDetail((BaseActivity) getActivity(), mVodFileId, mInputPath, mThemeSeq);
            }
        }
        clipDetail.execute(new ClipDetail.Callback() {
            @Override
            public void onSuccess(ClipDetail.Response response) {
                Util.stopLoadingPopup(getActivity());

                // On a null response the page keeps its previous content.
                if(response == null){
                    return;
                }

                mArrRecommendVod = response.recommendVodList;
                mVodFileIdSub = response.clipDetail.vodFileId;

                // setDetailInfo runs before setRelatedClipList, so at that moment newsFirstCheck
                // sees the id from before any fallback switch.
                setDetailInfo(response);
                setRelatedClipList(response.relatedClipList);
                setRecommendVodList(mArrRecommendVod);

                // 댓글 요청
                commentViewModel.fetchCommentList(mVodFileId, null, 10);
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    private void setRelatedClipList(ProgramClipData ppData) {

        // A missing or empty related list hides the whole other-episode section, and the play list
        // is left as it was.
        if (ppData == null || ppData.eachVodList == null || ppData.eachVodList.size() == 0) {
            mBinding.layoutOtherEpisode.setVisibility(View.GONE);
        } else {
            mBinding.layoutOtherEpisode.setVisibility(View.VISIBLE);
            mBinding.txtRelatedClipTitle.setText(ppData.episodeTitle);
            ArrayList<VodData> data = ppData.eachVodList;

            int foundIndex = 0; // 찾고자 하는 값이 있는 위치
            boolean exists = false; // 찾고자 하는 값이 존재하는지 여부

            // Looks for the current clip first. If it is missing, the id from the response is
            // tried and, when found, becomes the current id. If neither is found, foundIndex stays
            // 0. For example, with ids [A, B, C], a current id X and a response id C, the index
            // becomes 2 and mVodFileId becomes C.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).vodFileId.equals(mVodFileId)) {
                    exists = true;
                    foundIndex = i;
                    break;
                }
            }

            if (!exists) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).vodFileId.equals(mVodFileIdSub)) {
                        mVodFileId = mVodFileIdSub;
                        foundIndex = i;
                        break;
                    }
                }
            }

            // The list and the selected index become the view model's play list, with play type 3,
            // the same value that setDetailInfo passes to the player.
            playListViewModel.setPlayList(data, foundIndex, 3);
            // ffIndex is an effectively final copy, so the click listener can capture it. It keeps
            // the index chosen when the list was built.
            int ffIndex = foundIndex;
            // 클립 리스트 Adapter 설정
            mAdapterOtherEpisodeVod = new OtherEpisodeVodListAdapter(getContext(), data, data.get(foundIndex).vodFileId,new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Each item's position is stored under tag key -1000. A tap on the item at the
                    // selected index does nothing; any other tap asks the view model to play that
                    // position.
                    int pos = (int)v.getTag(-1000);
                    if(pos == ffIndex){
                        // 현재 재생중인 클립과 동일
                        return;
                    }

                    playListViewModel.playOtherEpisode(pos);
                }
            });
            mBinding.listViewOtherEpisode.setNestedScrollingEnabled(false);
            mBinding.listViewOtherEpisode.setHasFixedSize(false);
            // With no item animator, rebinds to move the highlight do not run change animations.
            mBinding.listViewOtherEpisode.setItemAnimator(null);
            mBinding.listViewOtherEpisode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mBinding.listViewOtherEpisode.setAdapter(mAdapterOtherEpisodeVod);
            // Scrolls the strip so the selected clip is in view, then tells the player whether a
            // list exists and whether the selection is at either end, so it can set its prev and
            // next controls.
            mBinding.listViewOtherEpisode.scrollToPosition(foundIndex);
            PlayerManager.I.setPlayerIndex(hasPlayList(), isFirstIndex(),isLastIndex());
        }
    }

    private void setRecommendVodList(ArrayList<VodData> data) {
        // With no recommendations the list is hidden. It is not shown again here, so later
        // non-empty data only sets a new adapter.
        if (data == null || data.size() == 0) {
            mBinding.listViewRecommend.setVisibility(View.GONE);
        } else {
            DetailRecommendVodListAdapter.OnClickListener onClickListener = new DetailRecommendVodListAdapter.OnClickListener() {
                @Override
                public void OnItemClick(VodData mArrRecommendData) {
                    // Each tap is logged with the chosen id, then a CLIP item opens a clip detail
                    // view and any other type opens a VOD detail view, after marking the player as
                    // released.
                    FirebaseAnalyticsUtil.INSTANCE.logEvent("VodPlay_View", "recommend", "VodPlay_Recommend_"+mArrRecommendData.vodFileId);
                    PlayerManager.I.setReleased(true);
                    if (mArrRecommendData.vodType.equals("CLIP")) {
                        ViewControlManager.I.addClipDetailView(mArrRecommendData);
                    } else {
                        ViewControlManager.I.addVodDetailView(mArrRecommendData);
                    }
                }

                @Override
                public void OnProgramName(VodData mArrRecommendData) {
                    ViewControlManager.I.addProgramDetailView(mArrRecommendData.programId);
                }
            };

            mAdapterRecommendVod = new DetailRecommendVodListAdapter(getContext(),this,data, onClickListener);
            mBinding.listViewRecommend.setNestedScrollingEnabled(false);
            mBinding.listViewRecommend.setHasFixedSize(false);
            mBinding.listViewRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.listViewRecommend.setAdapter(mAdapterRecommendVod);
        }
    }

    private void setDetailInfo(ClipDetail.Response response) {
        // Type 3 is the same play type used for the play list and the settings bundle.
        PlayerManager.I.setPlayerType(3);
        clipDetailData = response.clipDetail;

        // The share data comes from the response. The empty strings fill the slots this screen
        // does not supply.
        shareItem = new ShareItem(clipDetailData.homepageLinkUrl
                , clipDetailData.vodTitleView
                , clipDetailData.imgFileUrl
                , clipDetailData.episodeContents
                , ""
                , ""
                , ""
                , clipDetailData.programTitle
                , ""
                , String.format("jtbctv://voddetail?vodid=%s", clipDetailData.vodFileId)
                , String.format("jtbctv://voddetail?vodid=%s", clipDetailData.vodFileId)
                , clipDetailData.vodFileId);

        // Puts a zero-width space after each character except the last, so the title can wrap at
        // any point. For example, "ABC" becomes A, ZWSP, B, ZWSP, C.
        String tileText = clipDetailData.vodTitleView.replaceAll(".(?!$)", "$0\u200B");
        CenteredImageSpan imageSpanCc = new CenteredImageSpan(getContext(), R.drawable.live_ic_caption);
        CenteredImageSpan imageSpan19 = new CenteredImageSpan(getContext(), R.drawable.live_ic_19);
        boolean addCc = clipDetailData.supportCaption;
        // adultYN is compared with "Y" to decide whether the adult badge is drawn.
        boolean add19 = clipDetailData.adultYN.equals("Y") ? true : false;
        SpannableString ss = null;
        String mSpaceTxt = "";
        // Trailing spaces give the icon spans something to cover. With both icons and a
        // 10-character title the text is 15 long: the caption icon covers index 12 and the adult
        // icon covers index 14, with spaces left between them. With one icon, three spaces are
        // added and the icon covers the last one.
        if (addCc && add19) {
            mSpaceTxt = tileText + "     ";
            ss = new SpannableString(mSpaceTxt);
            ss.setSpan(imageSpanCc, ss.length() - 3, ss.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(imageSpan19, ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (addCc) {
            mSpaceTxt = tileText + "   ";
            ss = new SpannableString(mSpaceTxt);
            ss.setSpan(imageSpanCc, ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (add19) {
            mSpaceTxt = tileText + "   ";
            ss = new SpannableString(mSpaceTxt);
            ss.setSpan(imageSpan19, ss.length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss = new SpannableString(tileText);
        }

        mBinding.txtClipTitle.setText(ss);
        mBinding.txtTime.setText(clipDetailData.registeredDate);
        mBinding.txtContents.setText(clipDetailData.episodeContents);

        // The original-episode row is shown only when the response names an original title.
        if (clipDetailData.originalReplayVodTitleView == null || clipDetailData.originalReplayVodTitleView.equals("")) {
            mBinding.layoutOriginal.setVisibility(View.GONE);
        } else {
            // Ids starting with "N" get a fixed label and a home icon, and a tap opens the program
            // detail. Other ids show the original title.
            if (mVodFileId.startsWith("N")) {
                mBinding.txtOriginal.setText("뉴스룸");
                mBinding.imgClipicon.setImageResource(R.drawable.live_ic_home);
            } else {
                mBinding.txtOriginal.setText(clipDetailData.originalReplayVodTitleView);
            }
            mBinding.layoutOriginal.setVisibility(View.VISIBLE);
            mBinding.layoutOriginal.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mVodFileId.startsWith("N")) {
                        ViewControlManager.I.addProgramDetailView(clipDetailData.programId, clipDetailData.contentsDiv);
                        ViewControlManager.I.OnAirToastClose();
                    } else {
                        // Overwrites the vodFileId of the stored detail object with the original
                        // replay id before opening it, so later reads of clipDetailData.vodFileId
                        // give that id.
                        clipDetailData.vodFileId = clipDetailData.originalReplayVodFileId;

                        ViewControlManager.I.addVodDetailView(clipDetailData);
                    }
                }
            });
        }

        mBinding.txtRelatedClipCount.setText("(" + response.clipVodCnt + ")");

        // Runs last so that, for ids starting with "N", it can replace the description set above.
        newsFirstCheck();
    }

    // 키보드 띄웠을 때 레이아웃 리사이징
    private void setKeyBoardLayout() {
        // Resize mode makes the window shrink when the keyboard opens, so the comment box stays
        // visible above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils.addKeyboardToggleListener((Activity) getContext(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                try{
                    // While the keyboard is up, the player's bottom area is hidden and the
                    // layoutKeyboard overlay is shown; a tap on that overlay hides the keyboard.
                    if (isVisible) {
                        if(ViewControlManager.I.getCurView() instanceof PlayerView){
                            ((PlayerView) ViewControlManager.I.getCurView()).setBottomAreaVisible(View.GONE);
                        }
                        mBinding.layoutKeyboard.setVisibility(View.VISIBLE);
                    } else {
                        if(ViewControlManager.I.getCurView() instanceof PlayerView){
                            ((PlayerView) ViewControlManager.I.getCurView()).setBottomAreaVisible(View.VISIBLE);
                        }
                        mBinding.layoutKeyboard.setVisibility(View.GONE);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void showKeyBoard() {
        // Deferred with post, so focus and the keyboard request run after work already queued on
        // the view, such as the popup result or a layout pass.
        mBinding.editComment.post(new Runnable() {
            @Override
            public void run() {
                mBinding.editComment.setFocusableInTouchMode(true);
                mBinding.editComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.editComment, 0);
            }
        });
    }

    public void hideKeyBoard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.editComment.getWindowToken(), 0);
    }

    /**
     * 탭이동 시 이미보고 있는 클립인지 아닌지 판단하여 갱신할것인지 여부 판단하는 메소드
     */
    public void contentsRefreshFragment() {
        // Nothing is reloaded when the play list is null or empty, or when the current id is not
        // in it.
        List<VodData> dataList = playListViewModel.getPlayList().getValue();
        if(dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).vodFileId.equals(mVodFileId)) {
                    requestClipDetail();
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the popup request code is handled: it reopens the keyboard whatever the result code
        // is.
        switch (requestCode){
            case Constants.ACTIVITY_REQUESTCODE_POPUP_SHOW_KEYBOARD:
                showKeyBoard();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the root view from its parent so the inflated layout is not left attached after
        // the view is gone.
        if(mBinding != null && mBinding.getRoot() != null){
            View view = mBinding.getRoot();
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null ){
                parent.removeView(view);
            }
        }
        Util.stopLoadingPopup(getActivity());
        // The listener is cleared only if it is still this fragment's, so one registered later by
        // another fragment is left in place.
        if(PlayerManager.I.vodControllerCallback == vodControllerCallback){
            PlayerManager.I.vodControllerCallback = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sends the player's controller events to this fragment's play list view model.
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

        @Override
        public void playEnded() {
            // With loop on, playback moves to the next item, or at the last item resets the
            // controller and rewinds to zero with true. With loop off it always resets and rewinds
            // with false.
            if(playListViewModel.getAutoPlay().getValue()){
                if(playListViewModel.isLastIndex()){
                    PlayerManager.I.setUseControllerTrue();
                    PlayerManager.I.setIsReplayFalse();
                    PlayerManager.I.setCurrentPositionZero(true);
                } else {
                    playNext();
                }
            } else {
                PlayerManager.I.setUseControllerTrue();
                PlayerManager.I.setIsReplayFalse();
                PlayerManager.I.setCurrentPositionZero(false);
            }
        }

        @Override
        public void showSavedPositionView(long positionMs) {
            PlayerManager.I.addSavedPositionView(positionMs);
        }
    };

    private void newsFirstCheck() {
        // 아이디가 'N' 으로 시작하면 제목을 내용으로 표시
        if (mVodFileId.startsWith("N")){
            mBinding.txtContents.setText(clipDetailData.vodTitleView);
        } else {
            return;
        }
    }

    /**
     * shareItem stays null until the first detail response arrives.
     */
    public void showSettingLayout(){
        LoggingUtil.INSTANCE.debug();
        
        Bundle bundle = new Bundle();
        
        VideoSettingUtil.INSTANCE.setShareItem(shareItem);
        bundle.putInt("bundle_key_play_type", 3);
        bundle.putBoolean("bundle_key_caption_use",PlayerManager.I.isUseCaption());

        // In fullscreen the settings open as a right-side view through the parent fragment
        // manager; otherwise they open as a bottom view.
        if(PlayerManager.I.isPlayerFullscreen()){
            VideoSettingUtil.INSTANCE.showSettingRightView(getContext(),bundle, getParentFragmentManager());
        } else {
            VideoSettingUtil.INSTANCE.showSettingBottomView(getContext(),bundle);
        }
    }

    public boolean isFirstIndex() {
        return playListViewModel.isFirstIndex();
    }

    public boolean isLastIndex() {
        return playListViewModel.isLastIndex();
    }

    /**
     * True only when the play list value is non-null and has at least one item.
     */
    public boolean hasPlayList() {
        return (playListViewModel.getPlayList().getValue() != null && playListViewModel.getPlayList().getValue().size() > 0);
    }

    /**
     * Assigned in init, so these getters and any code that uses it need onActivityCreated to have
     * run.
     */
    private PlayListViewModel playListViewModel;
    public PlayListViewModel getPlayListViewModel() { return playListViewModel; }

    /**
     * Set once the scroll-to-top button has slid in, and cleared when the page is back at the top.
     */
    private boolean mIsShowScrollBtn = false;
}
