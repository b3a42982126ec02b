/*
 * Wraps a SimpleVideoPlayer in a host-facing facade that configures it from a PlayerConfig,
 * forwards lifecycle calls to it and relays its control events to a host PlayerDispatch. A host
 * builds it for an Activity or, as a popup, for a Service, then calls setPlayItemDispatch before
 * setup so that autostart and event forwarding reach the host. setup pushes the VOD id, type and
 * base URL, wires the playlist and control listeners, and then either disables the player or asks
 * the host to play item 0. The inner ControlDispatchListener turns player events into host
 * callbacks and toggles keep-screen-on. release tears everything down and nulls the player, after
 * which null-guarded calls do nothing.
 */
package com.garredex.android.library.player.player;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garredex.android.library.player.R;
import com.garredex.android.library.player.layeredvideo.SimpleVideoPlayer;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.jtbcplayer2.JtbcPlayerView;
import com.garredex.jtbcplayer2.adapter.PlaylistHorizontalAdapter;
import com.garredex.jtbcplayer2.data.PlayerConfig;
import com.garredex.jtbcplayer2.data.PlayerControlSkin;
import com.garredex.jtbcplayer2.data.PlaylistItem;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.LinkedList;
import java.util.List;

public class JTBCPlayer {
    /**
     * Process-wide cookie store shared by every instance of this class and installed as the JVM
     * default handler by the Activity constructor.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER = new CookieManager();
    private int nReturnPosition = 0;
    /**
     * Index of the last playlist item (size minus one), set by setupPlayerList; stays 0 when no
     * playlist is given.
     */
    private int MAX_LIST_COUNT = 0;
    /**
     * Position of the item that setupPlayerList loads and strips from showPlayListItems; fixed at
     * the first entry.
     */
    private final int CURRENT_LIST_INDEX = 0;
    private final boolean isSmallWindow = false;
    /**
     * Set only by pause() and cleared by resume(); pauses that arrive through
     * ControlDispatchListener.dispatchPause leave it false.
     */
    private boolean isPause = false;
    private boolean isPopup = false;
    /**
     * True only for the Service constructor; it selects the Service context for overlay views,
     * hides close and resize buttons, and skips the accelerometer hookup that needs an Activity.
     */
    private boolean isServicePopup = false;
    private boolean isReleased = false;
    private PlayerDispatch jtbcPlayerDispatch;
    /**
     * Null means single-item mode, where URL, caption and image come straight from the
     * PlayerConfig.
     */
    private List<PlaylistItem> playlistItems = null;
    private PlayerConfig playerConfig;
    /**
     * Captured at construction and reapplied when leaving fullscreen or returning to portrait.
     */
    private ViewGroup.LayoutParams originalContainerLayoutParams;
    /**
     * The playlist without the current item, rebuilt on each setupPlayerList call.
     */
    private List<PlaylistItem> showPlayListItems = null;
    private Activity activity;
    private FrameLayout container;
    private SimpleVideoPlayer contentPlayer;
    private ImageButton popupButton;
    private ImageButton screenSizeButton;
    private Service service;
    /**
     * Callback the host registers through setFirebaseAnalyticsButtonCallback; null until then, and
     * every use in this class is null-guarded.
     */
    private SimpleVideoPlayer.OnPlayerControlCallback mPlayerControlButtonCallback = null;
    private SensorEventListener orientationListener;
    private SensorManager orientationSensorMgr;

