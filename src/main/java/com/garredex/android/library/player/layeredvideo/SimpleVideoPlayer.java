/*
 * Wraps an ExoPlayer with IMA ad insertion behind a custom player view, and gives a host play,
 * seek, caption, fullscreen and control-layout operations. setup builds everything in a fixed
 * order. It tears down any earlier player and ads loader, adds a new PlayerViewFrameLayout to the
 * container and looks up its child views. It then builds the player with an ads-aware media source
 * factory and starts a MediaItem carrying the ad tag and an optional VTT subtitle. Many other
 * public methods check jtbcPlayerView or exoPlayer for null and delegate to them, so they do
 * nothing before setup. View events return through PlayerDispatchcallbak to the host's
 * JTBCPlayer.PlayerDispatch and an optional OnPlayerControlCallback.
 */
package com.garredex.android.library.player.layeredvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.common.collect.ImmutableList;
import com.garredex.android.library.player.R;
import com.garredex.android.library.player.Utils.Util;
import com.garredex.android.library.player.player.JTBCPlayer;
import com.garredex.android.library.player.player.PlayerViewFrameLayout;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.jtbcplayer2.JtbcPlayerView;
import com.garredex.jtbcplayer2.adapter.PlaylistHorizontalAdapter;
import com.garredex.jtbcplayer2.data.PlayerControlSkin;
import com.garredex.jtbcplayer2.data.PlaylistItem;
import com.garredex.customplayer.view.CustomAnimationDrawable;

import java.util.List;

public class SimpleVideoPlayer {

    private final Context context;
    /**
     * Host frame that receives the player layout; setup swaps its child, and entering fullscreen
     * resizes it to match its parent.
     */
    private final FrameLayout container;
    /**
     * Created fresh on each setup call, so it is null before the first one; both double-tap
     * animations share it to schedule and cancel the delayed counter reset.
     */
    private Handler mHandler;
    private RelativeLayout topChrome;
    /**
     * Caption state the caller asked for, recorded by setCaption even when no subtitle view exists
     * yet; getCaptionVisible and isActive read it back.
     */
    boolean mIsActive = false;
    /**
     * Copied from the ad in the LOADED event so that resume and setPlayType can re-apply the
     * ad-watch state later without a new ad event.
     */
    private String adSystem = "";
    private String adDescription = "";
    private ImageView btnBack, btnPlay;
    private FrameLayout fl_playerframe;
    private JtbcPlayerView jtbcPlayerView;
    /**
     * Seconds label for consecutive fast-forward double taps, kept in multiples of 10;
     * nRewindcount below does the same for rewinds, and the two are reset together.
     */
    private int nFastcount = 0;
    private int nRewindcount = 0;
    private ImageView ivFfew;
    private TextView tv_time_ffew;
    private ImageView ivRewind;
    private TextView tv_time_rewind;
    private String baseUrl = "";
    private boolean isFullscreen;
    private final boolean nAni = false;
    private String strVodId = "";
    private int nPlayerType = 2;
    private ExoPlayer exoPlayer;
    private ImaAdsLoader mAdsLoader;
    private PlayerViewFrameLayout mPlayerViewFrameLayout;
    private JTBCPlayer.PlayerDispatch jtbcPlayerDispatch;

    /**
     * Builds no views or player; jtbcPlayerView and exoPlayer stay null until setup runs, and
     * every null-guarded method until then does nothing.
     */
    public SimpleVideoPlayer(Context context, FrameLayout container, JTBCPlayer.PlayerDispatch dispatch) {
        LoggingUtil.INSTANCE.debug();
        this.context = context;
        this.container = container;
        this.jtbcPlayerDispatch = dispatch;
    }

    /**
     * The value is only handed to the player view inside setup, so this setter, setPlayerType and
     * setBaseUrl must be called before setup to affect the next player.
     */
    public void setVodId(String _vodId) {
        this.strVodId = _vodId;
    }

