/*
 * Creates, configures and tears down one live, archive, VOD or clip player inside the player frame
 * of the current PlayerView. Entry points such as checkPlay, checkStartAchive and
 * checkPlayForArchive record the type, frames and VodInfo, check whether the network may be used,
 * and then route to setOnairPlayer or setVodPlayer. Each of those releases the previous player,
 * builds a PlayerConfig, attaches a fresh PlayerTouchEventUtil and puts the shared mFrame into the
 * player frame. Stream URLs are picked by setLiveLinkUrl, setVodLinkUrl and setClipLinkUrl from
 * stored quality preferences. Preview, archive, block-check and ad-count timers gate playback and
 * open voucher, login or adult popups through ViewControlManager. Error overlays and
 * picture-in-picture actions also live here, all reading the shared fields commonPlayer, mVodInfo,
 * mCurPlayerFrame and playerType.
 */
package com.garredex.tv.player;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.controller.IAudioFocusChangedListener;
import com.garredex.customplayer.controller.ICommonControllerListener;
import com.garredex.customplayer.controller.IGestureListener;
import com.garredex.customplayer.controller.IVodControllerListener;
import com.garredex.customplayer.player.CommonPlayer;
import com.garredex.customplayer.player.OnairPlayer;
import com.garredex.customplayer.player.VodPlayer;
import com.garredex.customplayer.util.PlayerConfig;
import com.garredex.customplayer.util.PlayerConstants;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.account.LoginFragment;
import com.garredex.tv.adult.AdultFragment;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.popupView.NoticePopup;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.popupView.TwoButtonPopupFragment;
import com.garredex.tv.common.popupView.VoucherBuyPopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.detail.fragment.ClipDetailFragment;
import com.garredex.tv.detail.fragment.LiveDetailFragment;
import com.garredex.tv.detail.fragment.VodDetailFragment;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.ArchiveInfoReq;
import com.garredex.tv.network.api.SendPlayLog;
import com.garredex.tv.network.api.VodVoucherInfo;
import com.garredex.tv.network.apidata.ArchiveProgramData;
import com.garredex.tv.network.apidata.LiveDetailData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.network.retrofit.CommonApiRetrofitClient;
import com.garredex.tv.player.view.ArchiveGuideView;
import com.garredex.tv.player.view.CommonErrorView;
import com.garredex.tv.player.view.PlayerView;
import com.garredex.tv.playlist.PlayListView;
import com.garredex.tv.playlist.PlayListViewModel;
import com.garredex.tv.videosetting.VideoSettingUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerManager {
    /**
     * Tag used for every Logger.t call in this class, so these lifecycle lines can be filtered
     * apart from LoggingUtil output.
     */
    final private String TAG = "ScreenLifecycle";
    final private String className = getClass().getSimpleName() + " 📺📺📺";

    /**
     * Shared instance that other methods here reach through, for example I.setSourcesArrayList and
     * PlayerManager.I.setReleased; it is never written in this class.
     */
    public static PlayerManager I;

    /**
     * Request code handed to ActivityCompat.requestPermissions by checkDevicePermission, so the
     * activity can match the permission result.
     */
    final static int MY_PERMISSIONS_REQUEST_ALERT_WINDOW = 101;

    /**
     * Cast to Activity, BaseActivity or MainActivity in many methods, so a plain non-activity
     * context fails on those paths.
     */
    private final Context mContext;
    /**
     * Built once in the constructor and reused by every player. Each setup clears it, lets the new
     * player fill it, then moves it into the target player frame.
     */
    private final FrameLayout mFrame;
    /**
     * Player frame stored by checkPlay and checkStartAchive. play and playWithAdd later pass it to
     * the setup methods, so it must be set before either is called.
     */
    private FrameLayout mPlayerFrame;
    private FrameLayout mContentsFrame;
    /**
     * Ad tag passed only on the VOD and clip path (play to setVodPlayer); live and archive setups
     * compute their ad URL with Util.getAdUrl instead.
     */
    private String mADTagUriString;
    private boolean isTVClipsFullscreen = false;

    /**
     * Null whenever no player exists. releasePlayer nulls it, and only setOnairPlayer and
     * setVodPlayer create a new one.
     */
    CommonPlayer commonPlayer;

    /**
     * When set, the preview, archive and VOD-end handlers call this instead of, or in addition to,
     * their default screen teardown.
     */
    private TimerListener timerListener = null; //dimiss 이벤트
    /**
     * Recreated on every player setup with the frames of that setup. Several methods dereference
     * it without a null check, so a player must have been set up first.
     */
    private PlayerTouchEventUtil mPlayerTouchEventUtil = null;

    /**
     * Result code of the last setup: play passes 0 for live, playWithAdd passes 2, and the VOD
     * path passes 0 when checkPay succeeds and 1 otherwise.
     */
    private int mPlayerCheckResult = 0;

    /**
     * checkStartAchive writes the literal 1 and playWithAdd tests playerType > 1, so these numbers
     * must stay equal to the Constants.PLAY_TYPE_* values compared elsewhere.
     */
    private int playerType = 0;  // 0 = LIVE, 1= ARCHIVE , 2 = TV_VOD

    /**
     * Id behind live refreshes, block-status checks, episode retries and the voucher popup map. It
     * is set by each check/start entry point and by a failed requestOtherEpisode.
     */
    public String mCurVodId = "";
    /*
    * vod 상품 가격
    * */
    public String price = "";

    /**
     * Frame the live player was last attached to, assigned at the end of a successful setup.
     * removePlayListView, setPlayerFrameDim, tossPopup and updatePictureInPictureParams use it
     * without a null check.
     */
    private FrameLayout mCurPlayerFrame;

    /**
     * Removes the first child carrying the tag that showEpisodeLayout gives its list. It needs
     * mCurPlayerFrame to be non-null.
     */
    public void removePlayListView() {
        PlayListView playListView = mCurPlayerFrame.findViewWithTag("TAG_VIEW_PLAY_LIST");
        if (playListView != null) {
            mCurPlayerFrame.removeView(playListView);
        }
    }

    /**
     * Null-safe lookup of the same tagged list; returns null before any player frame has been
     * attached.
     */
    public PlayListView getPlayListView() {
        return mCurPlayerFrame != null ? mCurPlayerFrame.findViewWithTag("TAG_VIEW_PLAY_LIST") : null;
    }

    /**
     * Only cleared, in playerRelease; nothing else in this class reads or writes it.
     */
    private ArchiveGuideView guideView = null;

    private final boolean isReturnFromServicePopup = false;
    private final int returnPosition = 0;
    public boolean returnCaption = false;

    /**
     * Starts as an empty VodInfo rather than null, so checks such as checkAdultWithPopupPlayer can
     * read its flags before the first play. Later requests replace it, and setVodLinkUrl may
     * return null into it.
     */
    private VodInfo mVodInfo = new VodInfo();

    /**
     * Passed into every new VodPlayer by setVodPlayer, so it must be assigned before a VOD or clip
     * starts.
     */
    public IVodControllerListener vodControllerCallback;

    /**
     * True until a setup finishes. isPlayerReleased needs this flag true and commonPlayer null at
     * the same time.
     */
    boolean isReleased = true;
    /**
     * Milliseconds; the archive entry points multiply their seconds argument by 1000, so 90
     * becomes 90000.
     */
    int mArchiveCurrentTime = 0;
    /**
     * Read directly by startArchiveTimer (holdBack, vodType), so it must be non-null before that
     * timer starts.
     */
    VodData mArchiveVodData = null;
    /**
     * Seconds of actual playback counted by the archive TimerTask. checkStartAchive keeps it for
     * playlist continuation; other entry points reset it.
     */
    private int playTimeSec = 0;
    /**
     * countDownTimer runs the live preview limit, adShowCountTimer the 30-minute ad window, and
     * blockCountTimer the 60-second status check. countAdState moves NONE to COUNTING to COUNTED.
     */
    CountDownTimer countDownTimer = null;
    CountDownTimer adShowCountTimer = null;
    CountDownTimer blockCountTimer = null;
    Constants.COUNT_DOWN_AD_STATE countAdState = Constants.COUNT_DOWN_AD_STATE.NONE;

    /**
     * Re-requests live info for mCurVodId and swaps only the stream URL on the existing player
     * through refreshOnairUrl, without rebuilding it. Nothing is played when commonPlayer is null.
     */
    public void refreshPlayerWithoutAd() {
        LoggingUtil.INSTANCE.debug();
        CommonApiRetrofitClient.INSTANCE.requestOnair(mCurVodId, new CommonApiRetrofitClient.ResponseVodInfo() {
            @Override
            public void success(VodInfo vodInfo) {
                // setLiveLinkUrl mutates and returns the same object, filling _vod_id and
                // _link_url before it becomes mVodInfo.
                vodInfo = setLiveLinkUrl(vodInfo, mCurVodId);
                mVodInfo = vodInfo;
                if (commonPlayer != null) {
                    commonPlayer.refreshOnairUrl(vodInfo._link_url);
                    // The current view is cast to PlayerView without a type check, so this refresh
                    // assumes a player screen is on top.
                    if (ViewControlManager.I.getCurViewInfo() != null) {
                        ((PlayerView) ViewControlManager.I.getCurViewInfo().view).updateContentsFragment();
                    }
                }
            }

            @Override
            public void fail(PlayerConstants.PlayerError e) {
                // A null parent sends the error overlay to mCurPlayerFrame.
                addErrorView(null, e);
            }
        });
    }

    /**
     * Picks _link_url by login state, the purchase menu and whether the id is "onair". Live ids
     * also publish their list of qualities through I.setSourcesArrayList. When no branch finds a
     * source, the object comes back with the URL it arrived with. vodId must be non-null because
     * _vod_id.equalsIgnoreCase is called on it.
     */
    public VodInfo setLiveLinkUrl(VodInfo vodInfo, String vodId) {
        vodInfo._vod_id = vodId;
        SharedPreferencesManager spm = new SharedPreferencesManager(mContext);
        String quality = spm.getVideoQuality();

        // Logged-in users with a non-empty menu store a fixed quality: 480p when demoYn is set and
        // 360p otherwise. The branches below still choose the URL by the fixed order SD, HD,
        // ABR_480P rather than by that stored value.
        if (JTBCNowApplication.getInstance().isLogin()) {
            if (vodInfo.menu != null && vodInfo.menu.size() > 0) {
                if (vodInfo.demoYn) {
                    // 다보기 상품 체크.
                    spm.setVideoQuality("480p");
                } else {
                    // 없거나 미보유
                    spm.setVideoQuality("360p");
                }
                quality = spm.getVideoQuality();
                if (vodInfo.sources != null) {
                    if (vodInfo._vod_id.equalsIgnoreCase("onair")) {
                        if (vodInfo.sources.HLS != null) {
                            // The list order AUTO, 720P, 480P, HD is what is published; missing
                            // qualities are skipped, so the list can be empty.
                            ArrayList<VodInfo.FileType> arrSourceHLS = new ArrayList<>();
                            if (vodInfo.sources.HLS.AUTO != null) {
                                arrSourceHLS.add(vodInfo.sources.HLS.AUTO);
                            }
                            if (vodInfo.sources.HLS.ABR_720P != null) {
                                arrSourceHLS.add(vodInfo.sources.HLS.ABR_720P);
                            }
                            if (vodInfo.sources.HLS.ABR_480P != null) {
                                arrSourceHLS.add(vodInfo.sources.HLS.ABR_480P);
                            }
                            if (vodInfo.sources.HLS.HD != null) {
                                arrSourceHLS.add(vodInfo.sources.HLS.HD);
                            }
                            // Stored on the static instance I, not necessarily this object.
                            I.setSourcesArrayList(arrSourceHLS);
                            if (vodInfo.sources.HLS.SD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                                return vodInfo;
                            } else if (vodInfo.sources.HLS.HD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                                return vodInfo;
                            } else if (vodInfo.sources.HLS.ABR_480P != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.ABR_480P.file;
                                return vodInfo;
                            }
                        }
                    } else {
                        if (vodInfo.sources.HLS != null) {
                            if (vodInfo.sources.HLS.SD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                                return vodInfo;
                            } else if (vodInfo.sources.HLS.HD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                                return vodInfo;
                            }
                        }
                    }
                }
            } else {
                // 무료케이스
                if (vodInfo.sources != null) {
                    if (vodInfo._vod_id.equalsIgnoreCase("onair")) {
                        // An empty or 360p preference is raised to 480p for live before matching,
                        // so a user at 360p gets 480p here.
                        if (quality.equalsIgnoreCase("") || quality.equalsIgnoreCase("360p")) {
                            spm.setVideoQuality("480p");
                            quality = "480p";
                        }
                        if (vodInfo.sources.H264 != null) {
                            ArrayList<VodInfo.FileType> arrSourceH264 = new ArrayList<>();
                            if (vodInfo.sources.H264.AUTO != null) {
                                arrSourceH264.add(vodInfo.sources.H264.AUTO);
                            }
                            if (vodInfo.sources.H264.ABR_720P != null) {
                                arrSourceH264.add(vodInfo.sources.H264.ABR_720P);
                            }
                            if (vodInfo.sources.H264.ABR_480P != null) {
                                arrSourceH264.add(vodInfo.sources.H264.ABR_480P);
                            }
                            // Matching has no break, so the last entry whose label equals the
                            // quality wins. Example: quality 480p and labels AUTO, 720p, 480p give
                            // the ABR_480P file. No match leaves _link_url unchanged and falls
                            // through to the final return.
                            I.setSourcesArrayList(arrSourceH264);
                            for (int i = 0; i < arrSourceH264.size(); i++) {
                                if (quality.equalsIgnoreCase(arrSourceH264.get(i).label)) {
                                    vodInfo._link_url = arrSourceH264.get(i).file;
                                }
                            }
                        } else if (vodInfo.sources.HLS != null) {
                            if (vodInfo.sources.HLS.SD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                                return vodInfo;
                            } else if (vodInfo.sources.HLS.HD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                                return vodInfo;
                            }
                        }
                    } else {
                        if (vodInfo.sources.HLS != null) {
                            if (vodInfo.sources.HLS.SD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                                return vodInfo;
                            } else if (vodInfo.sources.HLS.HD != null) {
                                vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                                return vodInfo;
                            }
                        }
                    }
                }
            }
        } else {
            // 로그인 하지 않았을때 케이스
            if (vodInfo.alertMsg != null) {
                I.setPopupMsg(vodInfo.alertMsg);
            }

            if (vodInfo.sources != null) {
                if (vodInfo._vod_id.equalsIgnoreCase("onair")) {
                    if (vodInfo.sources.HLS != null) {
                        ArrayList<VodInfo.FileType> arrSourceHLS = new ArrayList<>();
                        if (vodInfo.sources.HLS.AUTO != null) {
                            arrSourceHLS.add(vodInfo.sources.HLS.AUTO);
                        }
                        if (vodInfo.sources.HLS.ABR_720P != null) {
                            arrSourceHLS.add(vodInfo.sources.HLS.ABR_720P);
                        }
                        if (vodInfo.sources.HLS.ABR_480P != null) {
                            arrSourceHLS.add(vodInfo.sources.HLS.ABR_480P);
                        }
                        if (vodInfo.sources.HLS.HD != null) {
                            arrSourceHLS.add(vodInfo.sources.HLS.HD);
                        }
                        I.setSourcesArrayList(arrSourceHLS);
                        // The condition is true for every value except 360p, so a logged-out live
                        // viewer's stored quality always ends up 360p.
                        if (quality.equalsIgnoreCase("") || !quality.equalsIgnoreCase("360p")) {
                            spm.setVideoQuality("360p");
                        }
                        if (vodInfo.sources.HLS.SD != null) {
                            vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                            return vodInfo;
                        } else if (vodInfo.sources.HLS.HD != null) {
                            vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                            return vodInfo;
                        }
                    }
                } else {
                    if (vodInfo.sources.HLS != null) {
                        if (vodInfo.sources.HLS.SD != null) {
                            vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                            return vodInfo;
                        } else if (vodInfo.sources.HLS.HD != null) {
                            vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                            return vodInfo;
                        }
                    }
                }
            }
        }

        return vodInfo;
    }

    /**
     * Returns null for null input. Otherwise it tries, in order, the saved VOD quality label, the
     * first entry flagged streamDefault, then the first entry, storing the chosen label back as
     * the preference. Nothing changes when sources is null or the list is empty.
     */
    public VodInfo setVodLinkUrl(VodInfo vodInfo, String vodId) {
        LoggingUtil.INSTANCE.debug();
        if (vodInfo == null) return null;

        vodInfo._vod_id = vodId;
        SharedPreferencesManager spm = new SharedPreferencesManager(mContext);
        String videoQuality = spm.getVodVideoQuality();
        LoggingUtil.INSTANCE.info(">> videoQuality = " + videoQuality);

        ArrayList<VodInfo.FileType> fileTypeList = vodInfo.getFileTypeList();

        if (vodInfo.sources != null && fileTypeList != null && fileTypeList.size() > 0) {
            setSourcesArrayList(fileTypeList);
            // Matching ignores case but saves the entry's own label, so a saved 720P that meets a
            // 720p entry is rewritten as 720p.
            if (!TextUtils.isEmpty(videoQuality)) {
                for (VodInfo.FileType fileType : fileTypeList) {
                    if (fileType != null && !TextUtils.isEmpty(fileType.label)) {
                        if (videoQuality.equalsIgnoreCase(fileType.label)) {
                            spm.setVodVideoQuality(fileType.label);
                            vodInfo._link_url = fileType.file;
                            break;
                        }
                    }
                }
            }

            // The fallbacks run only while _link_url is empty, so a URL already present on the
            // incoming VodInfo survives when no label matches.
            if (TextUtils.isEmpty(vodInfo._link_url)) {
                for (VodInfo.FileType fileType : fileTypeList) {
                    if (fileType != null && fileType.streamDefault) {
                        spm.setVodVideoQuality(fileType.label);
                        vodInfo._link_url = fileType.file;
                        break;
                    }
                }

                if (TextUtils.isEmpty(vodInfo._link_url)) {
                    // Last resort: entry 0, with its label saved even when it was never offered as
                    // the default.
                    spm.setVodVideoQuality(fileTypeList.get(0).label);
                    vodInfo._link_url = fileTypeList.get(0).file;
                }
            }
        }
        return vodInfo;
    }

    /**
     * Same preference, then streamDefault order as setVodLinkUrl, but under the clip preference
     * key and only when HLS sources exist. It then tries a 360p label and finally the raw HLS HD
     * or SD file.
     */
    public VodInfo setClipLinkUrl(VodInfo vodInfo, String vodId) {
        LoggingUtil.INSTANCE.debug();
        vodInfo._vod_id = vodId;

        SharedPreferencesManager spm = new SharedPreferencesManager(mContext);
        String videoQuality = spm.getClipVideoQuality();

        if (vodInfo.sources != null) {
            if (vodInfo.sources.HLS != null) {
                ArrayList<VodInfo.FileType> fileTypeList = vodInfo.getFileTypeList();
                setSourcesArrayList(fileTypeList);

                if (!TextUtils.isEmpty(videoQuality)) {
                    for (VodInfo.FileType fileType : fileTypeList) {
                        if (fileType != null && !TextUtils.isEmpty(fileType.label)) {
                            if (videoQuality.equalsIgnoreCase(fileType.label)) {
                                spm.setClipVideoQuality(fileType.label);
                                vodInfo._link_url = fileType.file;
                                break;
                            }
                        }
                    }
                }


                if (TextUtils.isEmpty(vodInfo._link_url)) {
                    for (VodInfo.FileType fileType : fileTypeList) {
                        if (fileType != null && fileType.streamDefault) {
                            spm.setClipVideoQuality(fileType.label);
                            vodInfo._link_url = fileType.file;
                            break;
                        }
                    }

                    if (TextUtils.isEmpty(vodInfo._link_url)) {
                        for (VodInfo.FileType fileType : fileTypeList) {
                            // "360p".toUpperCase() is compared case-insensitively, so labels 360p
                            // and 360P both match.
                            if (fileType != null && fileType.label.equalsIgnoreCase("360p".toUpperCase())) {
                                spm.setClipVideoQuality(fileType.label);
                                vodInfo._link_url = fileType.file;
                                break;
                            }
                        }
                    } else {
                        return vodInfo;
                    }

                    if (TextUtils.isEmpty(vodInfo._link_url)) {
                        if (vodInfo.sources.HLS.HD != null) {
                            vodInfo._link_url = vodInfo.sources.HLS.HD.file;
                            return vodInfo;
                        } else if (vodInfo.sources.HLS.SD != null) {
                            vodInfo._link_url = vodInfo.sources.HLS.SD.file;
                            return vodInfo;
                        }
                    }
                }
            }
        }

        return vodInfo;
    }

    /**
     * Loads another episode into the VOD player. When an error overlay is showing, the whole frame
     * is emptied first, which also detaches mFrame; then the tracked overlay is removed.
     */
    public void requestOtherEpisode(final String vodId) {
        Logger.t(TAG).d(className + " requestOtherEpisode - vodId : " + vodId);
        if (isShowErrorView()) {
            mCurPlayerFrame.removeAllViews();
        }
        removeErrorView();
        CommonApiRetrofitClient.INSTANCE.requestVodInfo(vodId, new CommonApiRetrofitClient.ResponseVodInfo() {
            @Override
            public void success(VodInfo vodInfo) {
                LoggingUtil.INSTANCE.debug();
                mVodInfo = setVodLinkUrl(vodInfo, vodId);
                if (mVodInfo != null && mVodInfo.sources != null) {
                    // An existing player is reused from position 0 via refreshVodPlayerView.
                    // Without one, play(false) builds a new player with the frames stored by the
                    // last check call.
                    if (commonPlayer != null) {
                        commonPlayer.setCurPosition(0);
                        refreshVodPlayerView(mVodInfo);
                    } else {
                        play(false);
                    }
                }
            }

            @Override
            public void fail(PlayerConstants.PlayerError playerError) {
                LoggingUtil.INSTANCE.error();
                // Storing the id even on failure lets later retries and the voucher popup use the
                // episode the user asked for.
                mCurVodId = vodId;
                // A released player has no frame to draw in, so the error goes onto the
                // PlayerView's thumbnail frame; otherwise the player is released before the
                // overlay is added.
                if (isPlayerReleased()) {
                    PlayerView playerView = (PlayerView) ViewControlManager.I.getCurView();
                    addErrorView(playerView.getThumbnailFrame(), playerError);
                } else {
                    releasePlayer();
                    addErrorView(mCurPlayerFrame, playerError);
                }
            }
        });
    }

    public void setChannelListViewVisibility(boolean isShow) {
        // Skipped for live playback; other types open or close the left list of the touch helper.
        if (mPlayerTouchEventUtil != null && playerType != Constants.PLAY_TYPE_ONAIR) {
            if (isShow) {
                mPlayerTouchEventUtil.openLeftList();
            } else {
                mPlayerTouchEventUtil.closeLeftList();
            }
        }
    }

    public void setScheduleListViewVisibility(boolean isShow) {
        // Skipped for live playback, as with the channel list; the schedule uses the helper's
        // right list.
        if (mPlayerTouchEventUtil != null && playerType != Constants.PLAY_TYPE_ONAIR) {
            if (isShow) {
                mPlayerTouchEventUtil.openRightList();
            } else {
                mPlayerTouchEventUtil.closeRightList();
            }
        }
    }

    public void changeMiniPlayerMode() {
        if (mPlayerTouchEventUtil != null) {
            mPlayerTouchEventUtil.changeMiniPlayer();
        }
    }

    /**
     * Uses the same right list as the schedule, but for every player type, live included.
     */
    public void setSettingRightLayoutVisibility(boolean isShow) {
        if (mPlayerTouchEventUtil != null) {
            if (isShow) {
                mPlayerTouchEventUtil.openRightList();
            } else {
                mPlayerTouchEventUtil.closeRightList();
            }
        }
    }

    /**
     * Handed to every new OnairPlayer and VodPlayer, which call back here for orientation, mini
     * mode, closing, errors, settings, the episode list and refresh.
     */
    final private ICommonControllerListener commonControllerCallback = new ICommonControllerListener() {

        @Override
        public void changeOrientation(boolean isPortrait) {
            if (isPortrait) {
                ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        @Override
        public void changeMiniMode(boolean isMini) {
            // Entering mini mode first forces portrait and delays the shrink by 300 ms, so the
            // shrink runs after the orientation request instead of in the same pass.
            if (isMini) {
                ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                new Handler().postDelayed(() -> changeMiniPlayerMode(), 300);
            } else {
                changeMiniPlayerMode();
            }
        }

        @Override
        public void changeMiniToDefault() {
            // Uses the overload that pops the back stack before restoring the panel.
            returnPanel(false);
        }

        @Override
        public void closePlayerView() {
            Logger.t(TAG).d(className + " closePlayerView");
            // The player is released before its screen is cleared and the view popped.
            releasePlayer();
            clearPlayerView();
        }

        @Override
        public void showSettingLayout() {
            // Only the live, VOD and clip detail fragments have a settings layout; any other
            // current fragment is ignored.
            Fragment curFragment = ViewControlManager.I.getCurFragment();
            if (curFragment instanceof LiveDetailFragment) {
                ((LiveDetailFragment) curFragment).showSettingLayout();
            } else if (curFragment instanceof VodDetailFragment) {
                ((VodDetailFragment) curFragment).showSettingLayout();
            } else if (curFragment instanceof ClipDetailFragment) {
                ((ClipDetailFragment) curFragment).showSettingLayout();
            }
        }

        @Override
        public void showErrorLayout(PlayerConstants.PlayerError errorCode) {

            addErrorView(null, errorCode);
        }

        @Override
        public void showEpisodeLayout() {
            // Builds a new tagged PlayListView over the current detail fragment's view model each
            // time it is called. Nothing is shown when the fragment is not a detail fragment.
            Fragment curFragment = ViewControlManager.I.getCurFragment();
            PlayListViewModel viewModel = null;
            if (curFragment instanceof LiveDetailFragment) {
                viewModel = ((LiveDetailFragment) curFragment).getPlayListViewModel();
            } else if (curFragment instanceof VodDetailFragment) {
                viewModel = ((VodDetailFragment) curFragment).getPlayListViewModel();
            } else if (curFragment instanceof ClipDetailFragment) {
                viewModel = ((ClipDetailFragment) curFragment).getPlayListViewModel();
            }

            if (viewModel != null) {
                // The anonymous listener needs an effectively final variable, and viewModel is
                // reassigned above.
                final PlayListViewModel finalViewModel = viewModel;
                PlayListView playListView = new PlayListView(viewModel, mContext);
                playListView.setTag("TAG_VIEW_PLAY_LIST");
                playListView.setListener(new PlayListView.IListClickListener() {
                    @Override
                    public void close() {
                        removePlayListView();
                        FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnAction(playerType, "content_close");
                    }

                    @Override
                    public void itemChanged(int index) {
                        // The other episode is started before the list is removed and the choice
                        // logged.
                        finalViewModel.playOtherEpisode(index);
                        FirebaseAnalyticsUtil.INSTANCE.logEventPlayerBtnAction(playerType, "content");
                        removePlayListView();
                    }
                });
                mCurPlayerFrame.addView(playListView);
            }

        }

        @Override
        public void refreshPlayerView() {
            // Only swaps the live stream URL; the error view's own refreshPlayerView rebuilds the
            // player instead.
            PlayerManager.this.refreshPlayerWithoutAd();
        }
    };

    /**
     * Shared by every overlay from addErrorView. Each case matches the tag of the button pressed
     * and unknown tags do nothing. addSavedPositionView installs its own listener instead.
     */
    private final CommonErrorView.OnErrorViewListener errorViewListener = new CommonErrorView.OnErrorViewListener() {
        @Override
        public void onClickListener(String tag) {
            String rightTag = tag;
            LoggingUtil.INSTANCE.info(">> rightTag = " + rightTag);
            switch (rightTag) {
                // Refresh: with no frame yet the whole view is rebuilt. Live re-requests and
                // rebuilds the player, other types reuse the VOD player, and that refresh returns
                // early when no player exists.
                case "\uc0c8\ub85c\uace0\uce68":
                    removeErrorView();

                    if (mCurPlayerFrame == null) {
                        ViewControlManager.I.resetCurView(false);
                    } else {
                        if (playerType == Constants.PLAY_TYPE_ONAIR) {
                            refreshPlayerView();
                        } else {
                            refreshVodPlayerView(mVodInfo);
                        }
                    }

                    break;
                // Replays the current VodInfo in the existing player without a new request.
                case "\ub2e4\uc2dc\ubcf4\uae30":
                    removeErrorView();
                    refreshVodPlayerView(mVodInfo);
                    break;

                // Same teardown as closePlayerView: overlay, then player, then view.
                case "\ub4a4\ub85c\uac00\uae30":
                    removeErrorView();
                    releasePlayer();
                    clearPlayerView();
                    break;

                // Resumes the paused player in place; nothing is re-requested.
                case "\uacc4\uc18d\ubcf4\uae30":
                    removeErrorView();
                    playerResume();
                    break;

                // The overlay stays until login finishes; the callback then removes it and
                // rebuilds the current view with true.
                case "\ub85c\uadf8\uc778":
                    ViewControlManager.I.addLoginView(true, () -> {
                        removeErrorView();
                        ViewControlManager.I.resetCurView(true);
                    });
                    break;

                // After adult verification succeeds, a released or frameless player rebuilds the
                // view; otherwise the current player is refreshed by type. On failure, non-live
                // views are rebuilt while live keeps the overlay.
                case "\uc131\uc778 \uc778\uc99d":
                    ViewControlManager.I.addAdultView(true, new AdultFragment.AdultVerifyFinishCallback() {
                        @Override
                        public void onSuccess() {
                            removeErrorView();
                            if (mCurPlayerFrame == null || isReleased) {
                                ViewControlManager.I.resetCurView(false);
                            } else {
                                if (playerType == Constants.PLAY_TYPE_ONAIR) {
                                    refreshPlayerView();
                                } else {
                                    refreshVodPlayerView(mVodInfo);
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            if (playerType != Constants.PLAY_TYPE_ONAIR) {
                                ViewControlManager.I.resetCurView(false);
                            }
                        }
                    });

                    break;

                // Opens voucher start only when the first menu code is one of the two open codes.
                // Objects.equals tolerates a null code, and the returned extras are ignored.
                case "\uc774\uc6a9\uad8c \uc120\ud0dd":
                    if (mVodInfo != null && mVodInfo.menu != null && mVodInfo.menu.size() > 0) {
                        if (Objects.equals(mVodInfo.menu.get(0).code, "REQUIRED_OPEN") || Objects.equals(mVodInfo.menu.get(0).code, "OA_REQUIRED_OPEN")) {
                            ViewControlManager.I.addVoucherStartView(false, mVodInfo._vod_id, mVodInfo.menu.get(0).parameters, extras -> {
                            });
                        }
                    }
                    break;

                case "\uc774\uc6a9\uad8c \uad6c\ub9e4":
                    ViewControlManager.I.addPayAllView();
                    break;
            }
        }

        // Unlike refreshPlayerWithoutAd, this builds a whole new live player after the network
        // check and follows the preview and ad rules of checkPlay. Nothing plays unless playerType
        // is live.
        void refreshPlayerView() {
            CommonApiRetrofitClient.INSTANCE.requestOnair(mCurVodId, new CommonApiRetrofitClient.ResponseVodInfo() {
                @Override
                public void success(VodInfo vodInfo) {
                    mVodInfo = setLiveLinkUrl(vodInfo, mCurVodId);
                    if (check3GPlay()) {
                        if (playerType == Constants.PLAY_TYPE_ONAIR) {
                            if (mVodInfo.preview) {
                                playWithAdd(false);
                                startPreviewTimer();
                            } else {
                                // Any exception on the ad path falls back to plain play(false).
                                try {
                                    if (mVodInfo.adYn) {
                                        playWithAdd(false);
                                    } else {
                                        play(false);
                                    }
                                } catch (Exception e) {
                                    play(false);
                                }
                            }
                        }
                    } else {
                        NoticePopup.startActivityForResult((Activity) mContext, "모바일 데이터에서 방송을 시청하려면\n설정에서 허용 상태를 확인해주세요.", "notice_popup_icon_type_setting");
                    }
                }

                @Override
                public void fail(PlayerConstants.PlayerError e) {
                    addErrorView(null, e);
                }
            });
        }
    };

    /**
     * Starts nothing; only the reusable mFrame is built, filling its parent and centred.
     */
    public PlayerManager(Context context) {
        LoggingUtil.INSTANCE.debug();
        mContext = context;
        mFrame = new FrameLayout(context);
        mFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Only the view this field points at is removed by removePlayerFrameDim.
     */
    private View dimView = null;

    /**
     * No-op without a player. Adds a full-size coloured layer on top; because it is clickable with
     * an empty handler, taps stop at the layer and do not reach the player.
     */
    public void setPlayerFrameDim(int colorResourceId) {
        LoggingUtil.INSTANCE.debug();
        if (commonPlayer == null) return;

        dimView = new View(mContext);
        dimView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dimView.setBackgroundColor(ContextCompat.getColor(mContext, colorResourceId));
        dimView.setClickable(true);
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mCurPlayerFrame.addView(dimView);
    }

    /**
     * Exceptions during removal are swallowed, so a failed removal leaves the field as it was.
     */
    public void removePlayerFrameDim() {
        LoggingUtil.INSTANCE.debug();
        try {
            if (dimView != null && mCurPlayerFrame != null) {
                mCurPlayerFrame.removeView(dimView);
                dimView = null;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the dim layer first, then the frame view when one is recorded; failures are logged,
     * not thrown.
     */
    public void removePlayerFrameView() {
        LoggingUtil.INSTANCE.debug();
        try {
            removePlayerFrameDim();
            if (mPlayerFrameView != null && mCurPlayerFrame != null) {
                mCurPlayerFrame.removeView(mPlayerFrameView);
                mPlayerFrameView = null;
            }
        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();
            e.printStackTrace();
        }
    }

    public boolean hasPlayerFrameView() {
        return mPlayerFrameView != null;
    }

    private View mPlayerFrameView = null;

    /**
     * Delegates to ArchiveInfoReq, which needs the context to be a BaseActivity.
     */
    public void getArchivePlayInfo(String vodIdOrUrl, ArchiveInfoReq.Callback callback) {
        LoggingUtil.INSTANCE.debug();
        new ArchiveInfoReq((BaseActivity) mContext, vodIdOrUrl).execute(callback);
    }

    /**
     * Acts only when the content is not adult-verified and the user is not an adult. A mini player
     * is simply returned to the panel; a full player is paused behind a login-first or adult
     * popup.
     */
    public void checkAdultWithPopupPlayer() {
        LoggingUtil.INSTANCE.debug(">> isPopup = " + isPopup());
        if (!mVodInfo.adultVerify && !JTBCNowApplication.getInstance().isAdult()) {

            if (!JTBCNowApplication.getInstance().isLogin()) {
                if (commonPlayer != null && commonPlayer.isMiniPlayer()) {
                    returnPanel();
                } else {
                    showAdultLoginPopup();
                    playerPause();
                }
            } else {
                if (commonPlayer != null && commonPlayer.isMiniPlayer()) {
                    returnPanel();
                } else {
                    showAdultPopup();
                    playerPause();
                }
            }
        }
    }

    /**
     * Logged-out users get a login dialog first. After login the contents fragment is refreshed,
     * and the adult popup opens only if the account is still not adult.
     */
    public void showAdultLoginPopup() {
        LoggingUtil.INSTANCE.debug();
        if (!JTBCNowApplication.getInstance().isLogin()) {
            ViewControlManager.I.addButtonDialogView(mContext.getString(R.string.common_login_title), mContext.getString(R.string.adult_popup_need_login), "", new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewControlManager.I.addLoginView(true, () -> {
                        ViewControlManager.ViewInfo viewInfo = ViewControlManager.I.getCurViewInfo();
                        if (viewInfo != null && viewInfo.view instanceof PlayerView) {
                            ((PlayerView) (viewInfo.view)).updateContentsFragment();
                        }
                        if (!JTBCNowApplication.getInstance().isAdult()) {
                            showAdultPopup();
                        }
                    });
                }
            });
        } else {
            showAdultPopup();
        }
    }

    /**
     * Confirming pops this popup and opens adult verification. Success rebuilds the current view;
     * failure shows the under-19 notice dialog.
     */
    private void showAdultPopup() {
        ViewControlManager.I.addTwoButtonPopupView("", mContext.getString(R.string.adult_popup_need_certified), "notice_popup_icon_type_notice", v -> {
            ViewControlManager.I.popPopupStack();
            ViewControlManager.I.addAdultView(true, new AdultFragment.AdultVerifyFinishCallback() {
                @Override
                public void onSuccess() {
                    ViewControlManager.I.resetCurView(false);
                }

                @Override
                public void onFail() {
                    ViewControlManager.I.addButtonDialogView("", mContext.getString(R.string.adult_popup_unavailable_19), "notice_popup_icon_type_notice", null);
                }
            });
        });
    }

    /**
     * Stores type, frames, ad tag and VodInfo, then starts playback by type if the network allows
     * it. vodInfo must be non-null because its _vod_id is read at once.
     */
    public void checkPlay(int playerType, VodInfo vodInfo, FrameLayout playerFrame, FrameLayout contentsFrame, String adTagUriString) {
        Logger.t(TAG).d(className + " checkPlay - playerType : " + playerType + ", vodInfo, playerFrame, contentsFrame, adTagUriString : " + adTagUriString);
        this.playerType = playerType;
        mPlayerFrame = playerFrame;
        mContentsFrame = contentsFrame;
        mADTagUriString = adTagUriString;
        mVodInfo = vodInfo;
        mCurVodId = vodInfo._vod_id;

        if (check3GPlay()) {
            switch (playerType) {
                case Constants.PLAY_TYPE_ONAIR: {
                    // Preview live content always goes through the ad-capable setup and starts the
                    // preview limit; otherwise adYn chooses between ad-capable and plain setup.
                    if (vodInfo.preview) {
                        playWithAdd(false);
                        startPreviewTimer();
                    } else {
                        try {
                            if (vodInfo.adYn) {
                                playWithAdd(false);
                            } else {
                                play(false);
                            }
                        } catch (Exception e) {
                            play(false);
                        }
                    }
                    return;
                }

                // Archive does not start here; checkStartAchive and checkPlayForArchive start it.
                case Constants.PLAY_TYPE_ARCHIVE: {
                    return;
                }

                case Constants.PLAY_TYPE_VOD:
                case Constants.PLAY_TYPE_CLIP: {
                    // VOD and clip go through play, which passes 0 when checkPay holds and 1
                    // otherwise; for example a first menu code AVAILABLE gives 0.
                    play(true);
                    break;
                }
            }
        } else {
            // The mobile-data notice is shown only when the context is an Activity; otherwise the
            // call silently does nothing.
            if (mContext != null && mContext instanceof Activity) {
                NoticePopup.startActivityForResult((Activity) mContext, "모바일 데이터에서 방송을 시청하려면\n설정에서 허용 상태를 확인해주세요.", "notice_popup_icon_type_setting");
            }
        }
    }

    /**
     * Forces the archive type and converts the start time to milliseconds, so 90 becomes 90000.
     */
    public void checkStartAchive(VodInfo vodInfo, VodData vodData, FrameLayout playerFrame, FrameLayout contentsFrame, String adTagUriString, int archiveCurrentTime, boolean isPlayList) {
        LoggingUtil.INSTANCE.debug();
        mArchiveCurrentTime = archiveCurrentTime * 1000;
        playerType = 1;
        mPlayerFrame = playerFrame;
        mContentsFrame = contentsFrame;
        mADTagUriString = adTagUriString;
        mVodInfo = vodInfo;
        mCurVodId = vodInfo._vod_id;
        mArchiveVodData = vodData;
        // A playlist continuation keeps playTimeSec, so the archive limit counts across episodes;
        // a fresh start resets it.
        if (!isPlayList) {
            playTimeSec = 0;
        }
        if (check3GPlay()) {
            playWithAdd(isPlayList);
        } else {
            NoticePopup.startActivityForResult((Activity) mContext, "모바일 데이터에서 방송을 시청하려면\n설정에서 허용 상태를 확인해주세요.", "notice_popup_icon_type_setting");
        }
    }


    /**
     * Keeps the player and contents frames from the previous call. Type 0 starts live playback
     * here and type 1 the archive, as checkStartAchive does.
     */
    public void checkPlayForArchive(int playerType, VodInfo vodInfo, VodData vodData, String adTagUriString, int archiveCurrentTime) {
        LoggingUtil.INSTANCE.debug();
        this.playerType = playerType;
        mADTagUriString = adTagUriString;
        mVodInfo = vodInfo;
        mCurVodId = vodInfo._vod_id;
        mArchiveCurrentTime = archiveCurrentTime * 1000;
        mArchiveVodData = vodData;
        // Reset on every call, unlike checkStartAchive. Types other than live or archive fall
        // through the switch without playing.
        playTimeSec = 0;
        if (check3GPlay()) {
            switch (playerType) {
                case Constants.PLAY_TYPE_ARCHIVE: {
                    playWithAdd(false);
                    break;
                }
                case Constants.PLAY_TYPE_ONAIR: {
                    if (vodInfo.preview) {
                        playWithAdd(false);
                        startPreviewTimer();
                    } else {
                        try {
                            if (vodInfo.adYn) {
                                playWithAdd(false);
                            } else {
                                play(false);
                            }
                        } catch (Exception e) {
                            play(false);
                        }
                    }
                }
            }
        } else {
            NoticePopup.startActivityForResult((Activity) mContext, "모바일 데이터에서 방송을 시청하려면\n설정에서 허용 상태를 확인해주세요.", "notice_popup_icon_type_setting");
        }
    }


    /**
     * Wi-Fi connected always allows playback. Any other network, mobile or otherwise, depends on
     * the stored mobile-data setting.
     */
    public boolean check3GPlay() {
        LoggingUtil.INSTANCE.debug();
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mWifi.isConnected()) {
            return true;
        } else {
            SharedPreferencesManager sp = new SharedPreferencesManager(mContext);
            return sp.getSetting3gLTEUse();
        }
    }

    /**
     * True only when the first menu entry's code is exactly REQUIRED_ALLOW_COLLECT_OPEN; later
     * entries are ignored, and null or empty input gives false.
     */
    public boolean checkAllowCollectOpen(VodInfo data) {
        LoggingUtil.INSTANCE.debug();
        if (data == null) return false;
        if (data.menu == null) return false;
        if (data.menu.size() <= 0) return false;
        if (data.menu.get(0).code == null) return false;
        return data.menu.get(0).code.equals("REQUIRED_ALLOW_COLLECT_OPEN");
    }

    /**
     * Same first-entry test for AVAILABLE. play uses it to choose check result 0, and the archive
     * timer to decide whether a hold-back popup is needed.
     */
    public boolean checkPay(VodInfo data) {
        LoggingUtil.INSTANCE.debug();
        if (data == null) return false;
        if (data.menu == null) return false;
        if (data.menu.size() <= 0) return false;
        if (data.menu.get(0).code == null) return false;
        return data.menu.get(0).code.equals("AVAILABLE");
    }

    public void setReleased(boolean released) {
        isReleased = released;
    }

    /**
     * Live always plays at 1x. For other types the exact entry of the speed list is found and the
     * text before x is parsed, so 1.5x gives 1.5f. A missing entry or a parse failure leaves 1f.
     * commonPlayer must be non-null.
     */
    public void setPlayerSpeed(String speedTxt) {
        float speed = 1f;
        if (playerType != Constants.PLAY_TYPE_ONAIR) {
            try {
                for (String speedStr : Constants.VIDEO_SETTING_MENU_SPEED_LIST) {
                    if (speedStr.equals(speedTxt)) {
                        int indexX = speedStr.indexOf("x");
                        speed = Float.parseFloat(speedStr.substring(0, indexX));
                        break;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        commonPlayer.setCurSpeed(speed);
    }

    /**
     * Reconfigures the existing player instead of creating one, so it returns early without a
     * player. The cast to VodPlayer means it must not run on a live player.
     */
    public void refreshVodPlayerView(VodInfo vodInfo) {
        LoggingUtil.INSTANCE.debug();
        if (vodInfo == null || commonPlayer == null) return;
        mVodInfo = vodInfo;
        String adUrl = Util.getAdUrl(getPlayerType(), vodInfo, null);
        Fragment fragment = ViewControlManager.I.getCurFragment();
        // Only VOD and clip detail fragments report a playlist; any other fragment counts as none.
        boolean playListYn = false;
        if (fragment instanceof VodDetailFragment) {
            playListYn = ((VodDetailFragment) fragment).hasPlayList();
        } else if (fragment instanceof ClipDetailFragment) {
            playListYn = ((ClipDetailFragment) fragment).hasPlayList();
        }

        PlayerConfig config = new PlayerConfig(vodInfo._link_url, getCaption(), adUrl, vodInfo.image, vodInfo.title, ApiConstants.BASE_API, vodInfo._vod_id, getPlayerType(), JTBCNowApplication.getInstance().isLogin(), vodInfo.preview, vodInfo.adYn, playListYn, vodInfo.playerColor);

        // An ended player or one at position 0 restarts from 0; otherwise setup resumes from the
        // current position.
        if (commonPlayer.isEnded() || commonPlayer.getCurPosition() == 0) {
            ((VodPlayer) commonPlayer).setup(config, mFrame, 0);
        } else {
            ((VodPlayer) commonPlayer).setup(config, mFrame, commonPlayer.getCurPosition());
        }
        // mPlayerTouchEventUtil must already exist: the touch listener is guarded, but the
        // mini-player call below dereferences it unguarded.
        if(mPlayerTouchEventUtil != null) {
            commonPlayer.setOnTouchListener(mPlayerTouchEventUtil.getPlayerTouchListener());
        }
        commonPlayer.setMiniPlayer(isPopup(), mPlayerTouchEventUtil.getExpandTouchListener());
        setReleased(false);
    }

    /**
     * The check result is stored even if the method then returns early. The current fragment must
     * be a LiveDetailFragment, since it is cast to read the playlist flag.
     */
    public void changeOnairQuality(VodInfo vodInfo, int playerCheckResult) {
        LoggingUtil.INSTANCE.debug();
        mPlayerCheckResult = playerCheckResult;
        if (vodInfo == null || commonPlayer == null) return;
        mVodInfo = vodInfo;
        String adUrl = Util.getAdUrl(getPlayerType(), vodInfo, null);
        Fragment fragment = ViewControlManager.I.getCurFragment();

        // Quality changes build the config with preview off and an empty player colour, then reuse
        // the existing OnairPlayer through setup.
        PlayerConfig config = new PlayerConfig(vodInfo._link_url, getCaption(), adUrl, vodInfo.image, vodInfo.title, ApiConstants.BASE_API, vodInfo._vod_id, getPlayerType(), JTBCNowApplication.getInstance().isLogin(), false, vodInfo.adYn, ((LiveDetailFragment) fragment).hasPlayList(), "");

        ((OnairPlayer) commonPlayer).setup(config, mFrame);
        if (mPlayerTouchEventUtil != null) {
            commonPlayer.setOnTouchListener(mPlayerTouchEventUtil.getPlayerTouchListener());
        }
        setReleased(false);
    }

    /**
     * Re-reads the caption preference through getCaption; needs a live player.
     */
    public void changedCaption() {
        PlayerConfig.Caption caption = getCaption();
        commonPlayer.changedCaption(caption);
    }


    public String getCurVodId() {
        return mCurVodId;
    }

    /**
     * Live and archive, with check result 2. For every other type this does nothing. isPlayList is
     * only logged.
     */
    public void playWithAdd(boolean isPlayList) {
        LoggingUtil.INSTANCE.debug(">> isPlayList = " + isPlayList);
        if (playerType > 1) return;

        // Uses the frames stored by the last checkPlay or checkStartAchive; live and archive both
        // go to the on-air player with result 2.
        setOnairPlayer(mVodInfo, mPlayerFrame, mContentsFrame, 2);
    }

    public VodData getArchiveVodData() {
        return mArchiveVodData;
    }

    /**
     * Archive is deliberately not played here. Every type other than live and archive, including
     * clip, goes to setVodPlayer.
     */
    public void play(boolean isPlayList) {
        Logger.t(TAG).d(className + " play - isPlayList : " + isPlayList + ", playerType : " + playerType);
        if (playerType == Constants.PLAY_TYPE_ONAIR) {
            setOnairPlayer(mVodInfo, mPlayerFrame, mContentsFrame, 0);
        } else if (playerType == Constants.PLAY_TYPE_ARCHIVE) {
            // 아카이브는 여기서 재생하지 않음
        } else {
            int returnResult = checkPay(mVodInfo) ? 0 : 1;
            setVodPlayer(mVodInfo, mPlayerFrame, mContentsFrame, mADTagUriString, returnResult);
        }
    }

    /**
     * Cancels any running check, then counts 60 s with a tick every 5 s. A tick that finds the
     * player released cancels the timer, so onFinish never queries a stale id.
     */
    public void startCheckBlockTimer(FrameLayout playerFrame) {
        clearCheckBlockTimer();

        blockCountTimer = new CountDownTimer(60000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(isPlayerReleased()) {
                    clearCheckBlockTimer();
                }
            }

            @Override
            public void onFinish() {
                // When the 60 s run out, the live status of mCurVodId is checked. Success restarts
                // the cycle and clears the failure count.
                CommonApiRetrofitClient.INSTANCE.checkOnairStatus(mCurVodId, new CommonApiRetrofitClient.ResponseJsonElement() {
                    @Override
                    public void success(JsonElement jsonElement) {
                        VodInfo vodInfo = new Gson().fromJson(jsonElement, VodInfo.class);
                        vodInfo._vod_id = mVodInfo._vod_id;
                        vodInfo._link_url = mVodInfo._link_url;
                        startCheckBlockTimer(playerFrame);

                        statusCheckCount = 0;
                    }

                    @Override
                    public void fail(PlayerConstants.PlayerError error) {
                        // SESSION and STATUS failures are retried every 60 s; the fifth in a row
                        // shows the overlay and resets the count. Four failures and then a success
                        // bring the count back to 0. Any other error shows the overlay at once.
                        if (error == PlayerConstants.PlayerError.SESSION || error == PlayerConstants.PlayerError.STATUS) {
                            statusCheckCount++;
                            if (statusCheckCount >= 5) {
                                addErrorView(null, error);
                                statusCheckCount = 0;
                            } else {
                                startCheckBlockTimer(playerFrame);
                            }
                        } else {
                            addErrorView(null, error);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * The limit comes from PREVIEW_DURATION seconds. Anything up to 60000 ms, including missing
     * options, becomes 600000. For example, 300 s stays 300000 ms, while 45 s becomes 600000 ms.
     */
    public void startPreviewTimer() {
        long previewTime = 0;
        if (JTBCNowApplication.getInstance().getAppInfo() != null && JTBCNowApplication.getInstance().getAppInfo().OPTION != null) {
            previewTime = JTBCNowApplication.getInstance().getAppInfo().OPTION.PREVIEW_DURATION * 1000L;
        }

        if (previewTime <= 60000) {
            previewTime = 600000L;  // 10분
        }

        clearPreviewTimer();
        // Interval equals duration, so only onFinish matters.
        countDownTimer = new CountDownTimer(previewTime, previewTime) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // When the preview ends, the player is paused, forced to portrait and taken out of
            // fullscreen. A listener, if set, then takes over; otherwise the player screen is
            // cleared and the live voucher or login popup opens.
            @Override
            public void onFinish() {
                if (commonPlayer != null) {
                    commonPlayer.pause();
                }

                if (mContext != null && mContext instanceof Activity) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                Util.clearFullScreen(mContext);

                if (timerListener != null) {
                    timerListener.onFinish();
                } else {
                    // The popup branch casts the current view to PlayerView unchecked; the other
                    // branch checks the type first.
                    if (isPopup()) {
                        returnPanel();
                        ((PlayerView) ViewControlManager.I.getCurView()).clearScreen();
                        ViewControlManager.I.resetCurView(false);
                    } else {
                        if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
                            ((PlayerView) ViewControlManager.I.getCurView()).clearScreen();
                            ViewControlManager.I.resetCurView(false);
                        }
                    }
                    caseCheckOnAirPopup();
                }
            }
        }.start();
    }

    /**
     * Logged in with an open code: voucher start for live, with empty parameters. Logged in with
     * another code or no menu: pay-all view. Logged out: login, then rebuild if a player view is
     * current. A non-empty menu requires a non-null first code.
     */
    public void caseCheckOnAirPopup() {
        if (JTBCNowApplication.getInstance().isLogin()) {
            if (mVodInfo.menu != null && mVodInfo.menu.size() > 0) {
                if (mVodInfo.menu.get(0).code.equals("REQUIRED_OPEN") || mVodInfo.menu.get(0).code.equals("OA_REQUIRED_OPEN")) {
                    ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.common_voucher_start_title), mContext.getString(R.string.common_popup_vocher_start), "", new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            ViewControlManager.I.popPopupStack();
                            ViewControlManager.I.addVoucherStartView(false, "onair", "", new ViewControlManager.ViewStateChangeListener() {
                                @Override
                                public void onPop(Bundle extras) {

                                }
                            });
                        }
                    });
                } else {

                    ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.voucher_buy_popup_title), mContext.getString(R.string.common_popup_buy_voucher_contents), "", new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            ViewControlManager.I.popPopupStack();
                            ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                                @Override
                                public void onPop(Bundle extras) {

                                }
                            });
                        }
                    });

                }
            } else {
                ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.voucher_buy_popup_title), mContext.getString(R.string.common_popup_buy_voucher_contents), "", new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ViewControlManager.I.popPopupStack();
                        ViewControlManager.I.addPayAllView(new ViewControlManager.ViewStateChangeListener() {
                            @Override
                            public void onPop(Bundle extras) {

                            }
                        });
                    }
                });
            }

        } else {
            ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.common_login_title), mContext.getString(R.string.common_popup_login_contents1), "", new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewControlManager.I.popPopupStack();
                    ViewControlManager.I.addLoginView(false, new LoginFragment.LoginFinishCallback() {
                        @Override
                        public void onSuccess() {
                            if (ViewControlManager.I.getCurViewInfo() != null && ViewControlManager.I.getCurViewInfo().isPlayer) {
                                ViewControlManager.I.resetCurView(false);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Debounce flag for caseCheckVodPopup, cleared 500 ms after each accepted call.
     */
    boolean isChecking = false;

    /**
     * Repeat calls are ignored while a previous one is under 500 ms old. Any player is paused, the
     * listener is notified and the player screen is torn down, and then a purchase or login popup
     * is chosen.
     */
    public void caseCheckVodPopup() {
        if (!isChecking) {
            isChecking = true;
            if (commonPlayer != null) {
                commonPlayer.pause();

                if (mContext != null && mContext instanceof Activity) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                Util.clearFullScreen(mContext);

                // Unlike the preview end, the listener here is notified in addition to the default
                // teardown, not instead of it.
                if (timerListener != null) {
                    timerListener.onFinish();
                }

                if (isPopup()) {
                    returnPanel();
                    ((PlayerView) ViewControlManager.I.getCurView()).clearScreen();
                    ViewControlManager.I.resetCurView(false);
                } else {
                    if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
                        ((PlayerView) ViewControlManager.I.getCurView()).clearScreen();
                        ViewControlManager.I.resetCurView(false);
                    }
                }
            }

            if (JTBCNowApplication.getInstance().isLogin()) {
                // Collect-open content goes to the pay-allow view, but only when the first menu
                // entry carries parameters.
                if (checkAllowCollectOpen(mVodInfo)) {
                    if (mVodInfo != null && mVodInfo.menu != null && mVodInfo.menu.size() > 0) {
                        if (mVodInfo.menu.get(0).parameters != null) {
                            String parameters = mVodInfo.menu.get(0).parameters;

                            Log.i("JJ", "ALL-P");

                            ViewControlManager.I.addPayAllow(false, mVodInfo._vod_id, parameters, new ViewControlManager.ViewStateChangeListener() {
                                @Override
                                public void onPop(Bundle extras) {

                                }
                            });
                        }
                    }
                } else if (mVodInfo.menu != null && mVodInfo.menu.size() > 0) {
                    if (mVodInfo.menu.get(0).code.equals("REQUIRED_OPEN") || mVodInfo.menu.get(0).code.equals("OA_REQUIRED_OPEN")) {
                        // A two-button popup already on top suppresses a second voucher-start
                        // popup.
                        if (ViewControlManager.I.getCurFragment() == null || !(ViewControlManager.I.getCurFragment() instanceof TwoButtonPopupFragment)) {
                            ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.common_voucher_start_title), mContext.getString(R.string.common_popup_vocher_start), "", new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    ViewControlManager.I.popPopupStack();
                                    if (mVodInfo.menu.get(0).parameters != null) {
                                        String parameters = mVodInfo.menu.get(0).parameters;

                                        ViewControlManager.I.addVoucherStartView(false, mVodInfo._vod_id, parameters, new ViewControlManager.ViewStateChangeListener() {
                                            @Override
                                            public void onPop(Bundle extras) {

                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } else {

                        vodVoucherInfoAlertCall();
                    }
                } else {
                    vodVoucherInfoAlertCall();
                }
            } else {
                // Logged-out users get the login popup after 500 ms, unless a two-button popup is
                // on top by then. Login success pops it and rebuilds a player view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ViewControlManager.I.getCurFragment() != null && ViewControlManager.I.getCurFragment() instanceof TwoButtonPopupFragment) {
                            return;
                        }
                        ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.common_login_title), mContext.getString(R.string.common_popup_login_contents2), "", new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                ViewControlManager.I.addLoginView(false, new LoginFragment.LoginFinishCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ViewControlManager.I.popPopupStack();
                                        if (ViewControlManager.I.getCurViewInfo() != null && ViewControlManager.I.getCurViewInfo().isPlayer) {
                                            ViewControlManager.I.resetCurView(false);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }, 500);
            }

            // Posted on the calling thread's looper; until it runs, the guard above drops further
            // calls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isChecking = false;
                }
            }, 500);
        }
    }

    /**
     * Cancels the preview and previous archive timers first. mArchiveVodData must be non-null,
     * since it is read immediately.
     */
    public void startArchiveTimer() {
        clearPreviewTimer();
        Util.e("mArchiveVodData.holdBack", String.valueOf(mArchiveVodData.holdBack && !mArchiveVodData.vodType.equals("CLIP")));

        // 기본 60초
        archiveTimerSec = 60;
        if (JTBCNowApplication.getInstance().getAppInfo() != null && JTBCNowApplication.getInstance().getAppInfo().OPTION != null) {
            archiveTimerSec = JTBCNowApplication.getInstance().getAppInfo().OPTION.ARCHIVE_DURATION;
        }

        if (archiveTimerSec < 60) {
            archiveTimerSec = 180;
        }

        // Runs every second on a java.util.Timer thread from the moment it is scheduled, and
        // counts only seconds in which the player is playing.
        archiveTimerTask = new TimerTask() {
            @Override
            public void run() {
                // commonPlayer can be nulled on the main thread; a local copy makes the null check
                // and isPlaying use the same reference.
                CommonPlayer player = commonPlayer;
                if (player != null && player.isPlaying()) {
                    Util.e("playTimeSec", String.valueOf(playTimeSec));
                    playTimeSec++;
                }

                // At the limit, clips and unrestricted or paid content just reset and stop. Unpaid
                // hold-back content stops without resetting and asks mHandler to end playback.
                if (playTimeSec >= archiveTimerSec) {
                    if (mArchiveVodData.vodType.equals("CLIP")) {
                        playTimeSec = 0;
                        this.cancel();
                    } else {
                        if (mArchiveVodData.holdBack) {
                            if (!checkPay(mVodInfo)) {
                                // Teardown touches views, so it is handed to mHandler's looper
                                // instead of running on the Timer thread.
                                mHandler.obtainMessage(1).sendToTarget();
                                this.cancel();
                            } else {
                                playTimeSec = 0;
                                this.cancel();
                            }
                        } else {
                            playTimeSec = 0;
                            this.cancel();
                        }
                    }
                }
            }
        };
        // Each call creates a new Timer; only the task is kept, so clearPreviewTimer cancels the
        // task, not the Timer.
        new Timer().schedule(archiveTimerTask, 0, 1000);
    }

    /**
     * Archive version of the end-of-time popups: open codes start a voucher with this content's id
     * and parameters, while any other code or no menu loads voucher info for the purchase popup.
     */
    public void caseCheckArchivePopup() {
        LoggingUtil.INSTANCE.debug();
        if (JTBCNowApplication.getInstance().isLogin()) {
            if (mVodInfo.menu != null && mVodInfo.menu.size() > 0) {
                if (mVodInfo.menu.get(0).code.equals("REQUIRED_OPEN") || mVodInfo.menu.get(0).code.equals("OA_REQUIRED_OPEN")) {
                    ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.common_voucher_start_title), mContext.getString(R.string.common_popup_vocher_start), "", new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            ViewControlManager.I.popPopupStack();
                            if (mVodInfo.menu.get(0).parameters != null) {
                                String parameters = mVodInfo.menu.get(0).parameters;
                                ViewControlManager.I.addVoucherStartView(false, mVodInfo._vod_id, parameters, new ViewControlManager.ViewStateChangeListener() {
                                    @Override
                                    public void onPop(Bundle extras) {

                                    }
                                });
                            }
                        }
                    });
                } else {
                    vodVoucherInfoAlertCall();
                }
            } else {
                vodVoucherInfoAlertCall();
            }
        } else {
            ViewControlManager.I.addTwoButtonPopupView(mContext.getString(R.string.common_login_title), mContext.getString(R.string.common_popup_login_contents1), "", new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ViewControlManager.I.popPopupStack();
                    ViewControlManager.I.addLoginView(false, new LoginFragment.LoginFinishCallback() {
                        @Override
                        public void onSuccess() {
                            if (ViewControlManager.I.getCurViewInfo() != null && ViewControlManager.I.getCurViewInfo().isPlayer) {
                                ViewControlManager.I.resetCurView(false);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * COUNTING lasts 1,800,000 ms, that is 30 minutes, and then becomes COUNTED. Restarting
     * cancels the old timer and counts from zero.
     */
    public void startAdCountShowTimer() {
        LoggingUtil.INSTANCE.debug();
        countAdState = Constants.COUNT_DOWN_AD_STATE.COUNTING;
        if (adShowCountTimer != null) {
            adShowCountTimer.cancel();
        }
        adShowCountTimer = new CountDownTimer(1800_000, 1800_000) {  // 30분
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                countAdState = Constants.COUNT_DOWN_AD_STATE.COUNTED;
            }
        }.start();
    }

    /**
     * Requests focus for the player frame and routes its touches through the gesture helper; if
     * the activity's focused view is a WebView it gets the same listener. Needs
     * mPlayerTouchEventUtil.
     */
    private void setPlayerWebViewFocus() {
        LoggingUtil.INSTANCE.debug();
        View curViewInfo = ViewControlManager.I.getCurView();
        if (curViewInfo != null && curViewInfo instanceof PlayerView) {
            View frame = ((PlayerView) curViewInfo).getPlayerFrame();
            frame.requestFocus();
            frame.setOnTouchListener(mPlayerTouchEventUtil.getPlayerTouchListener());
            View webView = ((MainActivity) mContext).getCurrentFocus();
            if (webView instanceof WebView) {
                webView.setOnTouchListener(mPlayerTouchEventUtil.getPlayerTouchListener());
            }
        }
    }

    /**
     * Undoes the focus routing by clearing both touch listeners. clearPlayerView calls it last.
     */
    public void clearPlayerWebViewFocus() {
        View curViewInfo = ViewControlManager.I.getCurView();
        if (curViewInfo != null && curViewInfo instanceof PlayerView) {
            View frame = ((PlayerView) curViewInfo).getPlayerFrame();
            frame.setOnTouchListener(null);
            View webView = ((MainActivity) mContext).getCurrentFocus();
            if (webView instanceof WebView) {
                webView.setOnTouchListener(null);
            }
        }
    }

    /**
     * Moves and resizes the frame into a floating popup. The frame's layout params must be
     * RelativeLayout.LayoutParams, since they are cast, and nothing happens unless the context is
     * MainActivity.
     */
    public void tossPopup(float x, float y, int width, int height) {
        if (mContext != null && mContext instanceof MainActivity) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCurPlayerFrame.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mCurPlayerFrame.setLayoutParams(layoutParams);
            mCurPlayerFrame.setX(x);
            mCurPlayerFrame.setY(y);

            ViewControlManager.I.savePopupPlayerView();
            Util.clearFullScreen(mContext);
        }
    }

    /**
     * With a saved popup player, its PlayerView frame is reset, the panel marked shown, the view
     * returned and mini mode left.
     */
    public void returnPanel() {
        if (ViewControlManager.I.getPopupPlayerView() != null) {
            View view = ViewControlManager.I.getPopupPlayerView().view;
            if (view instanceof PlayerView) {
                ((PlayerView) view).resetFrame();
                if (mPlayerTouchEventUtil != null) {
                    mPlayerTouchEventUtil.setIsShowingPanel(true);
                }
                ViewControlManager.I.returnPlayerView();
                if (commonPlayer != null) {
                    commonPlayer.setMiniPlayer(false);
                }
            }
        }
    }

    /**
     * Same as returnPanel() but pops the back stack first. commonPlayer is used unchecked, so a
     * player must exist.
     */
    public void returnPanel(boolean isClearErrorView) {
        if (ViewControlManager.I.getPopupPlayerView() != null) {
            ViewControlManager.I.popBackStack();
            View view = ViewControlManager.I.getPopupPlayerView().view;
            if (view instanceof PlayerView) {
                ((PlayerView) view).resetFrame();
                if (mPlayerTouchEventUtil != null) {
                    mPlayerTouchEventUtil.setIsShowingPanel(true);
                }
                ViewControlManager.I.returnPlayerView();
                commonPlayer.setMiniPlayer(false);
            }
        }
    }

    public void setIsShowingPanel(boolean isShowingPanel) {
        if (mPlayerTouchEventUtil != null) {
            mPlayerTouchEventUtil.setIsShowingPanel(isShowingPanel);
        }
    }

    public void setContentsFrame(FrameLayout contentsFrame) {
        if (mPlayerTouchEventUtil != null) {
            mPlayerTouchEventUtil.setContentsFrame(contentsFrame);
        }
    }

    /**
     * Clears the player screen, then empties mFrame so the player views leave the layout. A popup
     * player is removed; otherwise the view is popped. Touch routing is cleared last.
     */
    public void clearPlayerView() {
        LoggingUtil.INSTANCE.debug();
        PlayerView playerView = ViewControlManager.I.getPlayerView();
        if (playerView != null) {
            playerView.clearScreen();
        }

        mFrame.removeAllViews();
        if (ViewControlManager.I.getPopupPlayerView() != null) {
            ViewControlManager.I.removePopupPlayerView();
        } else {
            ViewControlManager.I.popBackStack();
        }

        clearPlayerWebViewFocus();
    }

    public void setPlaylist(boolean isPlayList) {
        if(commonPlayer != null) {
            commonPlayer.setPlayList(isPlayList);
        }
    }

    public void playerPause() {
        Logger.t(TAG).d(className + " playerPause - commonPlayer : " + commonPlayer);
        if (commonPlayer != null) {
            commonPlayer.pause();
        }
    }

    public void playerResume() {
        Logger.t(TAG).d(className + " playerResume - commonPlayer : " + commonPlayer);
        if(commonPlayer != null) {
            commonPlayer.resume();
        }
    }

    /**
     * releasePlayer already cancels the preview, archive and ad timers, so those timers end
     * whatever flag is passed.
     */
    public void playerRelease(boolean isClearChkTimer) {
        LoggingUtil.INSTANCE.debug();

        guideView = null;

        releasePlayer();

        Util.clearFullScreen(mContext);
        if (isClearChkTimer) {
            clearPreviewTimer();
            if (adShowCountTimer != null) {
                adShowCountTimer.cancel();
                countAdState = Constants.COUNT_DOWN_AD_STATE.NONE;
            }
        }
    }

    /**
     * True only after releasePlayer; a setup in progress has commonPlayer set while the flag is
     * still true.
     */
    public boolean isPlayerReleased() {
        return commonPlayer == null && isReleased;
    }

    /**
     * Mini mode belongs to the player, so with no player this is always false.
     */
    public boolean isPopup() {
        if(commonPlayer == null) {
            return false;
        }

        return commonPlayer.isMiniPlayer();
    }

    /**
     * Whatever isControl is, the player is switched out of mini mode.
     */
    public void setPopupControl(boolean isControl) {
        if(commonPlayer != null) {
            commonPlayer.setMiniPlayer(false);
        }
    }

    /**
     * Goes false while a fullscreen layout change is pending. A posted runnable sets it true after
     * the next layout pass; it is also set true at once in mini mode or on any exception.
     */
    public boolean isChangedOrientation = true;
    /**
     * Fullscreen fills the parent. Leaving it sizes the frame 16:9 to the device width: a
     * 1080-px-wide device gets 1080 * 9 / 16 = 607 px, truncated. A popup player is not resized.
     */
    public void setFullscreen(boolean isFullScreen) {
        isChangedOrientation = false;

        try {
            ViewGroup.LayoutParams layoutParams = mCurPlayerFrame.getLayoutParams();

            if (isFullScreen) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                mCurPlayerFrame.setLayoutParams(layoutParams);

                mCurPlayerFrame.post(() -> {
                    isChangedOrientation = true;
                });

                if (commonPlayer != null) {
                    commonPlayer.setFullscreen(true);
                }
            } else if (!isPopup()) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (Util.getDeviceWidth(mContext) * 9) / 16;

                mCurPlayerFrame.setLayoutParams(layoutParams);

                mCurPlayerFrame.post(() -> {
                    isChangedOrientation = true;
                });

                if (commonPlayer != null) {
                    commonPlayer.setFullscreen(false);
                }
                removePlayListView();
            } else {
                isChangedOrientation = true;
                removePlayListView();
            }
        } catch (Exception e) {
            isChangedOrientation = true;
        }
    }

    public boolean isPlayerCreated() {
        if (commonPlayer != null) {
            return commonPlayer.isPlayerCreated();
        }
        return false;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * The single tracked overlay; createErrorView removes the previous one before a new one is
     * made.
     */
    CommonErrorView errorView = null;

    /**
     * Clickable and focusable so touches stop at the overlay; the tag lets isShowErrorView find
     * it. The local variable shadows the field.
     */
    private CommonErrorView createErrorView(PlayerConstants.PlayerError error) {
        removeErrorView();
        CommonErrorView errorView = new CommonErrorView(mContext, error);
        errorView.setClickable(true);
        errorView.setFocusable(true);
        errorView.setFocusableInTouchMode(true);
        errorView.setTag("TAG_VIEW_PLAYER_ERROR");
        return errorView;
    }

    /**
     * Pauses and hides the controller, then shows a PLAYING_TIME overlay with its own listener. On
     * a VodPlayer one button tag seeks to the saved position and the other to 0. Any button
     * removes the overlay. No frame means it is never attached.
     */
    public void addSavedPositionView(long position) {
        if (commonPlayer != null) {
            commonPlayer.pause();
            commonPlayer.setUseController(false);
        }

        removeErrorView();
        errorView = createErrorView(PlayerConstants.PlayerError.PLAYING_TIME);
        errorView.setListener(tag -> {
            if (commonPlayer instanceof VodPlayer) {
                if (tag.equals("\uc774\uc5b4\ubcf4\uae30")) {
                    ((VodPlayer) commonPlayer).seekToSavedPosition(position);
                } else if (tag.equals("\ucc98\uc74c\ubd80\ud130")) {
                    ((VodPlayer) commonPlayer).seekToSavedPosition(0);
                }
            }
            removeErrorView();
        });

        if (mCurPlayerFrame != null) {
            mCurPlayerFrame.addView(errorView);
        }
    }

    /**
     * Leaves fullscreen, pauses and hides the controller. A mini player is first returned to the
     * panel so the overlay appears full size.
     */
    public void addErrorView(ViewGroup parent, PlayerConstants.PlayerError errorCode) {
        Util.clearFullScreen(mContext);
        if (commonPlayer != null) {
            commonPlayer.pause();
            commonPlayer.setUseController(false);
        }

        if (isPopup()) {
            returnPanel(true);

            ViewControlManager.ViewInfo viewInfo = ViewControlManager.I.getCurViewInfo();
            if (viewInfo != null && viewInfo.view instanceof PlayerView) {
                ((PlayerView) (viewInfo.view)).updateContentsFragment();
            }
        }

        errorView = createErrorView(errorCode);
        errorView.setListener(errorViewListener);

        // A given parent takes priority over mCurPlayerFrame; with neither, the overlay is created
        // and tracked but never attached.
        if (parent != null) {
            parent.addView(errorView);
        } else if (mCurPlayerFrame != null) {
            mCurPlayerFrame.addView(errorView);
        }
    }

    /**
     * The overlay's parent is cast to FrameLayout, so it must sit in one. The field is always
     * cleared, even when it was not attached.
     */
    public void removeErrorView() {
        if (errorView != null) {
            FrameLayout parent = (FrameLayout) errorView.getParent();
            if (parent != null) {
                parent.removeView(errorView);
            }
        }

        errorView = null;
    }

    /**
     * Looks only inside mCurPlayerFrame, so an overlay on the thumbnail frame is not reported.
     */
    public boolean isShowErrorView() {
        if (mCurPlayerFrame != null) {
            return mCurPlayerFrame.findViewWithTag("TAG_VIEW_PLAYER_ERROR") != null;
        } else {
            return false;
        }
    }

    public Constants.COUNT_DOWN_AD_STATE getCountAdState() {
        return countAdState;
    }

    /**
     * State goes back to NONE only when a timer exists to cancel.
     */
    public void clearADCountDownTimer() {
        if (adShowCountTimer != null) {
            adShowCountTimer.cancel();
            countAdState = Constants.COUNT_DOWN_AD_STATE.NONE;
        }
    }

    /**
     * Cancels both the live preview countdown and the archive task; the fields keep their old
     * objects.
     */
    public void clearPreviewTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (archiveTimerTask != null) {
            archiveTimerTask.cancel();
        }
    }

    public void clearCheckBlockTimer() {
        if (blockCountTimer != null) {
            blockCountTimer.cancel();
        }
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    public boolean isPlaying() {
        if (commonPlayer != null) {
            return commonPlayer.isPlaying();
        }

        return false;
    }

    public boolean isPlayingAd() {
        if (commonPlayer != null) {
            return commonPlayer.isPlayingAd();
        }

        return false;
    }

    public boolean isMoving() {
        if (mPlayerTouchEventUtil != null) {
            return mPlayerTouchEventUtil.isMoving();
        } else {
            return false;
        }
    }

    public void setPanelSize() {
        if (mPlayerTouchEventUtil != null) {
            mPlayerTouchEventUtil.setPanelWidthHeight();
        }
    }

    /**
     * Consecutive SESSION or STATUS failures of the block check; five in a row show an error.
     */
    int statusCheckCount = 0;

    /**
     * Falls back to mVodInfo when given null. Empty ids and ids starting with N are not logged.
     */
    public void sendPlayLog(VodInfo vodInfo) {
        LoggingUtil.INSTANCE.debug();
        if (vodInfo == null) {
            vodInfo = mVodInfo;
        }

        if (vodInfo == null) return;

        if(TextUtils.isEmpty(vodInfo._vod_id) || vodInfo._vod_id.startsWith("N")) return;

        String convertedVodId = "";
        String chCode = "";
        // The three live ids are all logged as onair with their own channel code; onair2, for
        // example, becomes onair plus the second channel's code. Other ids use getPlayVodLogId, or
        // the raw id when that is empty.
        if (vodInfo._vod_id.equals("onair")) {
            convertedVodId = vodInfo._vod_id;
            chCode = "jtbc";
        } else if (vodInfo._vod_id.equals("onair2")) {
            convertedVodId = "onair";
            chCode = "jtbc2";
        } else if (vodInfo._vod_id.equals("onair4")) {
            convertedVodId = "onair";
            chCode = "jtbc4";
        } else {
            convertedVodId = vodInfo.getPlayVodLogId();
            if (TextUtils.isEmpty(convertedVodId)) convertedVodId = vodInfo._vod_id;
        }

        String playType = "";
        String product_code = "";

        try {
            // Only archive gets a play type (AC); all other types send an empty one.
            if (playerType == Constants.PLAY_TYPE_ARCHIVE) {
                playType = "AC";    //AC	ARCHIVE
            } else {
                playType = "";
            }
        } catch (Exception e) {
        }

        // The product code is the first menu entry's parameters, or empty when there is no menu.
        try {
            if (vodInfo.menu == null || vodInfo.menu.size() == 0) {
                product_code = "";
            } else {
                product_code = vodInfo.menu.get(0).parameters;
            }
        } catch (Exception e) {
        }

        // Sent only from a BaseActivity; the clip flag comes from playerType, and both callbacks
        // ignore the outcome.
        if(mContext != null && mContext instanceof BaseActivity) {
            new SendPlayLog((BaseActivity) mContext, convertedVodId, chCode, playType, product_code, vodInfo.preview, playerType == Constants.PLAY_TYPE_CLIP)
                    .execute(new SendPlayLog.Callback() {
                        @Override
                        public void onSuccess() { }

                        @Override
                        public void onNetworkError() { }
                    });
        }
    }


    public VodInfo getVodInfo() {
        return mVodInfo;
    }

    public void setVodInfo(VodInfo mVodInfo) {
        this.mVodInfo = mVodInfo;
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * built this object. Any message, whatever its what value, runs the archive-end teardown:
     * portrait, out of fullscreen, then the listener or the default teardown plus the archive
     * popup.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoggingUtil.INSTANCE.debug();
            if (mContext != null && mContext instanceof Activity) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            Util.clearFullScreen(mContext);
            if (timerListener != null) {
                timerListener.onFinish();
            } else {
                if (isPopup()) {
                    returnPanel();
                    ((PlayerView) ViewControlManager.I.getCurView()).clearScreen();
                    ViewControlManager.I.resetCurView(false);
                } else {
                    if (ViewControlManager.I.getCurView() != null && ViewControlManager.I.getCurView() instanceof PlayerView) {
                        ((PlayerView) ViewControlManager.I.getCurView()).clearScreen();
                        ViewControlManager.I.resetCurView(false);
                    }
                }
                caseCheckArchivePopup();
            }
        }
    };

    /**
     * Set through setTimerListener to replace the default screen teardown when a preview or
     * archive limit ends.
     */
    public interface TimerListener {
        void onFinish();
    }

    /**
     * Kept so clearPreviewTimer can cancel the running archive count.
     */
    TimerTask archiveTimerTask;
    /**
     * Seconds; replaced on every startArchiveTimer call.
     */
    long archiveTimerSec = 60;


    /**
     * Empties and hides the frame without releasing the player.
     */
    public void removePlayerPopupView() {
        if (mCurPlayerFrame != null) {
            mCurPlayerFrame.removeAllViews();
            mCurPlayerFrame.setVisibility(View.GONE);
        }
    }

    public void setTVClipsFullscreen(boolean isFullScreen) {
        isTVClipsFullscreen = isFullScreen;
    }

    public boolean isTVClipsFullScreen() {
        return isTVClipsFullscreen;
    }

    /**
     * Asks for the overlay-window permission with request code 101, and only when the context is
     * MainActivity.
     */
    private void checkDevicePermission() {
        if (mContext instanceof MainActivity) {
            ActivityCompat.requestPermissions((MainActivity) mContext, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, MY_PERMISSIONS_REQUEST_ALERT_WINDOW);
        }
    }

    /**
     * Shows a loading popup while voucher info for platform android is fetched. On success, vodId,
     * price and the response description go into the purchase popup; any exception there is
     * swallowed. A network error shows a notice instead.
     */
    private void vodVoucherInfoAlertCall() {
        Util.startLoadingPopup((Activity) mContext);
        VodVoucherInfo vodVoucherInfo = new VodVoucherInfo(((MainActivity) mContext), "android");
        vodVoucherInfo.execute(new VodVoucherInfo.Callback() {
            @Override
            public void onSuccess(VodVoucherInfo.Response response) {
                Util.stopLoadingPopup((Activity) mContext);
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("vodId", mCurVodId);
                    hashMap.put("price", price);
                    hashMap.put("info", response.description);
                    hashMap.put("info", response.description);

                    VoucherBuyPopup.startActivityForResult((Activity) mContext, hashMap);
                } catch (Exception e) {

                }
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup((Activity) mContext);
                NoticeWidePopup.startActivityForResult((Activity) mContext, mContext.getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
            }
        });
    }


    /**
     * Stores the references passed in; the backup fields are not written here.
     */
    public void setArchiveData(LiveDetailData liveDetailData, ArrayList<ArchiveProgramData> archiveProgList) {
        this._liveDetailData = liveDetailData;
        this._archiveProgList = archiveProgList;
    }

    LiveDetailData _liveDetailData = null;
    LiveDetailData _liveDetailDataBackup = null;
    ArrayList<ArchiveProgramData> _archiveProgList = null;
    ArrayList<ArchiveProgramData> _archiveProgListBackup = null;

    /**
     * Last quality list published by setLiveLinkUrl, setVodLinkUrl or setClipLinkUrl; it may be
     * empty.
     */
    ArrayList<VodInfo.FileType> sourcesArrayList;
    /**
     * Set from the server's alertMsg when a logged-out user opens live content.
     */
    String popupMsg;

    public void setSourcesArrayList(ArrayList<VodInfo.FileType> list) {
        sourcesArrayList = list;
    }

    public ArrayList<VodInfo.FileType> getSourcesArrayList() {
        return sourcesArrayList;
    }

    public void setPopupMsg(String msg) {
        popupMsg = msg;
    }

    public String getPopupMsg() {
        return popupMsg;
    }

    /**
     * OR sets the given bits and AND-NOT clears them: flags 0b0101 with bits 0b0100 off become
     * 0b0001. The window attributes are written back afterwards.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Shows the play and back buttons. Pressing play rewinds to 0, hides both buttons, re-enables
     * background taps and the controller, and clears the replay state.
     */
    public void setPlayBackButton() {
        if (commonPlayer != null) {
            if(commonPlayer.getBtnPlay() != null) {
                commonPlayer.getBtnPlay().setVisibility(View.VISIBLE);
                commonPlayer.getBtnPlay().setOnClickListener(v -> {
                    commonPlayer.setCurPosition(0);
                    commonPlayer.getBtnPlay().setVisibility(View.GONE);
                    commonPlayer.getBtnBack().setVisibility(View.GONE);
                    setBackgroundClickable(true);
                    commonPlayer.setUseController(true);
                    commonPlayer.setIsReplayFalse();
                });
            }

            if(commonPlayer.getBtnBack() != null) {
                commonPlayer.getBtnBack().setVisibility(View.VISIBLE);
            }
        }
    }

    public void setBackgroundClickable(boolean isClickable) {
        if (mPlayerTouchEventUtil != null) {
            mPlayerTouchEventUtil.setBackgroundClickable(isClickable);
        }
    }

    /**
     * Changes the title on mVodInfo only; a running player's config is not rebuilt.
     */
    public void setLiveTitle(String title) {
        mVodInfo.title = title;
    }

    /**
     * True only when the first track has a non-empty file; later tracks are not checked here.
     */
    public boolean isUseCaption(){
        if(getVodInfo() == null) return false;

        if (getVodInfo().tracks != null && getVodInfo().tracks.size() > 0) {
            if (getVodInfo().tracks.get(0).file != null && getVodInfo().tracks.get(0).file.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty Caption when captions are unused. Otherwise the saved label is matched
     * exactly and case-sensitively against track labels: a saved en with tracks ko and en takes
     * the second file. With no match the file stays empty but the caption is still marked in use.
     */
    public PlayerConfig.Caption getCaption(){

        if(!isUseCaption()) return new PlayerConfig.Caption();

        SharedPreferencesManager sm = new SharedPreferencesManager(mContext);
        String captionLabel = sm.getVideoCaption();

        String file = "";
        VodInfo vodInfo = getVodInfo();

        if (vodInfo != null) {
            if (vodInfo.tracks != null && vodInfo.tracks.size() > 0) {
                if (vodInfo.tracks.get(0).file != null && vodInfo.tracks.get(0).file.length() > 0) {
                    for (VodInfo.FileType type : vodInfo.tracks) {
                        if(Objects.equals(type.label, captionLabel)) {
                            file = type.file;
                            break;
                        }
                    }
                }
            }
        }

        return new PlayerConfig.Caption(isUseCaption(), file, captionLabel);
    }

    /**
     * Builds a new live player. The current view is cast to PlayerView and its thumbnail hidden
     * before the inputs are checked, so an early return for a missing URL still leaves the
     * thumbnail hidden.
     */
    public void setOnairPlayer(VodInfo vodInfo, FrameLayout playerFrame, FrameLayout contentsFrame, int playerCheckResult) {
        Logger.t(TAG).d(className + " setOnairPlayer - vodInfo, playerFrame, contentsFrame, result_type : " + playerCheckResult);
        try {
            PlayerView playerView = (PlayerView) ViewControlManager.I.getCurView();
            // 썸네일 화면 숨김
            playerView.setThumbnailFrameVisible(View.INVISIBLE);

            useOrientationSensor();

            mPlayerCheckResult = playerCheckResult;

            if (vodInfo == null || vodInfo._link_url == null) return;

            mVodInfo = vodInfo;

            // The previous player and its timers are released before any frame or fragment check,
            // so a return after this leaves no player at all.
            playerRelease(true);

            Fragment fragment = ViewControlManager.I.getCurFragment();
            // Needs a current fragment unless a popup is playing, plus a player frame; that
            // fragment is later cast to LiveDetailFragment.
            if (!isPopup() && fragment == null) {
                LoggingUtil.INSTANCE.error("-- !isPopup() && curFragment == null");
                return;
            } else if (playerFrame == null) {
                LoggingUtil.INSTANCE.error("-- playerFrame == null");
                return;
            }

            playerFrame.setVisibility(View.VISIBLE);

            mFrame.removeAllViews();

            // Built on the application context while orientation and dialogs still use mContext.
            commonPlayer = new OnairPlayer(JTBCNowApplication.getContext(), commonControllerCallback);

            // Unless the counter reads COUNTING here, it is reset to NONE and its timer cancelled.
            if (countAdState != Constants.COUNT_DOWN_AD_STATE.COUNTING) {
                countAdState = Constants.COUNT_DOWN_AD_STATE.NONE;
                if (adShowCountTimer != null) {
                    adShowCountTimer.cancel();
                }
            }

            sendPlayLog(vodInfo);
            String adUrl = Util.getAdUrl( getPlayerType(), vodInfo, null);

            PlayerConfig config = new PlayerConfig(vodInfo._link_url, getCaption(), adUrl, vodInfo.image, vodInfo.title, ApiConstants.BASE_API, vodInfo._vod_id, getPlayerType(), JTBCNowApplication.getInstance().isLogin(), false , vodInfo.adYn, ((LiveDetailFragment) fragment).hasPlayList(), "");

            // Live has no double-tap seek, so fastForward and rewind do nothing. A true fullscreen
            // flag requests portrait and false requests landscape.
            mPlayerTouchEventUtil = new PlayerTouchEventUtil(mContext, playerFrame, contentsFrame, new IGestureListener() {
                @Override
                public void fastForward() {

                }

                @Override
                public void rewind() {

                }

                @Override
                public void onUseController() {
                    commonPlayer.setUseController(true);
                }

                @Override
                public void onChangeMiniPlayer() {
                    commonPlayer.setMiniPlayer(true, mPlayerTouchEventUtil.getExpandTouchListener());
                }

                @Override
                public void onChangeOrientation(boolean isFullScreen) {
                    LoggingUtil.INSTANCE.debug(">> isFullScreen ===> " + isFullScreen);
                    if (isFullScreen) {
                        ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            });

            ((OnairPlayer) commonPlayer).setup(config, mFrame);

            // Touch routing is attached only after setup has filled mFrame with the player.
            commonPlayer.setOnTouchListener(mPlayerTouchEventUtil.getPlayerTouchListener());
            // Marks the static instance, not necessarily this, as not released.
            PlayerManager.I.setReleased(false);

            // The frame is emptied before mFrame is added, and mCurPlayerFrame is assigned last,
            // so it names the new frame only after setup succeeded.
            playerFrame.removeAllViews();
            playerFrame.addView(mFrame);
            mCurPlayerFrame = playerFrame;

            // Playing starts a fresh 60 s block-check cycle on every call; pausing or stopping
            // cancels it.
            commonPlayer.isPlayingCallBack = isPlaying -> {
                if(isPlaying) startCheckBlockTimer(mCurPlayerFrame);
                else clearCheckBlockTimer();

                return null;
            };
        } catch (OutOfMemoryError e) {
            // Errors are logged only, so a failure part-way can leave a player created but not
            // attached.
            LoggingUtil.INSTANCE.error();
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    /**
     * VOD and clip version of setOnairPlayer with the same order of release, checks and
     * attachment. It uses the stored ad tag instead of Util.getAdUrl and adds playlist position
     * and saved speed.
     */
    public void setVodPlayer(VodInfo vodInfo, FrameLayout playerFrame, FrameLayout contentsFrame, String adTagUriString, int playerCheckResult) {
        Logger.t(TAG).d(className + " setVodPlayer - vodInfo, playerFrame, contentsFrame, adUrl : " + adTagUriString + ", result_type : " + playerCheckResult);
        try {
            PlayerView playerView = (PlayerView) ViewControlManager.I.getCurView();
            // 썸네일 화면 숨김
            playerView.setThumbnailFrameVisible(View.INVISIBLE);

            useOrientationSensor();

            mPlayerCheckResult = playerCheckResult;

            if (vodInfo == null || vodInfo._link_url == null) return;

            mVodInfo = vodInfo;

            playerRelease(true);

            Fragment fragment = ViewControlManager.I.getCurFragment();
            if (!isPopup() && fragment == null) {
                return;
            } else if (playerFrame == null) {
                return;
            }

            playerFrame.setVisibility(View.VISIBLE);

            mFrame.removeAllViews();

            commonPlayer = new VodPlayer(JTBCNowApplication.getContext(), commonControllerCallback, vodControllerCallback);

            // Ads are requested only for VOD (not clip), unpaid (result 1) and preview content
            // together; a paid VOD gets result 0 and no ad.
            boolean needAd = playerType == Constants.PLAY_TYPE_VOD && playerCheckResult == 1 && mVodInfo.preview;

            sendPlayLog(vodInfo);


            // Without a VOD or clip detail fragment, the defaults mean no playlist, with the item
            // treated as both first and last.
            boolean hasPlayList = false;
            boolean isFirstIndex = true;
            boolean isLastIndex = true;

            if(fragment instanceof VodDetailFragment) {
                hasPlayList = ((VodDetailFragment) fragment).hasPlayList();
                isFirstIndex = ((VodDetailFragment) fragment).isFirstIndex();
                isLastIndex = ((VodDetailFragment) fragment).isLastIndex();
            } else if(fragment instanceof ClipDetailFragment){
                hasPlayList = ((ClipDetailFragment) fragment).hasPlayList();
                isFirstIndex = ((ClipDetailFragment) fragment).isFirstIndex();
                isLastIndex = ((ClipDetailFragment) fragment).isLastIndex();
            }

            PlayerConfig config = new PlayerConfig(vodInfo._link_url, getCaption(), adTagUriString, vodInfo.image, vodInfo.title, ApiConstants.BASE_API, vodInfo._vod_id, getPlayerType(), JTBCNowApplication.getInstance().isLogin(), needAd, vodInfo.adYn,hasPlayList, vodInfo.playerColor);

            // Double-tap gestures seek only when the player is a VodPlayer; orientation follows
            // the same mapping as live.
            mPlayerTouchEventUtil = new PlayerTouchEventUtil(mContext, playerFrame, contentsFrame, new IGestureListener() {
                @Override
                public void onUseController() {
                    LoggingUtil.INSTANCE.debug();
                    commonPlayer.setUseController(true);
                }

                @Override
                public void onChangeMiniPlayer() {
                    LoggingUtil.INSTANCE.debug();
                    commonPlayer.setMiniPlayer(true, mPlayerTouchEventUtil.getExpandTouchListener());
                }

                @Override
                public void onChangeOrientation(boolean isFullScreen) {
                    LoggingUtil.INSTANCE.debug(">> isFullScreen ===> " + isFullScreen);
                    if (isFullScreen) {
                        ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        ((MainActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }

                @Override
                public void rewind() {
                    if(commonPlayer instanceof VodPlayer) {
                        ((VodPlayer) commonPlayer).seekBackWithDoubleTap();
                    }
                }

                @Override
                public void fastForward() {
                    if(commonPlayer instanceof VodPlayer) {
                        ((VodPlayer) commonPlayer).seekForwardWithDoubleTap();
                    }
                }
            });

            ((VodPlayer) commonPlayer).setup(config, mFrame, 0);

            // Speed is applied after setup, because setPlayerSpeed dereferences commonPlayer.
            commonPlayer.setOnTouchListener(mPlayerTouchEventUtil.getPlayerTouchListener());
            // 저장된 재생 속도 적용
            setPlayerSpeed(new SharedPreferencesManager(mContext).getVideoSpeed());

            setReleased(false);

            playerFrame.removeAllViews();
            playerFrame.addView(mFrame);

            mCurPlayerFrame = playerFrame;

            // Runs last, after the frame is attached; setPlayerIndex ignores live.
            setPlayerIndex(hasPlayList,isFirstIndex, isLastIndex);

        } catch (OutOfMemoryError e) {
            LoggingUtil.INSTANCE.error();
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    public boolean isPlayerFullscreen() {
        if (commonPlayer != null) {
            return commonPlayer.isFullscreen();
        }

        return false;
    }

    /**
     * Live has no episode position, so playlist flags are passed only for other types.
     */
    public void setPlayerIndex(boolean isPlaylist, boolean isFirstIndex, boolean isLastIndex) {
        if (commonPlayer != null && playerType != Constants.PLAY_TYPE_ONAIR) {
            commonPlayer.setIndex(isPlaylist, isFirstIndex, isLastIndex);
        }
    }

    /**
     * Kept so the next registration first unregisters this listener, keeping at most one
     * registered by this class.
     */
    private SensorEventListener orientationSensorListener = null;

    /**
     * Swaps in a new accelerometer listener at SENSOR_DELAY_GAME on every setup.
     */
    private void useOrientationSensor() {
        LoggingUtil.INSTANCE.debug();
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (orientationSensorListener != null) {
            sensorManager.unregisterListener(orientationSensorListener);
        }
        final SensorEventListener sensorEventListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }

            @Override
            public void onSensorChanged(SensorEvent event) {

            }
        };

        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        orientationSensorListener = sensorEventListener;
    }

    /**
     * Needs API 26 and no ad playing. A mini player returns to the panel first, then the
     * controller and settings close and the audio-focus listener is installed before entering PiP.
     * Every exception is swallowed.
     */
    public void changePictureInPictureMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PlayerManager.I.isPlayingAd()) {
                if (commonPlayer.isMiniPlayer()) {
                    returnPanel(false);
                }
                commonPlayer.setUseController(false);
                commonPlayer.setAudioFocusListener(audioFocusChangedListener);
                VideoSettingUtil.INSTANCE.closeVideoSettingView();

                PictureInPictureParams params = updatePictureInPictureParams();
                ((MainActivity) mContext).enterPictureInPictureMode(params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Audio focus can pause or resume playback, so the PiP actions are rebuilt to keep the
     * play/pause icon in step.
     */
    final private IAudioFocusChangedListener audioFocusChangedListener = focusChange -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePictureInPictureParams();
        }
    };

    /**
     * Builds 16:9 params hinted at the frame's on-screen rect. Live gets only play/pause; other
     * types get rewind, play/pause and forward. The params are applied to the activity and a
     * second copy is returned.
     */
    @RequiresApi(26)
    public PictureInPictureParams updatePictureInPictureParams() {
        Rational rational = new Rational(16, 9);
        Rect rect = new Rect();
        mCurPlayerFrame.getGlobalVisibleRect(rect);

        // Distinct request codes (10 to 12) keep three separate PendingIntents, since intents
        // differing only in extras would otherwise share one. The type extra (0 play/pause, 1
        // back, 2 forward) tells the receiver which control was pressed.
        RemoteAction goToBack = createRemoteAction(R.drawable.ic_10_back, R.string.player_control_rewind, 11, 1);
        RemoteAction goToForward = createRemoteAction(R.drawable.ic_10_forward, R.string.player_control_fast_forward, 12, 2);

        RemoteAction playStateAction = isPlaying() ? createRemoteAction(R.drawable.ic_pause, R.string.player_control_pause, 10, 0) : createRemoteAction(R.drawable.ic_play, R.string.player_control_play, 10, 0);

        List<RemoteAction> list = playerType == Constants.PLAY_TYPE_ONAIR ? List.of(playStateAction) : List.of(goToBack, playStateAction, goToForward);

        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                .setActions(list)
                .setAspectRatio(rational)
                .setSourceRectHint(rect);

        // Auto-enter is turned off on API 31 and later, so PiP starts only through
        // changePictureInPictureMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(false);
        }

        ((MainActivity) mContext).setPictureInPictureParams(builder.build());
        return builder.build();
    }

    /**
     * Broadcasts ACTION_PIP_PLAYER_CONTROL with the given type as an immutable PendingIntent; one
     * string serves as both title and content description.
     */
    private RemoteAction createRemoteAction(int iconResId, int textResId, int requestCode, int type) {
        int flag = PendingIntent.FLAG_IMMUTABLE;

        return new RemoteAction(
                Icon.createWithResource(mContext, iconResId),
                mContext.getResources().getString(textResId),
                mContext.getResources().getString(textResId),
                PendingIntent.getBroadcast(mContext, requestCode, new Intent("ACTION_PIP_PLAYER_CONTROL").putExtra("EXTRA_CONTROL_TYPE", type), flag)
        );
    }

    /**
     * Toggles play or pause, then refreshes the PiP actions so the icon matches.
     */
    public void pipPlayStateChanged() {
        if (!isPlayerReleased()) {
            if (isPlaying()) {
                commonPlayer.pause();
            } else {
                commonPlayer.resume();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updatePictureInPictureParams();
            }
        }
    }

    /**
     * Only a VodPlayer seeks; isAdd picks the direction and live ignores the call.
     */
    public void pipProgressStateChanged(boolean isAdd) {
        if (!isPlayerReleased()) {

            if (commonPlayer instanceof VodPlayer) {
                ((VodPlayer) commonPlayer).seekPlayer(isAdd);
            }
        }
    }

    /**
     * The PiP actions are refreshed before the player is told its PiP state.
     */
    public void setPipMode(boolean isPip) {
        if (commonPlayer != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updatePictureInPictureParams();
            }
            commonPlayer.setPip(isPip);
        }
    }

    /**
     * The controller is turned off before release, and the flag is set only after the reference is
     * nulled. The fullscreen, ad and preview/archive cleanup runs even with no player; the
     * block-check timer instead stops itself on its next tick.
     */
    public void releasePlayer() {
        Logger.t(TAG).d(className + " releasePlayer - commonPlayer : " + commonPlayer);
        if (commonPlayer != null) {
            commonPlayer.setUseController(false);
            commonPlayer.release();
            commonPlayer = null;
            setReleased(true);
        }
        Util.clearFullScreen(mContext);
        clearADCountDownTimer();
        clearPreviewTimer();
    }

    public void setUseControllerTrue()
    {
        if(commonPlayer != null)
            commonPlayer.setUseController(true);
    }

    /**
     * Needs a player; commonPlayer is used without a null check.
     */
    public void setIsReplayFalse()
    {
        commonPlayer.setIsReplayFalse();
    }

    /**
     * Rewinds to 0, and state decides whether playback starts as soon as the player is ready; a
     * player must exist.
     */
    public void setCurrentPositionZero(boolean state)
    {
        commonPlayer.setCurPosition(0);
        commonPlayer.playWhenReady(state);
    }

    public void controlHide(boolean bool)
    {
    }
}