    static {
        // ACCEPT_ORIGINAL_SERVER makes the store accept cookies only from the server that set
        // them.
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Activity mode: installs the shared cookie manager as the JVM default unless it already is,
     * then creates the player. The player receives jtbcPlayerDispatch while that field is still
     * null, so the host must call setPlayItemDispatch afterwards to connect its callbacks.
     */
    public JTBCPlayer(Activity activity, FrameLayout container) {

        this.activity = activity;
        this.container = container;
        this.mPlayerControlButtonCallback = null;

        showPlayListItems = new LinkedList<PlaylistItem>();

        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        contentPlayer = new SimpleVideoPlayer(activity, container, jtbcPlayerDispatch);
        originalContainerLayoutParams = container.getLayoutParams();

    }

    /**
     * Service (popup) mode: marks the instance as both a service popup and a popup, and leaves
     * activity null. No cookie handler is installed here. If the player cannot be built the error
     * is logged and contentPlayer stays null, so later calls that check for null do nothing.
     */
    public JTBCPlayer(Service service, FrameLayout container) {
        LoggingUtil.INSTANCE.debug();

        this.service = service;
        this.container = container;
        this.isServicePopup = true;
        this.isPopup = true;
        this.mPlayerControlButtonCallback = null;

        showPlayListItems = new LinkedList<PlaylistItem>();

        try {
            contentPlayer = new SimpleVideoPlayer(service, container, jtbcPlayerDispatch);
            originalContainerLayoutParams = container.getLayoutParams();
        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();
            e.printStackTrace();
        }

    }

    /**
     * Stores the host dispatch and passes it on to the player; contentPlayer must exist, as it is
     * used without a null check. Call this before setup, because setPlayer reads this field to
     * autostart.
     */
    public void setPlayItemDispatch(PlayerDispatch playlistDispatch) {
        this.jtbcPlayerDispatch = playlistDispatch;
        this.contentPlayer.setJtbcPlayerDispatch(playlistDispatch);
    }

    /**
     * Applies a config in a fixed order: player identity (VOD id, type, base URL), accelerometer
     * hookup in Activity mode, playlist and control wiring, then start. With autostart off the
     * player is marked unusable; otherwise setPlayer asks the host to play item 0.
     */
    public void setup(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        this.playlistItems = playerConfig.getplayeritems();

        String strBaseUrl = this.playerConfig.getStrBaseUrl();
        String strVodId = this.playerConfig.getVodId();
        int nPlayerType = this.playerConfig.getPlayerType();

        LoggingUtil.INSTANCE.info(">> nPlayerType = " + nPlayerType + ", strVodId = " + strVodId);

        if (contentPlayer != null) {
            this.contentPlayer.setVodId(strVodId);
            this.contentPlayer.setPlayerType(nPlayerType);
            this.contentPlayer.setBaseUrl(strBaseUrl);
        }

        // Service mode has no Activity to fetch the SensorManager from, so the sensor hookup is
        // skipped; a failure here is logged and does not stop setup.
        if (!isServicePopup) {
            try {
                setOrientationEvent();
            } catch (Exception e) {
                e.printStackTrace();
                LoggingUtil.INSTANCE.error();
            }
        }

        setupPlayerList();

        if (playerConfig.getAutoStrart() == false) {
            this.contentPlayer.canUse(false);
        } else {
            setPlayer();
        }
    }

    /**
     * Chooses the media source: the config itself when there is no playlist, otherwise the first
     * playlist item. All player calls run in one try block, so an exception from any of them skips
     * every later step, including listener and button wiring.
     */
    private void setupPlayerList() {
        LoggingUtil.INSTANCE.debug();

        String strUrl = null;
        String strCaptionUrl = null;
        String strImageUrl = null;
        boolean isCustomCloseAndResize = false;

        if (playlistItems == null) {

            strUrl = playerConfig.getUrl();
            strCaptionUrl = playerConfig.getCaptionUrl();
            strImageUrl = playerConfig.getImageUrl();

        } else {
            // A non-null playlist must hold at least one item, because get sits outside the try
            // below and would throw out of setup. Example: three items give MAX_LIST_COUNT 2.
            PlaylistItem item = playlistItems.get(CURRENT_LIST_INDEX);
            MAX_LIST_COUNT = playlistItems.size() - 1;

            strUrl = item.getUrl();
            strCaptionUrl = item.getCaptionUrl();
            strImageUrl = item.getImageUrl();

            // The custom close button on portrait is only requested in playlist mode; single-item
            // mode always passes false.
            if (playerConfig.getCloseButtonEnable()) {
                isCustomCloseAndResize = true;

            }

        }

        try {
            contentPlayer.setup(strUrl, strCaptionUrl, playerConfig.getIsAudio(), playerConfig.adFreeYn(), playerConfig.getAdvertising().getUrl(), playerConfig.isPreView());
            contentPlayer.setShowCloseButtonOnPortrait(isCustomCloseAndResize);
            contentPlayer.setCaption(false);
            if (mPlayerControlButtonCallback != null) {
                mPlayerControlButtonCallback.onCloseSetting();
            }

            // The caption button is shown whenever a caption URL exists, even though captions
            // start switched off above.
            if (strCaptionUrl != null) {

                contentPlayer.setCaptionButtonVisible(View.VISIBLE);

            } else {

                contentPlayer.setCaptionButtonVisible(View.GONE);
            }
            // Rebuilt from scratch; remove(int) drops by index, so items A, B, C leave B and C.
            showPlayListItems.clear();

            if (playlistItems != null) {
                showPlayListItems.addAll(playlistItems);
                showPlayListItems.remove(CURRENT_LIST_INDEX);
            }

            // The surface stays in the background until showContentPlayer brings it forward on
            // play.
            contentPlayer.moveSurfaceToBackground();
            // Any repeat mode above zero turns replay on; zero or below turns it off.
            contentPlayer.setReplay((playerConfig.getRepeatMode() > 0) ? true : false);
            // Routes player events through ControlDispatchListener to the host.
            setControlDispatcher(new ControlDispatchListener());
            setPlayItemListener(new PlayItemListener());
            setControlButton();
            // Live and archive are matched case-insensitively on the play-type string; any other
            // value clears both flags.
            contentPlayer.setPlayType(playerConfig.getPlayType().equalsIgnoreCase("live"));
            contentPlayer.setIsArchive(playerConfig.getPlayType().equalsIgnoreCase("archive"));
            contentPlayer.setDefaultImage(strImageUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Autostart goes through the host rather than the player: it dispatches a click on item 0, and
     * does nothing without a dispatch or with an empty or missing playlist.
     */
    private void setPlayer() {
        if (jtbcPlayerDispatch != null) {
            if (playlistItems != null && playlistItems.size() > 0) {
                jtbcPlayerDispatch.dispatchPlayItemClick(0);
            }
        }
    }

    /**
     * Registers an accelerometer listener at game rate, first unregistering any earlier one so
     * repeated setup calls keep a single registration. Needs a non-null activity; release removes
     * the listener.
     */
    private void setOrientationEvent() {
        LoggingUtil.INSTANCE.debug();

        final SensorManager sensorMgr = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (orientationListener != null) {
            orientationSensorMgr.unregisterListener(orientationListener);
        }
        orientationListener =
                new SensorEventListener() {
                    final int orientation = -1;

                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        // Sensor changes are currently not acted upon.
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                };
        orientationSensorMgr = sensorMgr;
        sensorMgr.registerListener(orientationListener,
                sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void setControlDispatcher(JtbcPlayerView.PlayerDispatch controlDispatcher) {
        contentPlayer.setControlDispatcher(controlDispatcher);
    }

    public void setPlayItemListener(PlaylistHorizontalAdapter.PlayItemListener playItemListener) {
        contentPlayer.setPlayItemListener(playItemListener);
    }

    /**
     * Records the pause so that resume() knows to restart the player.
     */
    public void pause() {
        isPause = true;
        if (contentPlayer != null) {
            contentPlayer.pause(true);
        }
    }

    /**
     * Returns 0 once released; the player's long position is narrowed to int by a cast.
     */
    public int getCurrentPosition() {

        LoggingUtil.INSTANCE.debug();

        int round = 0;
        if (contentPlayer != null) {
            round = (int) contentPlayer.getCurrentPosition();
        }

        return round;
    }

    /**
     * Buckets playback progress into quarter, HALF, threequarters or full by comparing the current
     * position with rounded fractions of the duration. It returns an empty string when released,
     * while the position is still 0, or once buffering has reached the duration. Example: duration
     * 1000, buffered 600, position 300 fails 300 <= 250 but passes 300 <= 500, giving HALF.
     */
    public String getCompletePosition() {

        String round = "";
        if (contentPlayer != null) {
            long duration = contentPlayer.getDuration();
            long currentPosition = contentPlayer.getCurrentPosition();
            long bufferedPosition = contentPlayer.getBufferedPosition();

            if (currentPosition > 0) {

                if ((duration - bufferedPosition) > 0) {
                    if (currentPosition <= Math.round(((double) duration) * 0.25)) {
                        round = "quarter";
                    } else if (currentPosition <= Math.round(((double) duration) * 0.5)) {
                        round = "HALF";
                    } else if (currentPosition <= Math.round(((double) duration) * 0.75)) {
                        round = "threequarters";
                    } else {
                        round = "full";
                    }
                }

            }

        }

        return round;
    }

    public boolean getCaption() {
        LoggingUtil.INSTANCE.debug();

        boolean isVisible = false;

        if (contentPlayer != null) {
            isVisible = contentPlayer.getCaption();
        }

        return isVisible;
    }

    public void seekTo(int i) {

        LoggingUtil.INSTANCE.debug(">> position = " + i);

        if (contentPlayer != null) {
            contentPlayer.seekTo(i);
        }

    }

    /**
     * Only stores the position in nReturnPosition; it does not seek.
     */
    public void seekToReturnPosition(int i) {
        this.nReturnPosition = i;
    }

    /**
     * Acts only after pause() from this class; otherwise it is a no-op and the player is not
     * touched.
     */
    public void resume() {
        LoggingUtil.INSTANCE.debug();

        if (isPause) {
            if (contentPlayer != null) {
                contentPlayer.resume();
            }
            isPause = false;
        }

    }

    /**
     * Plays with false, whereas showContentPlayer passes true and also brings the surface forward.
     */
    public void play() {
        LoggingUtil.INSTANCE.debug();

        if (contentPlayer != null) {
            contentPlayer.play(false);
        }

    }

    /**
     * Full teardown: keep-screen-on is cleared first while container is still set, then progress
     * updates stop, the player is released and nulled, the container emptied, the sensor listener
     * unregistered, and the context and container references dropped. Afterwards null-guarded
     * methods do nothing.
     */
    public void release() {
        LoggingUtil.INSTANCE.debug();

        removeScreenOnMode();

        try {

            if (contentPlayer != null) {
                contentPlayer.removeUpdateProgressAction();
                contentPlayer.release();
                contentPlayer = null;
            }

            if (container != null) {
                container.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        isReleased = true;

        if (orientationListener != null) {
            orientationSensorMgr.unregisterListener(orientationListener);
            orientationListener = null;
        }

        container = null;
        activity = null;
        service = null;
    }

    /**
     * Releases the player's resources but keeps the contentPlayer reference, container and
     * listeners, unlike release; errors are printed and swallowed.
     */
    public void releaseForPlay() {
        LoggingUtil.INSTANCE.debug();

        try {

            if (contentPlayer != null) {
                contentPlayer.release();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the player without a null check, so it must not be used after release.
     */
    public void playSpeed() {
        LoggingUtil.INSTANCE.debug();

        contentPlayer.playSpeed();
    }

    public void whenReady() {
        LoggingUtil.INSTANCE.debug();

        try {

            if (contentPlayer != null) {
                contentPlayer.whenReady();
            }

        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();
            e.printStackTrace();
        }

    }

    /**
     * Same release as releaseForPlay, but any exception propagates to the caller.
     */
    public void releaseForPlayForReturn() {
        LoggingUtil.INSTANCE.debug();

        if (contentPlayer != null) {
            contentPlayer.release();
        }

    }


    /**
     * Keeps the screen awake through the container view; ControlDispatchListener sets this on play
     * and clears it on pause, close and resize.
     */
    private void setScreenOnMode() {
        LoggingUtil.INSTANCE.debug();

        if (container != null) {
            container.setKeepScreenOn(true);
        }

    }

    private void removeScreenOnMode() {
        LoggingUtil.INSTANCE.debug();

        if (container != null) {
            container.setKeepScreenOn(false);
        }

    }

    public void makeContentlayer() {
        LoggingUtil.INSTANCE.debug();

        if (contentPlayer != null) {
            contentPlayer.makeContentLayer(isServicePopup);
        }

    }

    public void onDoubleTap(int i) {
        LoggingUtil.INSTANCE.debug(">> i = " + i);

        if (contentPlayer != null) {
            contentPlayer.onDoubleTap(i);
        }
    }

    /**
     * Reached from ControlDispatchListener.dispatchPlay: applies the preview flag (false when no
     * config is set), brings forward the surface that setupPlayerList sent back, shows the player
     * and plays.
     */
    private void showContentPlayer() {
        LoggingUtil.INSTANCE.debug();

        if (contentPlayer != null) {
            if (playerConfig != null) {
                contentPlayer.setPreView(playerConfig.isPreView());
            } else {
                contentPlayer.setPreView(false);
            }
            contentPlayer.moveSurfaceToForeground();
            contentPlayer.show();
            contentPlayer.play(true);
        }
    }

    /**
     * A null skin is ignored; errors from applying it are printed and swallowed.
     */
    public void setSkin(PlayerControlSkin playerControlSkin) {
        LoggingUtil.INSTANCE.debug();

        if (playerControlSkin != null) {
            try {
                contentPlayer.setSkinControl(playerControlSkin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isFullscreen() {
        LoggingUtil.INSTANCE.debug();

        boolean isFullscreen = false;

        if (contentPlayer != null) {
            isFullscreen = contentPlayer.isFullscreen();
        }

        return isFullscreen;
    }

    public boolean isContentPlaying() {
        LoggingUtil.INSTANCE.debug();

        boolean isPlay = false;

        if (contentPlayer != null) {
            isPlay = contentPlayer.isPlaying();
        }

        return isPlay;
    }

    public boolean isContentEndPlay() {
        LoggingUtil.INSTANCE.debug();

        boolean isEndPlay = false;

        if (contentPlayer != null) {
            isEndPlay = contentPlayer.isEndPlay();
        }

        return isEndPlay;
    }


    public boolean isContentPlayingAd() {
        LoggingUtil.INSTANCE.debug();

        boolean isPlayAd = false;

        if (contentPlayer != null) {
            isPlayAd = contentPlayer.isPlayingAd();
        }

        return isPlayAd;
    }

    /**
     * Does nothing once release has cleared the container. Entering fullscreen leaves the
     * container's layout params alone and switches to large controls; leaving restores the params
     * captured at construction and switches to normal controls.
     */
    public void setFullscreen(boolean isFullscreen) {
        LoggingUtil.INSTANCE.debug(">> isFullscreen = " + isFullscreen);

        if (container == null) {
            return;
        }

        if (isFullscreen) {

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.onFullScreen(false);
            }

            if (contentPlayer != null) {
                contentPlayer.setLargeControl();
                contentPlayer.updateActionButtons();
            }

        } else {

            container.setLayoutParams(originalContainerLayoutParams);

            if (contentPlayer != null) {
                contentPlayer.setNormalControl();
                contentPlayer.updateActionButtons();
            }

        }
    }

    /**
     * Runs setControlButton before storing the new flag, then pushes popup state and reapplies
     * play type and replay from the config. If the Activity's focused view is a WebView, its
     * children are replaced with the ad overlay, which reads the just-stored isPopup to choose
     * buttons and margins.
     */
    public void setPopupControl(boolean isPopup) {
        LoggingUtil.INSTANCE.debug(">> isPopup = " + isPopup);

        setControlButton();

        this.isPopup = isPopup;

        try {
            if (contentPlayer != null) {
                contentPlayer.setPopupControl(isPopup);
                if (playerConfig != null) {
                    contentPlayer.setPlayType(playerConfig.getPlayType().equalsIgnoreCase("live"));
                    contentPlayer.setIsArchive(playerConfig.getPlayType().equalsIgnoreCase("archive"));
                    contentPlayer.setReplay((playerConfig.getRepeatMode() > 0) ? true : false);
                }
            }

            if (activity != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus instanceof WebView) {
                    WebView webView = (WebView) currentFocus;
                    webView.removeAllViews();
                    addADControlButtonView(webView);
                }
            }


        } catch (Exception e) {
            LoggingUtil.INSTANCE.error();
            e.printStackTrace();
        }
    }

    public boolean isPopupControl() {
        return isPopup;
    }

    /**
     * Service popups always hide close and resize and force popup controls. Otherwise visibility
     * comes from the config; with no config the buttons are left as they are.
     */
    private void setControlButton() {
        LoggingUtil.INSTANCE.debug();

        if (isServicePopup) {

            if (contentPlayer != null) {
                contentPlayer.setCloseButtonVisible(false);
            }

            if (contentPlayer != null) {
                contentPlayer.setResizeButtonVisible(View.GONE);
                contentPlayer.setPopupControl(true);
            }

        } else {
            if (playerConfig != null) {
                if (contentPlayer != null) {
                    contentPlayer.setCloseButtonVisible(playerConfig.getCloseButtonEnable());
                }

                if (contentPlayer != null) {
                    contentPlayer.setResizeButtonVisible(playerConfig.getVisibleResizeButton());
                }
            }
        }
    }

    public void setNextPrevButtonVisible(boolean isVisible) {
        LoggingUtil.INSTANCE.debug(">> visible = " + isVisible);

        if (contentPlayer != null) {
            if (isVisible) {
                contentPlayer.setNextPrevButtonVisible(View.VISIBLE);
            } else {
                contentPlayer.setNextPrevButtonVisible(View.GONE);
            }
        }
    }

    /**
     * Pauses only while the config marks preview; playerConfig must be set, as it is read without
     * a check.
     */
    public void stopPreView() {
        LoggingUtil.INSTANCE.debug();

        if (playerConfig.isPreView()) {
            if (contentPlayer != null) {
                contentPlayer.pause(true);
            }
        }
    }

    // Overlays close/return buttons on the ad web view
    private void addADControlButtonView(WebView webView) {
        LoggingUtil.INSTANCE.debug();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Multi-window state is only queried from API 24; on older versions it counts as false.
        boolean bMulti = false;
        if (Build.VERSION.SDK_INT >= 24) {
            if (activity != null && activity instanceof Activity) {
                bMulti = activity.isInMultiWindowMode();
            }

        }

        FrameLayout topFrame = null;
        if (isServicePopup) {
            topFrame = new FrameLayout(service);
        } else {
            topFrame = new FrameLayout(activity);
        }
        topFrame.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // Close button top margin: 0 in popup mode, the full-size dimension in fullscreen outside
        // multi-window, the normal dimension otherwise; service popups keep the default 0.
        // getDimension yields pixels as a float, truncated by the cast.
        if (!isServicePopup) {


            if (isPopupControl() == true) {
                closeLayoutParams.topMargin = 0;
            } else {
                if (isFullscreen() && !bMulti) {
                    closeLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.full_size_top_margin);
                } else {
                    closeLayoutParams.topMargin = (int) activity.getResources().getDimension(R.dimen.normal_size_top_margin);
                }
            }

        }

        // Buttons are created only in service-popup or popup mode: close at top left and return at
        // top right, where return asks the host for onADReturn. In any other mode the overlay
        // frame is added empty.
        ImageButton closeButton = null;
        if (isServicePopup) {
            closeButton = new ImageButton(service);
            closeButton.setBackgroundResource(R.drawable.m_close_popup);

            FrameLayout.LayoutParams screenlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            screenlayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;

            ImageButton returnbutton = new ImageButton(service);
            returnbutton.setLayoutParams(screenlayoutParams);
            returnbutton.setBackgroundResource(R.drawable.m_screen_popup);
            topFrame.addView(returnbutton);

            returnbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jtbcPlayerDispatch != null) {
                        jtbcPlayerDispatch.onADReturn();
                    }
                }
            });
        } else if (isPopupControl() == true) {
            closeButton = new ImageButton(activity);
            closeButton.setBackgroundResource(R.drawable.m_close_popup);

            FrameLayout.LayoutParams screenlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            screenlayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;

            ImageButton returnbutton = new ImageButton(activity);
            returnbutton.setLayoutParams(screenlayoutParams);
            returnbutton.setBackgroundResource(R.drawable.m_screen_popup);
            topFrame.addView(returnbutton);

            returnbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jtbcPlayerDispatch != null) {
                        jtbcPlayerDispatch.onADReturn();
                    }
                }
            });
        }

        if (closeButton != null) {
            closeButton.setLayoutParams(closeLayoutParams);
            topFrame.addView(closeButton);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multi-window and fullscreen are read again at click time, since they may
                    // have changed after the overlay was built.
                    boolean bMulti = false;
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (activity != null && activity instanceof Activity) {
                            bMulti = activity.isInMultiWindowMode();
                        }
                    }

                    // Service popups always close. In an Activity, a fullscreen player outside
                    // multi-window drops back to portrait instead of closing; otherwise the host
                    // closes.
                    if (isServicePopup) {
                        if (jtbcPlayerDispatch != null) {
                            jtbcPlayerDispatch.dispatchClose();
                        }
                    } else {
                        if (isFullscreen() && !bMulti) {
                            LoggingUtil.INSTANCE.info();
                            doPortraitScreen();
                        } else {
                            if (jtbcPlayerDispatch != null) {
                                jtbcPlayerDispatch.dispatchClose();
                            }
                        }
                    }
                }
            });
        }

        // Clears the WebView's children before adding, so repeated calls leave a single overlay.
        webView.removeAllViews();
        webView.addView(topFrame, layoutParams);
    }