    public void setPlayerType(int _nPlayerType) {
        this.nPlayerType = _nPlayerType;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reads the real orientation through isFullscreen() instead of trusting the cached field, so
     * the toggle follows the device even after an external rotation. In multi-window mode
     * isFullscreen() returns false, so this always takes the landscape branch there. When the
     * context is not an Activity, nothing changes and no orientation change is dispatched.
     */
    public void doToggleFullscreen() {
        LoggingUtil.INSTANCE.debug();
        this.isFullscreen = isFullscreen();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            // Leaving fullscreen restores portrait and only the stable-layout flag, which brings
            // the system bars back; the container's layout params are left as they are.
            if (this.isFullscreen) { // 상태가 일반 전환
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                this.isFullscreen = false;
            } else { // 반대 - 전체화면 전환
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : 화면 방향,  가로
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN        // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE); // 몰입형 모드

                // Stretches the container to its parent in both dimensions so the video fills the
                // landscape screen.
                container.setLayoutParams(Util.getLayoutParamsBasedOnParent(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                this.isFullscreen = true;
            }
            // Runs after either branch, so the host hears about every toggle made from an
            // Activity.
            jtbcPlayerDispatch.dispatchOrientationChange();
        }
    }

    public void playSpeed() {
        jtbcPlayerView.playSpeed();
        jtbcPlayerView.dispatchShowPlayList();
    }

    /**
     * Can be called again to switch media; each call rebuilds the player, ads loader and view tree
     * from scratch. adFreeYn is unboxed, so it must not be null. adUrl must be non-null unless
     * adFreeYn is true, because it is parsed and compared with equals below. isTrack is not read.
     */
    public void setup(String mediaUrl, String captionUrl, Boolean isTrack, Boolean adFreeYn, String adUrl, Boolean isPreeView) {

        LoggingUtil.INSTANCE.debug(">> url = " + mediaUrl + ", captionUrl = " + captionUrl + ", adFreeYn = " + adFreeYn + ", adUrl = " + adUrl + ", isPreeView = " + isPreeView);

        // The no-argument Handler binds to the calling thread's looper, so setup has to run on a
        // thread with a looper, normally the main thread.
        mHandler = new Handler();

        // Tears down the previous player before a new one is built, and clears the old view's
        // children so no stale surface or ad overlay stays attached.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop();
            exoPlayer.clearVideoSurface();
            exoPlayer.release();

            jtbcPlayerView.getOverlayFrameLayout().removeAllViews();
            jtbcPlayerView.removeAllViews();
        }

        // IMA SDK Initialization
        if (mAdsLoader != null) {
            mAdsLoader.setPlayer(null);
            mAdsLoader.release();
            mAdsLoader = null;
        }
        ImaSdkSettings imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        imaSdkSettings.setLanguage("ko");
        // The listener reads the fields jtbcPlayerView, exoPlayer, btnBack and btnPlay when an
        // event arrives, not at build time. Later events therefore act on whatever instances the
        // latest setup assigned, and those views must be looked up before any ad event fires.
        ImaAdsLoader adsLoader = new ImaAdsLoader.Builder(context).setImaSdkSettings(imaSdkSettings).setAdEventListener(new AdEvent.AdEventListener() {
                    @Override
                    public void onAdEvent(AdEvent adEvent) {
                        switch (adEvent.getType()) {
                            case LOADED:
                                // Fired when ads are ready to be played.
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = LOADED");
                                // Kept so that resume and setPlayType can call setADWatch again
                                // with the same ad system and description.
                                adSystem = adEvent.getAd().getAdSystem();
                                adDescription = adEvent.getAd().getDescription();
                                jtbcPlayerView.setADWatch(true, adEvent.getAd().getAdSystem(), adEvent.getAd().getDescription());

                                break;

                            case STARTED:
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = STARTED");
                                break;

                            case COMPLETED:
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = COMPLETED");
                                // Once an ad finishes, the normal playback controller comes back,
                                // and the back and play overlay buttons shown during a paused ad
                                // are hidden.
                                jtbcPlayerView.setUseController(true);
                                btnBack.setVisibility(View.GONE);
                                btnPlay.setVisibility(View.GONE);
                                break;

                            case PAUSED:
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = PAUSED");
                                // While an ad is paused, the back and play buttons are shown so
                                // the user can leave or resume; RESUMED hides them again.
                                btnBack.setVisibility(View.VISIBLE);
                                btnPlay.setVisibility(View.VISIBLE);

                                break;

                            case RESUMED:
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = RESUMED");
                                btnBack.setVisibility(View.GONE);
                                btnPlay.setVisibility(View.GONE);

                                break;

                            case SKIPPED:
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = SKIPPED");

                                // If the ad was paused when skipped, playback is switched back on
                                // so the next ad or the content continues instead of staying
                                // paused.
                                if (exoPlayer.isPlayingAd() && !exoPlayer.getPlayWhenReady()) {
                                    exoPlayer.setPlayWhenReady(true);
                                }
                                jtbcPlayerView.setUseController(true);
                                break;

                            case ALL_ADS_COMPLETED:
                                jtbcPlayerView.setUseController(true);
                                break;

                            case TAPPED:
                                LoggingUtil.INSTANCE.info(">> adEvent.getType() = TAPPED");
                                // Flipping playWhenReady turns a tap into a pause or resume
                                // toggle. The check limits it to ad playback, so a late TAPPED
                                // event does not pause content.
                                if (exoPlayer.isPlayingAd()) {
                                    boolean isPlaying = exoPlayer.getPlayWhenReady();
                                    // Tapping the ad UI toggles ad playback.
                                    exoPlayer.setPlayWhenReady(!isPlaying);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }).build();
        mAdsLoader = adsLoader;

        // Removes the previous player layout so each setup leaves exactly one player frame in the
        // container.
        if (mPlayerViewFrameLayout != null) {
            container.removeView(mPlayerViewFrameLayout);
        }
        PlayerViewFrameLayout playerViewFrameLayout = new PlayerViewFrameLayout(context);
        mPlayerViewFrameLayout = playerViewFrameLayout;
        // container에 추가.
        container.addView(playerViewFrameLayout);

        jtbcPlayerView = playerViewFrameLayout.findViewById(R.id.MAIN_JPV_PLAYER);

        // Passes the VOD id, player type and base URL captured by the setters into the new view;
        // any setter called after this point reaches only the next setup.
        if (jtbcPlayerView != null) {
            LoggingUtil.INSTANCE.info(">> nPlayerType = " + nPlayerType + ", strVodId = " + strVodId);
            jtbcPlayerView.strVodId = strVodId;
            jtbcPlayerView.setNPlayerType(nPlayerType);
            jtbcPlayerView.setStrBaseUrl(baseUrl);
        }

        fl_playerframe = playerViewFrameLayout.findViewById(R.id.fl_playerframe);
        btnBack = playerViewFrameLayout.findViewById(R.id.iv_close);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jtbcPlayerDispatch.dispatchClose();
            }

        });
        btnPlay = playerViewFrameLayout.findViewById(R.id.iv_play);
        // Returning true consumes every touch on fl_playerframe, so that view's own touch handling
        // never runs.
        fl_playerframe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return true;
            }
        });

        ivFfew = playerViewFrameLayout.findViewById(R.id.iv_ffew);
        tv_time_ffew = playerViewFrameLayout.findViewById(R.id.tv_time_ffew);
        ivRewind = playerViewFrameLayout.findViewById(R.id.iv_rewind);
        tv_time_rewind = playerViewFrameLayout.findViewById(R.id.tv_time_rewind);
        topChrome = playerViewFrameLayout.findViewById(R.id.top_chrome);

        // Media source factory with the ads loader and the player view as ad view provider.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        // The lambda ignores the ad tag URI it is given and always returns this loader, with
        // jtbcPlayerView as the ad view provider. This has to be set on the factory before the
        // player is built from it.
        mediaSourceFactory.setLocalAdInsertionComponents(unusedAdTagUri -> adsLoader, jtbcPlayerView);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());

        // The 10000 ms seek increments match the steps of 10 that onDoubleTap adds to its seconds
        // labels.
        exoPlayer = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .setSeekForwardIncrementMs(10000)
                .setSeekBackIncrementMs(10000)
                .build();
        jtbcPlayerView.setPlayer(exoPlayer); // ** 필수
        jtbcPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        jtbcPlayerView.setPreView(isPreeView);

        // Turns a null or empty caption URL into "" so the equals checks below cannot throw; ""
        // means no subtitle track.
        if(TextUtils.isEmpty(captionUrl)){
            captionUrl = "";
        }

        // An ad-free request blanks the ad URL. The MediaItem below still gets an ads
        // configuration, built from the empty URI.
        if(adFreeYn) {
            adUrl = "";
        }

        // adsLoader was built a few lines above, so this branch runs on every call.
        if(adsLoader != null ) {
            adsLoader.setPlayer(exoPlayer);

            // Create the MediaItem to play, specifying the content URI and ad tag URI.
            Uri captionUri;
            if(captionUrl.equals("")) {
                captionUri = Uri.EMPTY;
            }else{
                captionUri = Uri.parse(captionUrl);
            }
            Uri adTagUri = Uri.parse(adUrl);
            MediaItem mediaItem;
            if (captionUrl.equals("")) {
                mediaItem = new MediaItem.Builder().setUri(mediaUrl).setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(adTagUri).build()).build();
            } else {
                // Sideloads one WebVTT track marked as the default selection with the subtitle
                // role, labelled and tagged "kr", so it can be picked without the user choosing
                // it.
                MediaItem.SubtitleConfiguration subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(captionUri).setMimeType(MimeTypes.TEXT_VTT).setLanguage("kr").setSelectionFlags(C.SELECTION_FLAG_DEFAULT).setRoleFlags(C.ROLE_FLAG_SUBTITLE).setLabel("kr").build();
                mediaItem = new MediaItem.Builder().setUri(mediaUrl).setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(adTagUri).build()).setSubtitleConfigurations(ImmutableList.of(subtitleConfiguration)).build();
            }

            if (exoPlayer instanceof ExoPlayer) {
                exoPlayer.setMediaItem(mediaItem);
                // Setting playWhenReady before prepare makes playback start as soon as the first
                // media, the ad or the content, is buffered.
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.prepare();
            }
        }

        // Runs only when there is no ad URL, so the view's playSpeed handling starts immediately
        // instead of after ads.
        if( adUrl.equals("")) {
            jtbcPlayerView.playSpeed();
        }
    }

    public View getSimpleScreenView() {
        return jtbcPlayerView != null ? jtbcPlayerView : null;
    }

    /**
     * Records the requested state first so it persists even when no view exists yet; any exception
     * from the view is logged and swallowed.
     */
    public void setCaption(boolean isActive) {
        try {
            mIsActive = isActive;
            if (jtbcPlayerView != null && jtbcPlayerView.getSubtitleView() != null) {
                if (isActive) {
                    jtbcPlayerView.getSubtitleView().setVisibility(View.VISIBLE);
                } else {
                    jtbcPlayerView.getSubtitleView().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    /**
     * Returns true only when captions were requested through setCaption and the subtitle view
     * reports itself enabled. getCaption reads the view's visibility instead. jtbcPlayerView must
     * be non-null here.
     */
    public boolean getCaptionVisible() {
        if (jtbcPlayerView.getSubtitleView() != null) {
            if (mIsActive){
                return jtbcPlayerView.getSubtitleView().isEnabled();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isActive() {
        return mIsActive;
    }

    /**
     * Returns 0 before setup; getDuration and getBufferedPosition below behave the same way.
     * Otherwise the values come straight from ExoPlayer in milliseconds, and the duration may be
     * C.TIME_UNSET while it is unknown.
     */
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    public boolean getCaption() {
        return jtbcPlayerView.getSubtitleView().getVisibility() == View.VISIBLE ? true : false;
    }

    public long getDuration() {
        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    public long getBufferedPosition() {
        return exoPlayer != null ? exoPlayer.getBufferedPosition() : 0;
    }

    /**
     * The int milliseconds widen to long for ExoPlayer; any exception, including a null player
     * before setup, is logged and swallowed.
     */
    public void seekTo(int millis) {
        try {
            exoPlayer.seekTo(millis);
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    /**
     * Always clears both double-tap counters, so the next double tap starts again at 10. The
     * controller is toggled only when flag is true.
     */
    public void makeContentLayer(boolean flag) {

        if (jtbcPlayerView != null) {
            nFastcount = 0;
            nRewindcount = 0;

            if (flag) {
                if (jtbcPlayerView.isControllerFullyVisible()) {
                    jtbcPlayerView.hideController();
                } else {
                    jtbcPlayerView.showController();
                }
            }
        }
    }

    /**
     * Ignored for live and archive content. i == 1 is fast-forward, and any other value is rewind.
     * Auto-show is switched off so the controller does not appear on each tap, and
     * jtbcPlayerView.makeControllerWithPlayerState restores it after the idle delay.
     */
    public void onDoubleTap(int i) {
        if (jtbcPlayerView != null) {
            if(!jtbcPlayerView.getLive() && !jtbcPlayerView.getArchive()) {
                jtbcPlayerView.setControllerAutoShow(false);

                if (i == 1) {
                    // Switching direction restarts the count: after a rewind to 20, a fast-forward
                    // double tap clears both counters and shows 10, not 30.
                    if (nRewindcount > 1) {
                        nFastcount = 0;
                        nRewindcount = 0;
                    }

                    // Rounds down to a multiple of 10 and adds 10: 0 becomes 10, 10 becomes 20,
                    // and a stray 15 becomes 20.
                    nFastcount = (nFastcount / 10 + 1) * 10;
                    CustomAnimationDrawable cadn = new CustomAnimationDrawable((AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_fastforward)) {
                        @Override
                        public void onAnimationStart() {
                            tv_time_ffew.setText(nFastcount + "초");
                            // Starting a new animation cancels the pending reset from the previous
                            // tap, so rapid double taps keep adding to the same count.
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        }

                        @Override
                        public void onAnimationFinish() {
                            tv_time_ffew.setText("");
                            if (mHandler != null) {
                                // Clears every pending callback on the shared handler when a new
                                // animation starts. If no tap follows within 1000 ms of the
                                // animation ending, both counters reset and the controller is
                                // rebuilt from the player state.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nFastcount = 0;
                                        nRewindcount = 0;
                                        jtbcPlayerView.makeControllerWithPlayerState();
                                    }

                                }, 1000);
                            }
                        }
                    };
                    ivFfew.setBackground(cadn);
                    // One-shot, so the drawable stops on its last frame and onAnimationFinish can
                    // schedule the reset.
                    cadn.setOneShot(true);
                    cadn.start();

                } else {
                    // Same direction-switch rule as the fast-forward branch: a pending
                    // fast-forward count is dropped before the rewind count grows.
                    if (nFastcount > 1) {
                        nFastcount = 0;
                        nRewindcount = 0;
                    }

                    nRewindcount = (nRewindcount / 10 + 1) * 10;
                    CustomAnimationDrawable cadn = new CustomAnimationDrawable((AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_rewind)) {
                        @Override
                        public void onAnimationStart() {
                            tv_time_rewind.setText(nRewindcount + "초");
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        }

                        @Override
                        public void onAnimationFinish() {
                            tv_time_rewind.setText("");
                            if (mHandler != null) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nFastcount = 0;
                                        nRewindcount = 0;
                                        jtbcPlayerView.makeControllerWithPlayerState();
                                    }
                                }, 1000);
                            }
                        }
                    };
                    ivRewind.setBackground(cadn);
                    cadn.setOneShot(true);
                    cadn.start();
                }

                // The counters and animations here only drive the on-screen labels; the tap itself
                // is forwarded to the view, which acts on it.
                jtbcPlayerView.onDoubleTap(i);
            }
        }
    }

    /**
     * Multi-window mode on API 24 and above always counts as not fullscreen. Otherwise the answer
     * is just whether the resources report landscape, even when the context is not an Activity.
     */
    public boolean isFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (context instanceof Activity && ((Activity) context).isInMultiWindowMode()) {
                return false;
            }
        }

        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * flag is only logged. Setting playWhenReady to false pauses at once without stopping or
     * releasing, so play or resume can continue from the same position.
     */
    public void pause(boolean flag) {
        LoggingUtil.INSTANCE.debug(">> isContentPlayer = " + flag);
        try {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
                int state = exoPlayer.getPlaybackState();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

    /**
     * Resumes playback; when flag is true the view is also shown.
     */
    public void play(boolean flag) {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }

        if (flag) {
            if (jtbcPlayerView != null) {
                jtbcPlayerView.show();
            }
        }
    }

    /**
     * Returns early while an ad is playing, so ad playback is left to the IMA loader. When the
     * last loaded ad came from the "SMR" ad system, the ad-watch state is applied to the view
     * again.
     */
    public void resume() {
        LoggingUtil.INSTANCE.debug();
        if (exoPlayer == null || exoPlayer.isPlayingAd()) {
            return;
        }

        exoPlayer.setPlayWhenReady(true);
        int state = exoPlayer.getPlaybackState();

        if (jtbcPlayerView != null) {
            jtbcPlayerView.show();
            if(adSystem.equals("SMR")) {
                jtbcPlayerView.setADWatch(true, adSystem, adDescription);
            }
        }
    }

    public boolean isPlayingAd() {
        return exoPlayer != null ? exoPlayer.isPlayingAd() : false;
    }

    /**
     * Reports playWhenReady, which is the intent to play, so it is true while buffering and false
     * only after a pause or before setup.
     */
    public boolean isPlaying() {
        return exoPlayer != null ? exoPlayer.getPlayWhenReady() : false;
    }

    public void setPlayItemListener(PlaylistHorizontalAdapter.PlayItemListener l) {
        LoggingUtil.INSTANCE.debug();
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setPlayItemListener(l);
        }
    }

    public void show() {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.showController();
            jtbcPlayerView.show();
        }
    }

    /**
     * Pauses only when actually playing, then stops and releases. The exoPlayer reference is kept,
     * so the next setup call runs its teardown branch on this instance. The ads loader is fully
     * dropped and rebuilt by setup.
     */
    public void release() {
        if (exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.setPlayWhenReady(false);
            }
            exoPlayer.stop();
            exoPlayer.clearVideoSurface();
            exoPlayer.release();
        }
        if (mAdsLoader != null) {
            mAdsLoader.setPlayer(null);
            mAdsLoader.release();
            mAdsLoader = null;
        }
    }

    /**
     * Like play(false): it only sets playWhenReady and does not touch the view.
     */
    public void whenReady (){
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void removeUpdateProgressAction() {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.removeUpdateProgressAction();
        }
    }

    public void setSkinControl(PlayerControlSkin skin) {
        if (jtbcPlayerView != null) {
            if (skin != null) {
                jtbcPlayerView.updateControlSkin(skin);
            }
        }
    }

    /**
     * Re-applies the stored ad-watch state after the play type changes, under the same "SMR"
     * condition as resume.
     */
    public void setPlayType(boolean isLive) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setPlayType(isLive);
            if(adSystem.equals("SMR")) {
                jtbcPlayerView.setADWatch(true, adSystem, adDescription);
            }
        }
    }

    public void setReplay(boolean isReplay) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setReplay(isReplay);
        }
    }

    public void updateActionButtons() {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.updateActionButtons();
        }
    }

    public void setLargeControl() {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setLargeControl();
        }
    }

    public void setNormalControl() {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setNormalControl();
        }
    }

    public void setIsArchive(boolean is) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setIsArchive(is);
        }
    }

    public void setPopupControl(boolean is) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setPopupControl(is);
        }
    }

    public boolean isPopup() {
        if (jtbcPlayerView != null) {
            return jtbcPlayerView.isPopup();
        }
        return false;
    }

    /**
     * Forwards to hideTopChrome with the same flag; the view decides what the flag means.
     */
    public void setCloseButtonVisible(boolean isAlwaysVisible) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.hideTopChrome(isAlwaysVisible);
        }
    }

    public void setShowCloseButtonOnPortrait(boolean isOnPortrait) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setShowCloseButtonOnPortrait(isOnPortrait);
        }
    }

    public void setResizeButtonVisible(int position) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setResizeButtonVisible(position);
        }
    }

    public void setNextPrevButtonVisible(int position) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setNextPrevButtonVisible(position);
        }
    }

    public void setNextButtonEnable(boolean isEnable) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setNextButtonEnable(isEnable);
        }
    }

    public void setPrevButtonEnable(boolean isEnable) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setPrevButtonEnable(isEnable);
        }
    }

    public View getExpandView() {
        if (jtbcPlayerView != null) {
            return jtbcPlayerView.getExpandView();
        }
        return null;
    }

    /**
     * The listener is set before the list is built, so items created by makePlayLists already have
     * the callback.
     */
    public void makePlayLists(int index, List<PlaylistItem> items, final PlaylistHorizontalAdapter.PlayItemListener callback) {
        LoggingUtil.INSTANCE.debug();
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setPlayItemListener(callback);
            jtbcPlayerView.makePlayLists(items, index);
        }
    }

    public void showPlayListIcon(int i) {
        if (jtbcPlayerView != null) {
            jtbcPlayerView.showPlayListIcon(i);
        }
    }

    /**
     * Unlike most delegates here, this does not check for null, so it must be called after setup.
     */
    public void setPreView(boolean isUse) {
        LoggingUtil.INSTANCE.error(">> isUse = " + isUse);
        jtbcPlayerView.setPreView(isUse);
    }

    /**
     * Adapter from view events to the host. Most events forward to jtbcPlayerDispatch, and some
     * also report to mPlayerControlCallback when it is set. It is attached only by
     * setJtbcPlayerDispatch, and setControlDispatcher can replace it. mPlayerControlCallback is
     * declared further down but read only when an event fires, so the order of declaration does
     * not matter.
     */
    JtbcPlayerView.PlayerDispatch PlayerDispatchcallbak = new JtbcPlayerView.PlayerDispatch() {
        @Override
        public void dispatchPlay(boolean isTogle) {
            LoggingUtil.INSTANCE.debug(">> isTogle = " + isTogle);
        }

        @Override
        public void dispatchPause() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchFinish() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.dispatchFinish();
        }

        @Override
        public void onPlay() {
            LoggingUtil.INSTANCE.debug();
            // Reports to the optional analytics callback first, then notifies the host; onPause,
            // onSetting and dispatchResize use the same order.
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onPlay();
            }
            jtbcPlayerDispatch.onPlay();
        }

        @Override
        public void onPause() {
            LoggingUtil.INSTANCE.debug();
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onPause();
            }

            jtbcPlayerDispatch.onPause();
        }

        @Override
        public void onSetting() {
            LoggingUtil.INSTANCE.debug();
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onSetting();
            }

            jtbcPlayerDispatch.onSetting();
        }

        @Override
        public void dispatchResize(View v) {
            LoggingUtil.INSTANCE.debug();
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onResize();
            }
            jtbcPlayerDispatch.dispatchResize(v);
        }

        @Override
        public void dispatchCaption( boolean show ) {
        }

        @Override
        public void dispatchVideoQuality() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchPlayPrev() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.dispatchPlayPrev();
        }

        @Override
        public void dispatchPlayNext() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.dispatchPlayNext();
        }

        @Override
        public void dispatchShowPlayList(boolean isShow) {
            LoggingUtil.INSTANCE.debug(">> isShow = " + isShow );
        }

        @Override
        public void dispatchPlayList() {
            LoggingUtil.INSTANCE.debug();

            jtbcPlayerDispatch.dispatchPlayList();
        }

        @Override
        public void dispatchClose() {
            LoggingUtil.INSTANCE.debug();
            // In fullscreen, the first close only leaves fullscreen, and a second close reaches
            // the host.
            if (isFullscreen()) {
                doToggleFullscreen();
            } else {
                jtbcPlayerDispatch.dispatchClose();
            }
        }

        @Override
        public void dispatchReturn() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.dispatchReturn();
        }

        @Override
        public void dispatchShare() {
            LoggingUtil.INSTANCE.debug();
        }

        // The view's channel event reaches the host as dispatchChannelList, and dispatchSchedule
        // below reaches it as dispatchScheduleList; the view's own list variants only log.
        @Override
        public void dispatchChannel() {
            LoggingUtil.INSTANCE.debug();
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onChannelSwipe();
            }
            jtbcPlayerDispatch.dispatchChannelList();
        }

        @Override
        public void dispatchChannelList() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchSchedule() {
            LoggingUtil.INSTANCE.debug();
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onScheduleSwipe();
            }


            jtbcPlayerDispatch.dispatchScheduleList();
        }

        @Override
        public void dispatchScheduleList() {
            LoggingUtil.INSTANCE.debug();

        }

        @Override
        public void dispatchError(Exception e) {
            LoggingUtil.INSTANCE.error();
            jtbcPlayerDispatch.dispatchError(e);
        }

        @Override
        public void dispatchOrientationChange() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.dispatchOrientationChange();
        }

        @Override
        public void dispatchPlayReplay() {
            LoggingUtil.INSTANCE.debug();
            // Here the host is notified before the analytics callback, and the replay is reported
            // to it as onPlay.
            jtbcPlayerDispatch.dispatchPlayReplay();
            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onPlay();
            }
        }

        @Override
        public void checkPreview(int position) {
            LoggingUtil.INSTANCE.debug(">> position = " + position);
        }

        @Override
        public void dispatchPlayItemClick(int position) {
            LoggingUtil.INSTANCE.debug(">> position = " + position);
        }

        @Override
        public void refreshDetailView() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.refreshDetailView();
        }

        @Override
        public void refreshAdAndDetailView() {
            LoggingUtil.INSTANCE.debug();
            jtbcPlayerDispatch.refreshAdAndDetailView();
        }

        @Override
        public void onError() {
            LoggingUtil.INSTANCE.error();
        }

        @Override
        public void goSchedule() {
            LoggingUtil.INSTANCE.debug();

            jtbcPlayerDispatch.goSchedule();

            if (mPlayerControlCallback != null) {
                mPlayerControlCallback.onSchedule();
            }
        }

        @Override
        public void onFullScreen(boolean isFullscreen) {
            LoggingUtil.INSTANCE.debug();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if(context instanceof Activity && ((Activity) context).isInMultiWindowMode()) {
                    return;
                }
            }
            jtbcPlayerDispatch.onFullScreen(true);
            if(mPlayerControlCallback != null){
                if(!isFullscreen()){
                    mPlayerControlCallback.onFullScreen();
                }else{
                    mPlayerControlCallback.onOrdScreen();
                }
            }
        }

        @Override
        public void onPortScreen(boolean isPort) {
            LoggingUtil.INSTANCE.debug(">> isTogle = " + isPort );
            jtbcPlayerDispatch.onPortScreen(isPort);
        }

        @Override
        public void onADReturn() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void onAdFinished() {
            LoggingUtil.INSTANCE.debug();
        }
    };

    /**
     * Replaces the host dispatch read by all forwarding methods. It hooks PlayerDispatchcallbak
     * into the view only when jtbcPlayerView exists, so it must be called after each setup,
     * because each setup creates a new view.
     */
    public void setJtbcPlayerDispatch(JTBCPlayer.PlayerDispatch dispatch) {

        this.jtbcPlayerDispatch = dispatch;
        if (jtbcPlayerView != null) {
            jtbcPlayerView.setDispatch(PlayerDispatchcallbak);
        }
    }

    public void canUse(boolean isCanUse) {
    }

    /**
     * Optional; every use checks it for null, so leaving it unset only skips the analytics
     * reports.
     */
    private OnPlayerControlCallback mPlayerControlCallback;

    public void setFirebaseAnalyticsButtonCallback(OnPlayerControlCallback callback) {
        mPlayerControlCallback = callback;
    }

    /**
     * Receives user actions reported from PlayerDispatchcallbak, alongside the host dispatch.
     */
    public interface OnPlayerControlCallback {
        void onSetting();

        void onCloseSetting();

        void onPlay();

        void onPause();

        void onResize();

        void onFullScreen();

        void onOrdScreen();

        void onChannelSwipe();

        void onScheduleSwipe();

        void onSchedule();
    }

    /**
     * Passes the given dispatcher straight to the view in place of PlayerDispatchcallbak, so
     * neither host forwarding nor analytics reporting happens until setJtbcPlayerDispatch is
     * called again.
     */
    public void setControlDispatcher(JtbcPlayerView.PlayerDispatch dispatch) {
        if( jtbcPlayerView != null ) {
            jtbcPlayerView.setDispatch(dispatch);
        }
    }

    public boolean isEndPlay() { return false; }

    public void setFullscreen( boolean b ){}

    public void moveSurfaceToBackground(){}

    public void moveSurfaceToForeground(){}

    public void setCaptionButtonVisible( int visibleType ){}

    public void setCaptionVisible( int visibleType ){}

    public boolean shouldBePlaying(){ return false; }

    public void setDefaultImage(String defaultImageUrl){}

}
