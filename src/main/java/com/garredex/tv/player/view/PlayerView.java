/*
 * Drives a screen that pairs a 16:9 thumbnail frame with a contents frame and opens live, archive,
 * VOD and clip detail screens in them. Each detail method can add a detail fragment to the
 * contents frame (when isNew is true) and reset the frames through PlayerViewControlManager. It
 * then requests stream info over the network; on success it stores the result in mVodInfo and adds
 * a PlayerThumbnailView whose back and play callbacks hand control to ViewControlManager and
 * PlayerManager. The activity's main player frame is hidden while a thumbnail is shown unless a
 * popup player is active, and closePopupPlayer tears the popup down before full playback starts.
 * mVodInfo is shared by all paths, so the last request to complete decides what a later play tap
 * uses.
 */
package com.garredex.tv.player.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.util.PlayerConstants;
import com.garredex.tv.R;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ViewPlayerBinding;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ArchiveInfoReq;
import com.garredex.tv.network.api.LiveDetailScheduleList;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.network.retrofit.CommonApiRetrofitClient;
import com.garredex.tv.player.PlayerManager;
import com.garredex.tv.player.PlayerViewControlManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class PlayerView extends RelativeLayout {
    /**
     * Typed as MainActivity rather than Context because the methods need getMainPlayerFrame,
     * startLoadingPopup and stopLoadingPopup from the activity.
     */
    private final MainActivity mContext;
    private ViewPlayerBinding mBinding;

    /**
     * Written by every detail path when its request succeeds. The onPlay callbacks read this field
     * when tapped, not when the thumbnail was built, so a newer request changes what an older
     * thumbnail plays.
     */
    private VodInfo mVodInfo = null;
    /**
     * Only the archive path assigns this field; the live, VOD and clip paths add their thumbnail
     * views without keeping a reference.
     */
    public PlayerThumbnailView thumbnailView = null;
    /**
     * Holds the schedule list from the latest archive lookup. It stays null until an archive
     * request returns a non-empty list.
     */
    private ArrayList<VodData> mArchiveSchedualArrData = null;

    /**
     * Created in the constructor right after initView, so it is non-null for every public method
     * once construction finishes.
     */
    private PlayerViewControlManager mPlayerViewControlManager = null;

    /**
     * Shared log tag so screen lifecycle lines from this view can be filtered together; className
     * prefixes each message.
     */
    private final String TAG = "ScreenLifecycle";
    private final String className = getClass().getSimpleName() + " 📺📺📺";

    public PlayerView(MainActivity context) {
        super(context);
        this.mContext = context;

        // Must run before the manager below is built, because that line reads
        // mBinding.contentsFragment, which initView creates.
        initView();

        // The manager gets the activity's main player frame plus this view's contents frame, so it
        // can lay out both together.
        mPlayerViewControlManager = new PlayerViewControlManager(mBinding.getRoot().getContext(), mContext.getMainPlayerFrame(), mBinding.contentsFragment);
    }

    /**
     * Inflates with no parent and attachToRoot false, then adds the root itself, so this
     * RelativeLayout is the only parent. The thumbnail frame is sized to the full screen width at
     * 16:9.
     */
    public void initView() {
        ViewPlayerBinding player = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_player, null, false);
        mBinding = player;
        addView(mBinding.getRoot());

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The cast requires the thumbnail frame's parent in the layout to be a LinearLayout; any
        // other parent type would throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.playerThumbnailFrame.getLayoutParams();
        params.width = metrics.widthPixels;
        // Height is width times 9/16, truncated: a 1080 px wide screen gives 1080 * 9 / 16 =
        // 607.5, stored as 607.
        params.height = (int) (metrics.widthPixels * 9f / 16f);
        mBinding.playerThumbnailFrame.setLayoutParams(params);
        mBinding.playerThumbnailFrame.setVisibility(View.VISIBLE);
    }

    public FrameLayout getPlayerThumbnailFrame() {
        return mBinding.playerThumbnailFrame;
    }

    public FrameLayout getContentsFragmentFrame() {
        return mBinding.contentsFragment;
    }

    /**
     * This frame belongs to the activity, not to this view's own layout, so it outlives the
     * fragments placed in the contents frame.
     */
    public FrameLayout getPlayerFrame() {
        return mContext.getMainPlayerFrame();
    }

    /**
     * Convenience overload that always builds a new detail fragment.
     */
    public void setLiveDetailFragment(String channelIdx) {
        setLiveDetailFragment(channelIdx, true);
    }

    /**
     * 라이브 상세 화면 진입(Fragment)
     */
    public void setLiveDetailFragment(String channelIdx, boolean isNew) {
        Logger.t(TAG).d(className + " setLiveDetailFragment - chIdx : " + channelIdx + ", isNew : " + isNew);

        // Clears any error view left by an earlier failed request before the new screen is built.
        PlayerManager.I.removeErrorView();

        // When isNew is false, the fragment already in the contents frame is kept and only the
        // player area is rebuilt.
        if (isNew) {
            Util.startLoadingPopup(mContext);

            LiveDetailFragment frag = new LiveDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("intent_extra_channel_index", channelIdx);
            frag.setArguments(bundle);

            // add fragment
            mBinding.contentsFragment.setId(View.generateViewId());
            ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), frag, false);
            // Selects tab 0 for live; the VOD and clip paths select 1 and 2.
            ViewControlManager.I.setMainTabPosition(0);
        }

        mPlayerViewControlManager.resetContentsFrame(true, true);
        mBinding.contentsFragment.setVisibility(View.VISIBLE);
        mBinding.playerThumbnailFrame.setVisibility(View.VISIBLE);

        // While a popup player is active the main frame is left alone, so the popup keeps its
        // playback.
        if (!PlayerManager.I.isPopup()) {
            mContext.getMainPlayerFrame().setVisibility(View.GONE);
        }

        try {
            // 풀 사이즈 플레이어 화면 구성
            String vodID;

            // Maps the channel to a stream id: "LIVE" gives "onair", "LIVE2" gives "onair2", and
            // any other value gives "onair4". Matching ignores case, so "live" also gives "onair".
            // A null channelIdx throws here, and the catch below ends the method with no request
            // sent.
            if (channelIdx.equalsIgnoreCase("LIVE"))
                vodID = "onair";
            else if (channelIdx.equalsIgnoreCase("LIVE2"))
                vodID = "onair2";
            else
                vodID = "onair4";

            // Recorded on PlayerManager before the request, so the current id already reflects
            // this channel while the response is pending.
            PlayerManager.I.mCurVodId = vodID;
            PlayerManager.I.setPlayerType(0);

            CommonApiRetrofitClient.ResponseVodInfo callback = new CommonApiRetrofitClient.ResponseVodInfo() {
                @Override
                public void success(VodInfo info) {
                    // setLiveLinkUrl returns the info object that later play taps will use.
                    mVodInfo = PlayerManager.I.setLiveLinkUrl(info, vodID);

                    // Unlike setVodDetailFragment, this path does not call removeAllViews first,
                    // so any existing children stay in the thumbnail frame alongside the new one.
                    mBinding.playerThumbnailFrame.addView(new PlayerThumbnailView(mContext, mVodInfo, true, new PlayerThumbnailView.OnThumbnailClickListener() {
                        @Override
                        public void onBack() {
                            // The player view is looked up through ViewControlManager, which may
                            // be a different instance from this one. Its frames are cleared only
                            // when no popup is playing, so a running popup is not disturbed.
                            if (!PlayerManager.I.isPopup()) {
                                PlayerView playerView = ViewControlManager.I.getPlayerView();
                                if (playerView != null)
                                    playerView.clearScreenWhereThumbnail();
                            }

                            // 메인 초기화
                            Fragment fragment = ViewControlManager.I.getCurFragment();
                            if (fragment != null && fragment instanceof LiveDetailFragment) {
                                ((LiveDetailFragment) fragment).onBackPressed();
                            }

                            // Records the back action against the current player type before the
                            // back stack is popped.
                            FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnAction(PlayerManager.I.getPlayerType(), "back");
                            ViewControlManager.I.popBackStackWhereThumbnail();
                        }

                        @Override
                        public void onPlay(Constants.PLAYER_QUALITY quality) {
                            // The quality argument is not used. The popup is closed first so its
                            // player is released before checkPlay starts playback in the main
                            // frame.
                            closePopupPlayer();// pip 재생중인 플레이어 화면 날려주기
                            // Passes 0 as the content type, the same value used for the ad URL,
                            // with the main frame and this view's contents frame as targets.
                            PlayerManager.I.checkPlay(0, mVodInfo, mContext.getMainPlayerFrame(), mBinding.contentsFragment, Util.getAdUrl(0, mVodInfo, null));
                            FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnGesture(PlayerManager.I.getPlayerType(), "play", "original_player");
                        }

                    }));
                }

                @Override
                public void fail(PlayerConstants.PlayerError error) {
                    // On failure the player is released and any popup is closed before the error
                    // view goes into the thumbnail frame, so the error is not hidden behind a
                    // playing popup.
                    PlayerManager.I.releasePlayer();
                    if (ViewControlManager.I.getPopupPlayerView() != null) {
                        closePopupPlayer();
                    }
                    PlayerManager.I.addErrorView(mBinding.playerThumbnailFrame, error);
                }
            };

            CommonApiRetrofitClient.INSTANCE.requestOnair(vodID, callback);
        } catch (Exception e) {
        }
    }

    /**
     * Convenience overload that always builds a new detail fragment.
     */
    public void setArchiveDetailFragment(String chIdx) {
        setArchiveDetailFragment(chIdx, true);
    }

    /**
     * 다시 보기 상세 화면 - 왼쪽 상단 (채널)
     */
    public void setArchiveDetailFragment(String chIdx, boolean isNew) {
        // The frames are shown before the schedule request returns, with the activity's loading
        // popup over them until a callback stops it.
        mPlayerViewControlManager.resetContentsFrame(true, true);
        mBinding.contentsFragment.setVisibility(View.VISIBLE);
        mBinding.playerThumbnailFrame.setVisibility(View.VISIBLE);

        mContext.startLoadingPopup();

        LiveDetailScheduleList.Callback callback = new LiveDetailScheduleList.Callback() {
            @Override
            public void onSuccess(LiveDetailScheduleList.Response response) {
                ArrayList<VodData> dataList = response.proSchedulList;

                // Empty or null schedules fall to the else branch. Otherwise the list is stored
                // and only the first entry is examined.
                if (dataList != null && dataList.size() > 0) {
                    mContext.stopLoadingPopup();
                    setArchiveSchedualArrData(dataList);

                    if (dataList != null && dataList.size() > 0) {
                        VodData categoryData = dataList.get(0);

                        if (categoryData.archiveProgList != null && categoryData.archiveProgList.size() > 0) {
                            // For a first entry whose programs are [p0, p1], p0.vodFileId is
                            // passed on. That method adds the fragment itself when isNew, so it is
                            // not added here as well.
                            setArchiveDetailPlayerFrame(categoryData.archiveProgList.get(0).vodFileId, chIdx, isNew);
                        } else {
                            // With no programs, only the fragment is added; no thumbnail is built
                            // and no stream request is sent.
                            if (isNew) {
                                LiveDetailFragment frag = new LiveDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("intent_extra_channel_index", chIdx);
                                frag.setArguments(bundle);

                                // add fragment
                                mBinding.contentsFragment.setId(View.generateViewId());
                                ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), frag, false);
                            }

                            if (!PlayerManager.I.isPopup()) {
                                mContext.getMainPlayerFrame().setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    // An empty schedule adds no fragment and shows the request-error notice in
                    // place of the detail screen.
                    mContext.stopLoadingPopup();

                    if (!PlayerManager.I.isPopup()) {
                        mContext.getMainPlayerFrame().setVisibility(View.GONE);
                    }

                    String title = mContext.getString(R.string.common_api_request_error);
                    String noticeType = "notice_popup_icon_type_notice";
                    String casting = "AR";

                    NoticeWidePopup.startActivityForResult(mContext, title, noticeType, casting);
                }
            }

            @Override
            public void onNetworkError() {
                // Unlike the empty-schedule branch, a network error still adds the detail fragment
                // when isNew, then shows the same notice.
                mContext.stopLoadingPopup();

                if (isNew) {
                    LiveDetailFragment frag = new LiveDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_extra_channel_index", chIdx);
                    frag.setArguments(bundle);

                    // add fragment
                    mBinding.contentsFragment.setId(View.generateViewId());
                    ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), frag, false);
                }

                if (!PlayerManager.I.isPopup()) {
                    mContext.getMainPlayerFrame().setVisibility(View.GONE);
                }

                String title = mContext.getString(R.string.common_api_request_error);
                String noticeType = "notice_popup_icon_type_notice";
                String casting = "AR";

                NoticeWidePopup.startActivityForResult(mContext, title, noticeType, casting);
            }
        };

        // The schedule request drives everything above; nothing in this method runs after it
        // returns.
        new LiveDetailScheduleList(mContext, chIdx).execute(callback);
    }

    /**
     * Uses two separate try blocks, so an exception while adding the fragment does not stop the
     * stream info request below.
     */
    public void setArchiveDetailPlayerFrame(String vodFileId, String channelIdx, boolean isNew) {
        try {
            if (isNew) {
                LiveDetailFragment frag = new LiveDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("intent_extra_channel_index", channelIdx);
                frag.setArguments(bundle);

                // add fragment
                mBinding.contentsFragment.setId(View.generateViewId());
                ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), frag, false);
            }

            if (!PlayerManager.I.isPopup()) {
                mContext.getMainPlayerFrame().setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        try {
            // 특정 VOD 선택 후 특정 다시보기 상세 화면 플레이어 화면 구성
            ArchiveInfoReq.Callback callback = new ArchiveInfoReq.Callback() {
                @Override
                public void onSuccess(VodInfo info) {
                    // Resolves quality info for this file in "archive" mode; the result replaces
                    // mVodInfo for every thumbnail.
                    mVodInfo = Util.getVodQualityInfo(mContext, vodFileId, info, "archive");
                    thumbnailView = new PlayerThumbnailView(mContext, mVodInfo, true, new PlayerThumbnailView.OnThumbnailClickListener() {
                        @Override
                        public void onBack() {
                            // Same back handling as the live path, but no analytics event is
                            // logged.
                            if (!PlayerManager.I.isPopup()) {
                                PlayerView playerView = ViewControlManager.I.getPlayerView();
                                if (playerView != null)
                                    playerView.clearScreenWhereThumbnail();
                            }

                            // 메인 초기화
                            Fragment fragment = ViewControlManager.I.getCurFragment();
                            if (fragment != null && fragment instanceof LiveDetailFragment) {
                                ((LiveDetailFragment) fragment).onBackPressed();
                            }

                            ViewControlManager.I.popBackStackWhereThumbnail();
                        }

                        // A tap does not play vodFileId directly. It re-fetches the schedule and
                        // plays the first program of the first entry, but only while that entry is
                        // marked live and has programs.
                        @Override
                        public void onPlay(Constants.PLAYER_QUALITY quality) {
                            // 편성표 정보 요청
                            LiveDetailScheduleList.Callback callback = new LiveDetailScheduleList.Callback() {
                                public void onSuccess(LiveDetailScheduleList.Response response) {
                                    LoggingUtil.INSTANCE.debug();

                                    ArrayList<VodData> dataList = response.proSchedulList;

                                    if (dataList != null && dataList.size() > 0) {
                                        VodData data = dataList.get(0);

                                        // Requires all three: the isLive flag, a non-null program
                                        // list and at least one program. Otherwise the
                                        // changed-schedule notice is shown.
                                        boolean isLiveVod = data.isLive && data.archiveProgList != null && data.archiveProgList.size() > 0;
                                        if (isLiveVod) {
                                            // 다시보기 상세 리프레쉬
                                            if (ViewControlManager.I.getCurFragment() instanceof LiveDetailFragment) {
                                                // Refreshes the fragment's playlist so it matches
                                                // the new schedule; any exception is ignored and
                                                // playback goes ahead anyway.
                                                try {
                                                    ((LiveDetailFragment) ViewControlManager.I.getCurFragment()).setPlaylist();
                                                } catch (Exception e) {
                                                }
                                            }
                                            // Stamps the channel onto the program before it is
                                            // stored and played, so code reading the schedule
                                            // later sees which channel it came from.
                                            dataList.get(0).archiveProgList.get(0).chIdx = channelIdx;
                                            setArchiveSchedualArrData(dataList);
                                            setArchiveDetailPlayerFrameAndPlay(data.archiveProgList.get(0));
                                        } else {
                                            // Confirming the notice closes the popup stack and
                                            // then the thumbnail back stack, in that order.
                                            View.OnClickListener listener = new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        ViewControlManager.I.popPopupStack();
                                                        ViewControlManager.I.popBackStackWhereThumbnail();
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            };
                                            ViewControlManager.I.addNoticePopupView(mContext.getString(R.string.notice_popup_comment_change_info), "notice_popup_icon_type_notice", listener);// 편성표 정보가 변경되었습니다.
                                        }
                                    }
                                }

                                public void onNetworkError() {
                                    // A schedule network error after a tap only shows the notice;
                                    // the thumbnail stays in place.
                                    String title = mContext.getString(R.string.common_api_request_error);
                                    NoticeWidePopup.startActivityForResult(mContext, title, "notice_popup_icon_type_notice", "AR");
                                }
                            };

                            new LiveDetailScheduleList(mContext, channelIdx).execute(callback);
                        }
                    });
                    mBinding.playerThumbnailFrame.addView(thumbnailView);
                }

                @Override
                public void onNetworkError() {
                    // A failed quality lookup shows an UNKNOWN error in the thumbnail frame; no
                    // thumbnail is added.
                    PlayerManager.I.addErrorView(mBinding.playerThumbnailFrame, PlayerConstants.PlayerError.UNKNOWN);
                }
            };
            PlayerManager.I.getArchivePlayInfo(vodFileId, callback);
        } catch (Exception e) {
        }
    }

    /**
     * The fetched quality info is stored in mVodInfo, and checkStartAchive starts the archive with it.
     */
    public void setArchiveDetailPlayerFrameAndPlay(VodData vodData) {
        // The loading popup is stopped on every exit: success, network error and an exception
        // thrown while sending.
        try {
            mContext.startLoadingPopup();

            ArchiveInfoReq.Callback callback = new ArchiveInfoReq.Callback() {
                @Override
                public void onSuccess(VodInfo info) {
                    mContext.stopLoadingPopup();
                    mVodInfo = Util.getVodQualityInfo(mContext, vodData.vodFileId, info, "archive");
                    // Passes 1 as the ad URL type, and vodData.currentTime as the start position,
                    // so playback resumes from that time.
                    PlayerManager.I.checkStartAchive(mVodInfo, vodData, mContext.getMainPlayerFrame(), mBinding.contentsFragment, Util.getAdUrl(1, mVodInfo, vodData), vodData.currentTime, false);
                }

                @Override
                public void onNetworkError() {
                    mContext.stopLoadingPopup();
                    // 네트워크 에러
                }
            };

            // Looks up the file's play info again even though a thumbnail may have done so
            // already, so mVodInfo always matches this program.
            PlayerManager.I.getArchivePlayInfo(vodData.vodFileId, callback);
        } catch (Exception e) {
            mContext.stopLoadingPopup();
        }
    }

    /**
     * VOD 상세 화면 호출
     */
    public void setVodDetailFragment(VodData vodData) {
        // Convenience overload that always builds a new detail fragment.
        Logger.t(TAG).d(className + " setVodDetailFragment - vodData");
        setVodDetailFragment(vodData, true);
    }

    /**
     * VOD 상세 화면 호출
     */
    public void setVodDetailFragment(VodData vodData, boolean isNew) {
        Logger.t(TAG).d(className + " setVodDetailFragment - vodData, isNew : " + isNew);
        // 팝업 플레이어 재생 중에 원하는 VOD 선택 시 팝업 플레이어 날려주기
        if (PlayerManager.I.isPopup()) {
            closePopupPlayer();
        } else {
            mContext.getMainPlayerFrame().setVisibility(View.GONE);
        }

        if (isNew) {
            VodDetailFragment frag = new VodDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("intent_extra_vod_file_id", vodData.vodFileId);
            bundle.putString("intent_extra_episode_id", vodData.episodeId);
            bundle.putString("intent_extra_program_id", vodData.programId);
            frag.setArguments(bundle);

            // add fragment
            mBinding.contentsFragment.setId(View.generateViewId());
            ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), frag, false);
            // Selects tab 1 for VOD.
            ViewControlManager.I.setMainTabPosition(1);
        }

        mPlayerViewControlManager.resetContentsFrame(true, true);
        mBinding.contentsFragment.setVisibility(View.VISIBLE);
        // Old thumbnails and error views are removed before this request, so only the new result
        // stays in the frame.
        mBinding.playerThumbnailFrame.removeAllViews();
        mBinding.playerThumbnailFrame.setVisibility(View.VISIBLE);

        try {
            mContext.startLoadingPopup();

            CommonApiRetrofitClient.ResponseVodInfo callback = new CommonApiRetrofitClient.ResponseVodInfo() {
                @Override
                public void success(VodInfo info) {
                    mContext.stopLoadingPopup();

                    // A null body is routed to fail with UNKNOWN, so success and null both end in
                    // exactly one view in the frame.
                    if (info == null) {
                        fail(PlayerConstants.PlayerError.UNKNOWN);
                        return;
                    }

                    mVodInfo = PlayerManager.I.setVodLinkUrl(info, vodData.vodFileId);

                    // The fourth argument is !isNew, so it is true when an existing fragment is
                    // being reused.
                    mBinding.playerThumbnailFrame.addView(new PlayerThumbnailView(mContext, mVodInfo, false, !isNew, new PlayerThumbnailView.OnThumbnailClickListener() {
                        @Override
                        public void onBack() {
                            if (!PlayerManager.I.isPopup()) {
                                PlayerView playerView = ViewControlManager.I.getPlayerView();
                                if (playerView != null)
                                    playerView.clearScreenWhereThumbnail();
                            }

                            ViewControlManager.I.popBackStackWhereThumbnail();
                        }

                        @Override
                        public void onPlay(Constants.PLAYER_QUALITY quality) {
                            LoggingUtil.INSTANCE.debug(">> quality = " + quality.toString());
                            try {
                                closePopupPlayer();// pip 재생중인 플레이어 화면 날려주기
                                // Passes 2 as the content type and ad URL type for VOD playback.
                                PlayerManager.I.checkPlay(2, mVodInfo, mContext.getMainPlayerFrame(), mBinding.contentsFragment, Util.getAdUrl(2, mVodInfo, vodData));
                                FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnGesture(PlayerManager.I.getPlayerType(), "play", "original_player");
                            } catch (Exception e) {
                            }
                        }
                    }));
                }

                @Override
                public void fail(PlayerConstants.PlayerError error) {
                    // Here the error view is added before the player is released, the reverse of
                    // the live and clip paths.
                    mContext.stopLoadingPopup();
                    PlayerManager.I.addErrorView(mBinding.playerThumbnailFrame, error);
                    PlayerManager.I.releasePlayer();
                    if (ViewControlManager.I.getPopupPlayerView() != null) {
                        closePopupPlayer();
                    }
                }
            };
            CommonApiRetrofitClient.INSTANCE.requestVodInfo(vodData.vodFileId, callback);
        } catch (Exception e) {
            mContext.stopLoadingPopup();
        }
    }

    /**
     * Convenience overload: builds a new fragment and waits for a tap before playing.
     */
    public void setClipDetailFragment(VodData vodData, String inputPath, String themeSeq) {
        setClipDetailFragment(vodData, inputPath, themeSeq, true, false);
    }

    /**
     * 클립 상세 화면 호출
     *
     * @param autoPlay  true 이면 바로 재생
     */
    public void setClipDetailFragment(VodData vodData, String inputPath, String themeSeq, boolean isNew, boolean autoPlay) {
        Logger.t(TAG).d(className + " setClipDetailFragment - vodData, inputPath : " + inputPath + ", themeSeq : " + themeSeq + ", isNew : " + isNew);
        // Replaced with an empty VodInfo at once, so until the request succeeds getVodInfo returns
        // this empty object rather than the previous content's info.
        mVodInfo = new VodInfo();

        if (isNew) {
            ClipDetailFragment frag = new ClipDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("intent_extra_vod_file_id", vodData.vodFileId);
            bundle.putString("intent_extra_episode_id", vodData.episodeId);
            bundle.putString("intent_extra_program_id", vodData.programId);
            bundle.putString("intent_extra_clip_detail_input_path", inputPath);
            bundle.putString("intent_extra_clip_detail_theme_seq", themeSeq);

            frag.setArguments(bundle);

            // add fragment
            mBinding.contentsFragment.setId(View.generateViewId());
            ViewControlManager.I.addContentsFragment(mBinding.contentsFragment.getId(), frag, false);
            // Selects tab 2 for clips.
            ViewControlManager.I.setMainTabPosition(2);
        }

        mPlayerViewControlManager.resetContentsFrame(true, true);
        mBinding.contentsFragment.setVisibility(View.VISIBLE);
        // This path does not clear the thumbnail frame before the request, unlike the VOD path.
        mBinding.playerThumbnailFrame.setVisibility(View.VISIBLE);

        if (!PlayerManager.I.isPopup()) {
            // 클립 상세 화면 진입 시 다른 탭에서 이동 시 visibility gone 처리
            mContext.getMainPlayerFrame().setVisibility(View.GONE);
        }

        try {
            mContext.startLoadingPopup();

            CommonApiRetrofitClient.ResponseVodInfo callback = new CommonApiRetrofitClient.ResponseVodInfo() {
                @Override
                public void success(VodInfo info) {
                    mContext.stopLoadingPopup();

                    if (info == null) {
                        fail(PlayerConstants.PlayerError.UNKNOWN);
                        return;
                    }

                    // setClipLinkUrl returns the info object used by the play callback below.
                    mVodInfo = PlayerManager.I.setClipLinkUrl(info, vodData.vodFileId);

                    // Kept in a local variable so the same listener serves both the thumbnail tap
                    // and the autoPlay call below.
                    PlayerThumbnailView.OnThumbnailClickListener listener = new PlayerThumbnailView.OnThumbnailClickListener() {
                        @Override
                        public void onBack() {
                            if (!PlayerManager.I.isPopup()) {
                                PlayerView playerView = ViewControlManager.I.getPlayerView();
                                if (playerView != null)
                                    playerView.clearScreenWhereThumbnail();
                            }

                            ViewControlManager.I.popBackStackWhereThumbnail();
                        }

                        @Override
                        public void onPlay(Constants.PLAYER_QUALITY quality) {
                            try {
                                closePopupPlayer();// pip 재생중인 플레이어 화면 날려주기
                                // Passes 3 as the content type and ad URL type for clip playback.
                                PlayerManager.I.checkPlay(3, mVodInfo, mContext.getMainPlayerFrame(), mBinding.contentsFragment, Util.getAdUrl(3, mVodInfo, vodData));
                                FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnGesture(PlayerManager.I.getPlayerType(), "play", "original_player");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    mBinding.playerThumbnailFrame.addView(new PlayerThumbnailView(mContext, mVodInfo, false, !isNew, listener));

                    // Auto-play goes through the same onPlay as a tap, after the thumbnail is
                    // added, so the popup is closed and playback starts the same way.
                    if (autoPlay)
                        listener.onPlay(Constants.PLAYER_QUALITY.NONE);
                }

                @Override
                public void fail(PlayerConstants.PlayerError error) {
                    mContext.stopLoadingPopup();
                    PlayerManager.I.releasePlayer();
                    if (ViewControlManager.I.getPopupPlayerView() != null) {
                        closePopupPlayer();
                    }
                    PlayerManager.I.addErrorView(mBinding.playerThumbnailFrame, error);
                }
            };

            CommonApiRetrofitClient.INSTANCE.requestVodInfo(vodData.vodFileId, callback);
        } catch (Exception e) {
            mContext.stopLoadingPopup();
        }
    }

    /**
     * 팝업 플레이어 없애고 큰 플레이어 화면으로 교체
     */
    private void closePopupPlayer() {
        // Tear-down order: remove the popup view, release its player, hide the main frame and
        // reset the frames. Then PlayerManager is told the popup is gone, the panel is showing and
        // the contents frame is this view's.
        LoggingUtil.INSTANCE.debug();

        ViewControlManager.I.removePopupPlayerView();
        PlayerManager.I.playerRelease(true);

        mContext.getMainPlayerFrame().setVisibility(View.GONE);
        mPlayerViewControlManager.resetFrame(true, true);
        mBinding.contentsFragment.setVisibility(View.VISIBLE);

        PlayerManager.I.setPopupControl(false);
        PlayerManager.I.setIsShowingPanel(true);
        // Points PlayerManager at this view's contents frame so later playback lays out against it
        // instead of the popup.
        PlayerManager.I.setContentsFrame(mBinding.contentsFragment);
    }

    /**
     * The reverse of a detail screen: the thumbnail is made invisible and the main player frame
     * visible, with the contents frame still shown.
     */
    public void resetFrame() {
        // 프레임 초기화시 시킬 때
        mPlayerViewControlManager.resetFrame(true, true);
        mBinding.playerThumbnailFrame.setVisibility(View.INVISIBLE);
        mBinding.contentsFragment.setVisibility(View.VISIBLE);
        mContext.getMainPlayerFrame().setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes the 16:9 thumbnail size from the current display metrics. If the width becomes
     * 720 px, the height becomes 720 * 9 / 16 = 405. Visibility is left as it was.
     */
    public void setPortFrame() {
        mPlayerViewControlManager.resetFrame(true, true);

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.playerThumbnailFrame.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = (int) (metrics.widthPixels * 9f / 16f);
        mBinding.playerThumbnailFrame.setLayoutParams(params);
    }

    /**
     * Stores the list reference as given.
     */
    public void setArchiveSchedualArrData(ArrayList<VodData> arrData) {
        mArchiveSchedualArrData = arrData;
    }

    public ArrayList<VodData> getArchiveSchedualArrData() {
        return mArchiveSchedualArrData;
    }

    /**
     * 풀 사이즈 프레임 clear
     */
    public void clearScreen() {
        // Delegates to the manager, which owns the main frame layout.
        mPlayerViewControlManager.clearScreen();
    }

    /**
     * 풀 사이즈 프레임 clear and 썸네일 프레임 clear
     */
    public void clearScreenWhereThumbnail() {
        mPlayerViewControlManager.clearScreenWhereThumbnail();
    }

    /**
     * 풀 사이즈 프레임 invisible
     */
    public void hideScreen() {
        mPlayerViewControlManager.hideScreen();
    }

    /**
     * 현재 화면이 다시보기 화면이나 VOD 화면인 경우 fragment 갱신 처리
     */
    public void updateContentsFragment() {
        // Uses the contents frame's current generated id, so only the fragment added most recently
        // is updated.
        ViewControlManager.I.updateContentsFragment(mBinding.contentsFragment.getId());
    }

    public int getContentsFragmentId() {
        return mBinding.contentsFragment.getId();
    }

    /**
     * INVISIBLE also removes every child view from the thumbnail frame; VISIBLE and GONE keep the
     * children.
     */
    public void setThumbnailFrameVisible(int v) {
        if (v == View.INVISIBLE) {
            mBinding.playerThumbnailFrame.removeAllViews();
        }
        mBinding.playerThumbnailFrame.setVisibility(v);
    }

    /**
     * Not a plain getter: it empties the thumbnail frame and makes it visible before returning it,
     * so the caller always gets an empty, shown frame.
     */
    public FrameLayout getThumbnailFrame() {
        mBinding.playerThumbnailFrame.removeAllViews();
        mBinding.playerThumbnailFrame.setVisibility(View.VISIBLE);
        return mBinding.playerThumbnailFrame;
    }

    public void setBottomAreaVisible(int v) {
        mBinding.bottomArea.setVisibility(v);
    }

    public void removeFragment() {
        // Uses the current container id, so it removes the fragment added by the most recent
        // detail call that had isNew set.
        ViewControlManager.I.removeContentsFragment(getContentsFragmentId());
    }

    /**
     * May be the empty VodInfo set by a pending clip request, or null if no detail path has run
     * yet.
     */
    public VodInfo getVodInfo() {
        return mVodInfo;
    }

    /**
     * Only the clickable flag changes; visibility is set separately through setBottomAreaVisible.
     */
    public void setBottomAreaClickable(boolean v) {
        mBinding.bottomArea.setClickable(v);
    }
}