    /**
     * Hides both buttons while the view is moving and shows them otherwise; a null button is
     * skipped.
     */
    public void setMovingControl(boolean isMoving) {

        if (screenSizeButton != null) {
            screenSizeButton.setVisibility(isMoving ? View.GONE : View.VISIBLE);
        }

        if (popupButton != null) {
            popupButton.setVisibility(isMoving ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Lets the system choose the orientation again, restores the original container params and
     * switches to normal controls. Needs activity and container, so it is only reached in Activity
     * mode.
     */
    private void doPortraitScreen() {
        LoggingUtil.INSTANCE.debug();

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        container.setLayoutParams(originalContainerLayoutParams);

        if (contentPlayer != null) {
            contentPlayer.updateActionButtons();
            contentPlayer.setNormalControl();
        }

    }

    /**
     * Returns null once release has cleared the container.
     */
    public View getScreenView() {

        View view = null;
        if (container != null) {
            view = contentPlayer.getSimpleScreenView();
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public View getExpandView() {

        View view = null;
        if (contentPlayer != null) {
            view = contentPlayer.getExpandView();
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public void setIsArchive(boolean isArchive) {
        LoggingUtil.INSTANCE.debug(">> isArchive = " + isArchive);

        if (contentPlayer != null) {
            contentPlayer.setIsArchive(isArchive);
        }
    }

    public void showPlayListIcon(int i) {
        LoggingUtil.INSTANCE.debug(">> visible = " + i);

        if (contentPlayer != null) {
            contentPlayer.showPlayListIcon(i);
        }

    }

    /**
     * Uses the list and listener passed in, not this class's showPlayListItems.
     */
    public void makePlayList(int selectedIndex, List<PlaylistItem> showPlayListItems, PlaylistHorizontalAdapter.PlayItemListener itemListener) {
        LoggingUtil.INSTANCE.debug();

        if (contentPlayer != null) {
            contentPlayer.makePlayLists(selectedIndex, showPlayListItems, itemListener);
        }

    }

    public void showCaption(boolean isShow) {
        LoggingUtil.INSTANCE.debug(">> isShow = " + isShow);

        if (contentPlayer != null) {
            contentPlayer.setCaption(isShow);
        }
    }

    public boolean isActive() {
        LoggingUtil.INSTANCE.debug();

        boolean isActive = false;

        if (contentPlayer != null) {
            isActive = contentPlayer.isActive();
        }

        return isActive;
    }

    /**
     * Stores the callback for ControlDispatchListener and setupPlayerList and hands it to the
     * player; contentPlayer must exist.
     */
    public void setFirebaseAnalyticsButtonCallback(SimpleVideoPlayer.OnPlayerControlCallback callback) {
        LoggingUtil.INSTANCE.debug();

        mPlayerControlButtonCallback = callback;

        contentPlayer.setFirebaseAnalyticsButtonCallback(mPlayerControlButtonCallback);
    }

    public boolean isCaptionVisible() {
        LoggingUtil.INSTANCE.debug();

        boolean isCaptionVisible = false;

        if (contentPlayer != null) {
            isCaptionVisible = contentPlayer.getCaptionVisible();
        }

        return isCaptionVisible;
    }

    /**
     * Host-side callbacks, registered through setPlayItemDispatch. dispatchPlayItemClick(0) is how
     * setup autostarts playback.
     */
    public interface PlayerDispatch {

        public void onFullScreen(boolean isFullScreen);

        public void onPortScreen(boolean isPortScreen);

        public void onError();

        public void dispatchError(Exception e);

        public void dispatchPlay(boolean isToggle);

        public void dispatchReturn();

        public void dispatchClose();

        public void dispatchShare();

        public void dispatchVideoQuality();

        public void dispatchResize(View view);

        public void dispatchOrientationChange();

        public void goSchedule();

        public void dispatchPause();

        public void dispatchPlayList();

        public void dispatchPlayNext();

        public void dispatchPlayPrev();

        public void dispatchPlayItemClick(int position);

        public void onPlay();

        public void onPause();

        public void dispatchFinish();

        public void onAdFinished();

        public void onSetting();

        public void onADReturn();

        public void dispatchScheduleList();

        public void dispatchChannelList();

        public void dispatchPlayReplay();

        public void refreshDetailView();

        public void refreshAdAndDetailView();
    }

    /**
     * Installed during setupPlayerList; it ignores item clicks, so playlist selection reaches the
     * host only when makePlayList supplies another listener.
     */
    private final class PlayItemListener implements PlaylistHorizontalAdapter.PlayItemListener {


        @Override
        public void onPlayItemClick(View view, int position) {


        }
    }

    /**
     * Receives the player's control events and relays many of them to the host dispatch, each
     * guarded against a missing dispatch. Some events add local work: play shows the player and
     * keeps the screen on, dispatchPause pauses the player, onPause, close and resize let the
     * screen sleep, and several events are only logged.
     */
    private final class ControlDispatchListener implements JtbcPlayerView.PlayerDispatch {

        @Override
        public void onFullScreen(boolean isFullScreen) {
            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.onFullScreen(isFullScreen);
            }
        }

        @Override
        public void onPortScreen(boolean isPortScreen) {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.onPortScreen(isPortScreen);
            }
        }

        @Override
        public void onError() {
            LoggingUtil.INSTANCE.error();
        }

        @Override
        public void dispatchError(Exception e) {
            LoggingUtil.INSTANCE.error();
            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchError(e);
            }
        }

        /**
         * Shows and starts the player first, so the host is told of the toggle after
         * showContentPlayer has run.
         */
        @Override
        public void dispatchPlay(boolean isTogle) {
            LoggingUtil.INSTANCE.debug(">> isTogle = " + isTogle);

            showContentPlayer();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchPlay(isTogle);
            }

        }

        /**
         * The registered callback fires before the host is asked for the channel list.
         */
        @Override
        public void dispatchChannel() {
            LoggingUtil.INSTANCE.debug();

            if (mPlayerControlButtonCallback != null) {
                mPlayerControlButtonCallback.onChannelSwipe();
            }

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchChannelList();
            }

        }

        /**
         * The registered callback fires before the host is asked for the schedule list.
         */
        @Override
        public void dispatchSchedule() {
            LoggingUtil.INSTANCE.debug();

            if (mPlayerControlButtonCallback != null) {
                mPlayerControlButtonCallback.onScheduleSwipe();
            }

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchScheduleList();
            }

        }

        @Override
        public void dispatchReturn() {
            LoggingUtil.INSTANCE.debug();
            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchReturn();
            }

        }

        @Override
        public void dispatchClose() {
            LoggingUtil.INSTANCE.debug();

            removeScreenOnMode();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchClose();
            }
        }

        @Override
        public void dispatchShare() {
            LoggingUtil.INSTANCE.debug();
            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchShare();
            }

        }

        @Override
        public void dispatchVideoQuality() {
            LoggingUtil.INSTANCE.debug();
            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchVideoQuality();
            }

        }

        @Override
        public void dispatchOrientationChange() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchOrientationChange();
            }

        }

        @Override
        public void dispatchResize(View view) {
            removeScreenOnMode();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchResize(view);
            }
        }

        /**
         * Toggles captions locally without informing the host; failures are swallowed silently.
         */
        @Override
        public void dispatchCaption(boolean isShow) {
            if (contentPlayer != null) {
                try {
                    contentPlayer.setCaption(isShow);
                } catch (Exception e) {

                }
            }

        }

        @Override
        public void goSchedule() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.goSchedule();
            }

        }

        /**
         * Pauses the player before notifying the host; isPause is not set, so JTBCPlayer.resume()
         * will not restart it.
         */
        @Override
        public void dispatchPause() {
            if (contentPlayer != null) {
                contentPlayer.pause(true);
            }

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchPause();
            }
        }

        @Override
        public void dispatchPlayList() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchPlayList();
            }
        }

        @Override
        public void dispatchPlayNext() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchPlayNext();
            }
        }

        @Override
        public void dispatchPlayPrev() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchPlayPrev();
            }
        }

        /**
         * Only logged; item clicks are not relayed to the host.
         */
        @Override
        public void dispatchPlayItemClick(int position) {
            LoggingUtil.INSTANCE.debug(">> position = " + position);


        }

        /**
         * Reports playback to the host twice, as onPlay and as a non-toggle dispatchPlay, then
         * keeps the screen on.
         */
        @Override
        public void onPlay() {

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.onPlay();
                jtbcPlayerDispatch.dispatchPlay(false);
            }

            setScreenOnMode();
        }

        /**
         * Mirrors onPlay: tells the host, then lets the screen sleep.
         */
        @Override
        public void onPause() {
            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.onPause();
            }
            removeScreenOnMode();
        }

        @Override
        public void dispatchFinish() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchFinish();
            }
        }

        /**
         * Goes only to the registered callback, not to the host dispatch.
         */
        @Override
        public void onSetting() {
            LoggingUtil.INSTANCE.debug();
            if (mPlayerControlButtonCallback != null) {
                mPlayerControlButtonCallback.onSetting();
            }
        }

        /**
         * Only logged here; the host receives onADReturn directly from the overlay's return
         * button.
         */
        @Override
        public void onADReturn() {
            LoggingUtil.INSTANCE.debug();

        }

        @Override
        public void onAdFinished() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchShowPlayList(boolean isShow) {
            LoggingUtil.INSTANCE.debug(">> isShow = " + isShow);

        }

        /**
         * Pauses playback when the config is in preview mode; nType is only logged.
         */
        @Override
        public void checkPreview(int nType) {
            LoggingUtil.INSTANCE.debug(">> position = " + nType);

            stopPreView();
        }

        /**
         * The host already gets the list request through dispatchSchedule and dispatchChannel, so
         * these two are only logged.
         */
        @Override
        public void dispatchScheduleList() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchChannelList() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchPlayReplay() {
            LoggingUtil.INSTANCE.debug();

            if (jtbcPlayerDispatch != null) {
                jtbcPlayerDispatch.dispatchPlayReplay();
            }
        }

        @Override
        public void refreshDetailView() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void refreshAdAndDetailView() {
            LoggingUtil.INSTANCE.debug();
        }

    }


}
