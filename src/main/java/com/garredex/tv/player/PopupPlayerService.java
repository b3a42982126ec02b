/*
 * Shows a video player in a floating overlay window that stays on screen while the app sits in the
 * background, run as a foreground service. startService packs the playback options into intent
 * extras and sends the user to the home screen. The first onStartCommand reads those extras, posts
 * the notification, starts a background connectivity probe, builds the windows in setPopup and
 * builds the player in createPlayer. Touch listeners drag, resize and tap the window through
 * shared origin, offset and moving fields. Player callbacks hand position and caption state back
 * to MainActivity.
 */
package com.garredex.tv.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garredex.android.library.player.player.JTBCPlayer;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.customplayer.util.PlayerConstants.PlayerError;
import com.garredex.jtbcplayer2.data.Advertising;
import com.garredex.jtbcplayer2.data.PlayerConfig;
import com.garredex.jtbcplayer2.data.PlayerControlSkin;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.R;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.network.apidata.VodInfo;
import com.garredex.tv.player.view.ErrorView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PopupPlayerService extends Service {

    /**
     * Upper bound on probes in the background loop. With SLEEP_TIME of 180000 ms between probes,
     * the loop runs at most 50 × 3 = 150 minutes. onDestroy also raises the counter to this value,
     * which ends the loop.
     */
    private static final int MAX_NETWORK_TRY = 50;
    private static final int SLEEP_TIME = 180000;

    /**
     * Window position in pixels from the top-left corner. It comes from the start extras and
     * setPopup applies it once; later drags change the layout params, not these fields.
     */
    private int startPosX = 0;
    private int startPosY = 0;

    /**
     * Screen location of the popup window, captured on each touch down. The drag code compares new
     * positions with it to ignore sub-pixel jitter.
     */
    private int originalXPos;

    private int originalYPos;

    /**
     * Difference between the window origin and the finger's raw position at touch down, so adding
     * the current raw position keeps the same spot under the finger. Example: a window at x 100
     * and a finger at 300 give offsetX -200; moving the finger to 350 puts the window at 150.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Set once a drag has actually moved the window and cleared on every touch down. Both the
     * gesture listener and expandTouchListener share it.
     */
    private boolean moving;
    /**
     * Touch-down position inside the touched view, recorded by screenTouchListener.
     */
    float touchX;
    float touchY;

    private WindowManager wm;
    private View mRoot;
    private View topLeftView;
    private GestureDetector mGestureDetector;
    private JTBCPlayer mJTBCPlayer;
    
    /**
     * Initial popup width. It comes from the extras, or setPopup derives it when it is 0.
     * startHeight is always its 16:9 height, and together they form the smallest size
     * expandTouchListener allows.
     */
    private int startWidth;
    /**
     * Limits that setPanelWidthHeight fills from the screen size. The minimum sizes and
     * panelTotalDistanceX drive the shrink animation in screenTouchListener, and half of
     * panelMaxWidth splits double taps into left and right.
     */
    private int panelTotalDistanceX;
    private int panelMinWidth;
    private int panelMaxWidth;
    private int panelMinHeight;
    private int panelMaxHeight;

    private int startHeight;
    /**
     * Playback options copied from the start extras in onStartCommand and read by createPlayer.
     * isCaptionShow is refreshed from the player before returning to MainActivity.
     */
    String captionUrl;
    boolean isCaptionShow = false;
    String playerColor = "";
    boolean isPreview = true;
    boolean adFreeYn = false;

    /**
     * Last raw x that expandTouchListener has already turned into a width change. Each move grows
     * the width by the distance from this value.
     */
    private float curX;

    /**
     * Screen on/off receiver, registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver mReceiver = null;

    private FrameLayout layoutFrame;

    public PopupPlayerService() {
    }

    /**
     * Puts every option into extras and starts the service, then launches the home screen in a new
     * task so the app's screens go to the background while the overlay remains. The extra keys
     * must match the ones read in onStartCommand character for character. auto_start is always the
     * string true.
     */
    public static void startService(Context context, int playerType, String playType, String playUrl, String adTagUri,
                                    int startPopupX, int startPopupY, int startPopupWidth, int startPosition,
                                    int playResult,
                                    String captionUrl, boolean isCaptionShow, String playerColor, String default_image,
                                    boolean isPreview, boolean adFreeYn) {
        LoggingUtil.INSTANCE.debug();

        Intent intent = new Intent(context, PopupPlayerService.class);
        intent.putExtra("play_url",playUrl);
        intent.putExtra("playerytpe", playerType);
        intent.putExtra("play_type", playType);
        intent.putExtra("play_result",playResult);
        intent.putExtra("auto_start","true");
        intent.putExtra("start_position",startPosition);
        intent.putExtra("ad_tag_uri", adTagUri);
        intent.putExtra("popup_player_start_pos_x",startPopupX);
        intent.putExtra("popup_player_start_pos_y",startPopupY);
        intent.putExtra("popup_player_start_width",startPopupWidth);
        intent.putExtra("caption_url", captionUrl);
        intent.putExtra("is_caption_show", isCaptionShow);
        intent.putExtra("player_color", playerColor);
        intent.putExtra("default_image", default_image);
        intent.putExtra("is_preview", isPreview);
        intent.putExtra("adFreeYn", adFreeYn);

        context.startService(intent);

        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }

    /**
     * Stopping the service leads to onDestroy, which removes the overlay windows and releases the
     * player.
     */
    public static void stopService(Context context) {
        LoggingUtil.INSTANCE.debug();
        context.stopService(new Intent(context, PopupPlayerService.class));
    }

    /**
     * Registered for both screen-on and screen-off broadcasts, but only screen-off has an effect:
     * it pauses the player when one exists.
     */
    public class AEScreenOnOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LoggingUtil.INSTANCE.debug();

            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                LoggingUtil.INSTANCE.info(">> ACTION_SCREEN_OFF");
                if (mJTBCPlayer != null) {
                    mJTBCPlayer.pause();
                }
            }
        }
    }

    // PLAYER
    JTBCPlayer.PlayerDispatch playerDispatch = new JTBCPlayer.PlayerDispatch() {
        // Callbacks from the player. Most only log or are empty; the ones with bodies handle play,
        // pause, return, close and errors.
        @Override
        public void refreshAdAndDetailView() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void refreshDetailView() {
            LoggingUtil.INSTANCE.debug();
        }

        @Override
        public void dispatchPlayReplay() {
        }

        @Override
        public void dispatchPlayNext() {
        }

        @Override
        public void dispatchPlayPrev() {
        }

        @Override
        public void dispatchVideoQuality() {
        }

        @Override
        public void dispatchOrientationChange() {
        }

        @Override
        public void dispatchScheduleList() {
        }

        @Override
        public void dispatchChannelList() {
        }

        @Override
        public void dispatchPlayItemClick(int position) {
        }

        @Override
        public void dispatchShare() {
        }

        @Override
        public void dispatchResize(View v) {
        }

        @Override
        public void dispatchPlayList() {
        }

        @Override
        public void goSchedule() {
        }

        @Override
        public void onSetting() {
        }

        // Runs when playback starts. It gives focus and the touch listener to the player area,
        // then applies the start position once.
        @Override
        public void onPlay() {
            LoggingUtil.INSTANCE.debug();

            setPlayerWebViewFocus();
            PlayerManager.I.checkAdultWithPopupPlayer();
            if (mJTBCPlayer != null) {
                // Any start position of 0 or more is applied only on the first onPlay. Setting it
                // to -1 stops later onPlay calls, such as after a pause, from seeking back.
                // Example: 42000 is sought once, and the next onPlay finds -1 and skips.
                if (start_position >= 0) {
                    mJTBCPlayer.seekTo(start_position);
                    start_position = -1;
                }
                // Attaches the resize and drag handlers to the player's views each time playback
                // starts. A view is skipped when the player has not created it.
                if (mJTBCPlayer.getExpandView() != null)
                    mJTBCPlayer.getExpandView().setOnTouchListener(expandTouchListener);
                if (mJTBCPlayer.getScreenView() != null)
                    mJTBCPlayer.getScreenView().setOnTouchListener(screenTouchListener);

            }
        }

        @Override
        public void dispatchPlay(boolean isToggle) {
            LoggingUtil.INSTANCE.debug(">> isTogle = " + isToggle);

            // For archive playback, a toggle calls doPlayArchive with the current player. Every
            // other type clears the ad countdown timer instead.
            if (playerType == Constants.PLAY_TYPE_ARCHIVE) {
                if (isToggle) PlayerManager.I.doPlayArchive(mJTBCPlayer);
            } else {
                PlayerManager.I.clearADCountDownTimer();
            }
        }

        @Override
        public void onPause() {
            LoggingUtil.INSTANCE.debug();

            // Lets the screen turn off while paused; setPlayerWebViewFocus turns keep-screen-on
            // back on at the next onPlay.
            layoutFrame.setKeepScreenOn(false);
        }

        @Override
        public void dispatchPause() {
            LoggingUtil.INSTANCE.debug();

            // Only archive playback starts the ad count timer on pause.
            if (playerType == Constants.PLAY_TYPE_ARCHIVE) {
                PlayerManager.I.startAdCountShowTimer();
            }
        }

        @Override
        public void dispatchFinish() {
        }

        @Override
        public void onPortScreen(boolean stored) {
        }

        @Override
        public void onFullScreen(boolean stored) {
        }

        @Override
        public void onADReturn() {
            LoggingUtil.INSTANCE.debug();

            // Opens MainActivity with the current position and caption flag, then stops the
            // service. Unlike returnActivity, it does not refresh the caption flag from the player
            // first.
            Intent intent = new Intent(PopupPlayerService.this, MainActivity.class);
            intent.putExtra("is_return", true);
            intent.putExtra("start_position", mJTBCPlayer.getCurrentPosition());
            intent.putExtra("is_caption_show", isCaptionShow);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            stopSelf();
        }

        @Override
        public void dispatchReturn() {
            LoggingUtil.INSTANCE.debug();
            returnActivity();
        }

        @Override
        public void dispatchClose() {
            LoggingUtil.INSTANCE.debug();

            // Releases the player through playerRelease(true) and stops the service; onDestroy
            // then removes the windows.
            PlayerManager.I.playerRelease(true);

            stopSelf();
        }

        @Override
        public void dispatchError(Exception e) {
            LoggingUtil.INSTANCE.error();

            // Chooses the error view from the exception's cause: a cause message containing 301
            // shows the session error, anything else the connection error. A missing cause or
            // message throws inside the try, and the catch shows the connection error too.
            // Clicking any error view returns to MainActivity.
            try {
                if (e.getCause().getMessage().contains("301")) {
                    LoggingUtil.INSTANCE.error("(0)" + e);
                    layoutFrame.addView(new ErrorView(PopupPlayerService.this, PlayerError.SESSION, new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            returnActivity();
                        }
                    }));
                } else {
                    LoggingUtil.INSTANCE.error("(1)" + e);
                    layoutFrame.addView(new ErrorView(PopupPlayerService.this, PlayerError.CONNECTION, new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            returnActivity();
                        }
                    }));
                }
            } catch (Exception e1) {
                layoutFrame.addView(new ErrorView(PopupPlayerService.this, PlayerError.CONNECTION, new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        returnActivity();
                    }
                }));
            }
        }

        @Override
        public void onError() {
            LoggingUtil.INSTANCE.error();
        }

        @Override
        public void onAdFinished() {
        }
    };

    /**
     * Reopens MainActivity with is_return, the playback position and the caption state, then stops
     * this service.
     */
    private void returnActivity() {
        LoggingUtil.INSTANCE.debug();

        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.putExtra("is_return", true);
        // The position is read inside a try, so a missing player only leaves start_position out of
        // the intent instead of failing the return.
        try {
            intent1.putExtra("start_position", mJTBCPlayer.getCurrentPosition());
        } catch (Exception e) {
        }

        // The player's own caption state replaces the flag from the start extras, since captions
        // may have been toggled in the popup.
        if (mJTBCPlayer != null) {
            isCaptionShow = mJTBCPlayer.getCaption();
        }
        intent1.putExtra("is_caption_show", isCaptionShow);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);
        stopSelf();
    }

    /**
     * Start options read from the extras in onStartCommand; start_position becomes -1 once it has
     * been applied. isRunning limits setup to one run per service instance, and
     * network_try_counter counts probes in the background loop.
     */
    String adTagUriString;
    int playerType;
    String play_type;
    String auto_start;
    int playresult;
    int start_position;
    boolean ad_playing = false;
    String url;
    String default_image;
    private int network_try_counter = 0;
    private boolean isRunning = false;

    @Override
    public void onCreate() {
        // Registers the screen receiver, computes the panel limits and creates the Handler.
        // onCreate runs on the main thread, so the Handler posts the delayed tap action there.
        super.onCreate();
        LoggingUtil.INSTANCE.debug();

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mReceiver = new AEScreenOnOffReceiver();
        registerReceiver(mReceiver, filter);

        setPanelWidthHeight();

        mHandler = new Handler();
    }

    /**
     * Shorter screen side, set in setPopup. expandTouchListener uses it as the widest size it
     * allows.
     */
    int realDeviceWidth = 0;

    /**
     * Adds two overlay windows: the player window, sized from startWidth and placed at the start
     * position, and a zero-sized origin marker. It needs the extras already read, because it uses
     * startWidth and startPosX/Y.
     */
    private void setPopup() {
        LoggingUtil.INSTANCE.debug();

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mGestureDetector = new GestureDetector(this, new GestureListener());


        mRoot = inflate.inflate(R.layout.popup_player, null, false);
        layoutFrame = mRoot.findViewById(R.id.layout_frame);

        // With no start width, three quarters of the shorter side is used. Example: on a 1080 x
        // 2340 screen, width < height, so startWidth is 810 and startHeight is 810 * 9 / 16 = 455
        // after integer division.
        if (startWidth == 0) {
            int width = Util.getDeviceWidth(this);
            int height = Util.getDeviceHeight(this);
            if (width < height) {
                startWidth = width * 3 / 4;
            } else {
                startWidth = height * 3 / 4;
            }
        }

        realDeviceWidth = Math.min(Util.getDeviceWidth(this), Util.getDeviceHeight(this));
        startHeight = startWidth * 9 / 16;

        WindowManager.LayoutParams mParams;
        // The overlay type depends on the OS level: TYPE_SYSTEM_ALERT before Android O and
        // TYPE_APPLICATION_OVERLAY from O on. FLAG_NOT_FOCUSABLE together with
        // FLAG_NOT_TOUCH_MODAL lets touches outside the popup reach the windows beneath it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        } else {
            mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        }

        // Top-left gravity makes x and y offsets from the top-left corner, which the drag code
        // relies on when it writes params.x and params.y.
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mParams.width = startWidth;
        mParams.height = startHeight;
        mParams.x = startPosX;
        mParams.y = startPosY;

        wm.addView(mRoot, mParams);

        // zero-sized view pinned to the top-left corner, used as the screen origin while dragging
        topLeftView = new View(this);
        WindowManager.LayoutParams topLeftParams;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            topLeftParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        } else {
            topLeftParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        }

        topLeftParams.gravity = Gravity.TOP | Gravity.LEFT;
        topLeftParams.x = 0;
        topLeftParams.y = 0;
        topLeftParams.width = 0;
        topLeftParams.height = 0;

        wm.addView(topLeftView, topLeftParams);

    }

    /**
     * Builds a fresh player inside layoutFrame from the start options: timer listener, ad URL,
     * config, timebar color, archive mode and captions. layoutFrame must already exist, so
     * setPopup has to run first.
     */
    public void createPlayer() {
        LoggingUtil.INSTANCE.debug();

        PlayerManager.I.setTimerListener(new PlayerManager.TimerListener() {
            @Override
            public void onFinish() {

                // When the timer finishes, live and archive playback reopen MainActivity with
                // is_timer, and VOD reopens it with the caption flag. Any other type, such as a
                // clip, leaves the popup running.
                switch (playerType) {
                    case Constants.PLAY_TYPE_ONAIR:
                    case Constants.PLAY_TYPE_ARCHIVE:

                        Intent intent1 = new Intent(PopupPlayerService.this, MainActivity.class);
                        intent1.putExtra("is_timer", true);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        stopSelf();
                        break;
                    case Constants.PLAY_TYPE_VOD:

                        Intent intent2 = new Intent(PopupPlayerService.this, MainActivity.class);
                        intent2.putExtra("is_caption_show", isCaptionShow);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        stopSelf();
                        break;
                }

            }
        });

        // Releasing an earlier player and emptying the frame keeps a second call from stacking
        // players or error views.
        if (mJTBCPlayer != null) {
            mJTBCPlayer.release();
        }
        layoutFrame.removeAllViews();


        mJTBCPlayer = new JTBCPlayer(this, layoutFrame);
        mJTBCPlayer.setPlayItemDispatch(playerDispatch);

        Advertising advertising = new Advertising();
        advertising.setSkinUrl("http://static.player.example/app/skin_player4.html");
        // Preview mode is on only for VOD with playresult 1 and isPreview set.
        boolean isPreView = false;

        if (playerType == Constants.PLAY_TYPE_VOD && playresult == 1 && isPreview) {
            isPreView = true;
        }
        // ad_playing comes only from an ad_playing extra, which startService does not put, so for
        // those starts the ad URL stays unset. When it is set, playresult 0 uses the ad tag only
        // for VOD and clips. Otherwise, with a tag present, live and archive use it when no
        // countdown is counting, which also clears the timer. Archive also uses it while the
        // countdown counts if the current item's group index is 0 or more. Every other type always
        // uses it.
        if (ad_playing) {
            if (playresult == 0) {
                if (playerType == Constants.PLAY_TYPE_VOD || playerType == Constants.PLAY_TYPE_CLIP) {
                    advertising.setUrl(adTagUriString);
                }
            } else if (adTagUriString != null) {
                if (playerType == Constants.PLAY_TYPE_ONAIR || playerType == Constants.PLAY_TYPE_ARCHIVE) {
                    if (PlayerManager.I.getCountAdState() != Constants.COUNT_DOWN_AD_STATE.COUNTING) {
                        advertising.setUrl(adTagUriString);
                        PlayerManager.I.clearADCountDownTimer();
                    } else if (playerType == Constants.PLAY_TYPE_ARCHIVE && PlayerManager.I.getCurListItem() != null && PlayerManager.I.getCurListItem().groupIndex >= 0) {
                        advertising.setUrl(adTagUriString);
                    }
                } else {
                    advertising.setUrl(adTagUriString);
                }
            }
        }

        // A play log is sent only for a start at position 0 or below, not when resuming at a saved
        // position.
        if (start_position <= 0) {
            PlayerManager.I.sendPlayLog(null);
        }

        // vodId stays an empty string unless VOD info with a non-empty id is available.
        VodInfo vodInfo = PlayerManager.I.getVodInfo();
        String vodId = "";
        if (vodInfo != null && !TextUtils.isEmpty(vodInfo._vod_id))
            vodId = vodInfo._vod_id;

        LoggingUtil.INSTANCE.info(">> playerType = " + playerType);
        LoggingUtil.INSTANCE.error(">> isPreView = " + isPreView);

        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .url(url)
                .playType(play_type)
                .autoStart(true)
                .imageUrl(default_image)
                .captionUrl(captionUrl)
                .closeButtonEnable(true)
                .visibleResizeButton(0)
                .advertising(advertising)
                .repeatMode(1)
                .preView(isPreView)
                .adFreeYn(adFreeYn)
                .setVodId(vodId)
                .setBaseUrl(ApiConstants.BASE_API)
                .setPlayerType(playerType)
                .build();
        // Only OutOfMemoryError from setup is caught here. Other exceptions reach the catch in
        // onStartCommand, which skips the rest of this method.
        try {
            mJTBCPlayer.setup(playerConfig);
        } catch (java.lang.OutOfMemoryError e) {
            LoggingUtil.INSTANCE.error();
            Util.e("---Exception---", e.getMessage());
        }
        // The timebar color defaults to white and accepts a hex value with or without a leading #;
        // null or empty keeps the default. Color.parseColor throws IllegalArgumentException on
        // text it cannot parse, which ends this method at that point.
        int defaultColor = Color.parseColor("#ffffff");
        if (playerColor != null && !playerColor.equals("")) {
            if (playerColor.startsWith("#")) {
                defaultColor = Color.parseColor(playerColor);
            } else {
                defaultColor = Color.parseColor("#" + playerColor);
            }
        }

        PlayerControlSkin skin = new PlayerControlSkin.Builder().timebarColor(defaultColor).build();
        mJTBCPlayer.setSkin(skin);
        // Registers the new player and its dispatch with PlayerManager, then applies archive mode
        // and, if requested, captions.
        PlayerManager.I.setPopupPlayer(mJTBCPlayer, play_type, playerDispatch);

        setIsArchive(playerType == Constants.PLAY_TYPE_ARCHIVE);
        if (isCaptionShow) {
            mJTBCPlayer.showCaption(true);
        }
    }

    /**
     * 플레이어 영역에 포커스를 주고, 포커스를 받은 WebView 에 터치 리스너를 지정한다.
     */
    private void setPlayerWebViewFocus() {
        LoggingUtil.INSTANCE.debug();

        layoutFrame.requestFocus();
        layoutFrame.setOnTouchListener(screenTouchListener);
        // Keep-screen-on stays set until the player's onPause clears it.
        layoutFrame.setKeepScreenOn(true);
        View view = layoutFrame.findFocus();
        if (view instanceof WebView) {
            View playWea = (WebView) view;
            playWea.setOnTouchListener(screenTouchListener);
        }
    }

    public void setIsArchive(boolean isArchive) {
        LoggingUtil.INSTANCE.debug(">> isArchive = " + isArchive);

        if (mJTBCPlayer != null) {
            mJTBCPlayer.setIsArchive(isArchive);
        }
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Tears down in order: leaves the foreground and raises the probe counter to its limit, so the
     * background loop exits after its current sleep. It then releases the player, clears the timer
     * listener, removes both overlay windows and unregisters the receiver.
     */
    @Override
    public void onDestroy() {

        LoggingUtil.INSTANCE.debug();

        stopForeground(true);
        network_try_counter = MAX_NETWORK_TRY;
        super.onDestroy();

        Util.e("PopupPlayerService", "onDestroy");

        // Any exception in this block ends it silently, so the steps after the failing one are
        // skipped.
        try {
            if (mJTBCPlayer != null) {
                mJTBCPlayer.pause();
                mJTBCPlayer.release();
                mJTBCPlayer = null;
            }

            PlayerManager.I.setTimerListener(null);

            // setPopup adds both windows together, so a non-null mRoot is taken to mean
            // topLeftView exists as well.
            if (mRoot != null) {
                wm.removeView(mRoot);
                wm.removeView(topLeftView);
                mRoot = null;
                topLeftView = null;
            }

            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Sets the service up on the first start only; later starts while it is running are ignored,
     * extras included. Every call returns START_NOT_STICKY, so the system does not recreate the
     * service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoggingUtil.INSTANCE.debug(">> flags = " + flags + ", startId = " + startId);

        try {
            if (!isRunning) {
                isRunning = true;
                network_try_counter = 0;

                // Background loop: probes connectivity, sleeps three minutes, and repeats up to
                // MAX_NETWORK_TRY times. The first failed probe ends it, and nothing else reads
                // its result.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        while (network_try_counter < MAX_NETWORK_TRY) {
                            try {
                                testNetworkConnection();
                            } catch (Exception e) {
                                break;
                            }

                            SystemClock.sleep(SLEEP_TIME);
                            network_try_counter++;
                        }
                    }
                };

                thread.start();

                // Tapping the notification brings MainActivity up with CLEAR_TOP and SINGLE_TOP,
                // which reuse an existing instance. From Android S a PendingIntent needs an
                // explicit mutability flag, hence FLAG_IMMUTABLE there.
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, 0,
                            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, 0,
                            notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                }

                Notification notification;

                String CHANNEL_ID = "jtbcPopupPlayerChannel";

                Notification.Builder builder = null;
                // A notification channel is required from Android O on; before that the builder
                // without a channel id is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            "팝업 플레이어",
                            NotificationManager.IMPORTANCE_LOW);
                    channel.setVibrationPattern(new long[]{0});
                    channel.enableVibration(true);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(channel);
                    builder = new Notification.Builder(this, CHANNEL_ID);
                } else {
                    builder = new Notification.Builder(this);

                }

                builder.setSmallIcon(R.drawable.ic_status)
                        .setContentTitle("Sample Player (이)가 실행 중입니다.")
                        .setContentText("자세한 내용을 보거나 앱을 중지하려면 탭하세요.")
                        .setContentIntent(pendingIntent);
                notification = builder.build();

                // The service enters the foreground before the extras are read and the windows are
                // built.
                startForeground(NOTI_ID, notification);


                // Missing extras fall back to these defaults: playresult 1, start_position 0,
                // startWidth 0 (setPopup then derives it) and isPreview true. Everything else
                // becomes false, 0 or null.
                adTagUriString = intent.getStringExtra("ad_tag_uri");
                playerType = intent.getIntExtra("playerytpe", 0);
                play_type = intent.getStringExtra("play_type");
                playresult = intent.getIntExtra("play_result", 1);
                default_image = intent.getStringExtra("default_image");
                auto_start = intent.getStringExtra("auto_start");
                start_position = intent.getIntExtra("start_position", 0);
                ad_playing = intent.getBooleanExtra("ad_playing", false);
                url = intent.getStringExtra("play_url");
                startPosX = intent.getIntExtra("popup_player_start_pos_x", 0);
                startPosY = intent.getIntExtra("popup_player_start_pos_y", 0);
                startWidth = intent.getIntExtra("popup_player_start_width", 0);

                captionUrl = intent.getStringExtra("caption_url");
                isCaptionShow = intent.getBooleanExtra("is_caption_show", false);
                playerColor = intent.getStringExtra("player_color");
                isPreview = intent.getBooleanExtra("is_preview", true);
                adFreeYn = intent.getBooleanExtra("adFreeYn", false);

                // Order matters: setPopup creates layoutFrame, and createPlayer fills it.
                setPopup();
                createPlayer();

            }
        } catch (Exception e) {
            // Any failure during setup is only logged. isRunning stays true, so later starts do
            // not retry setup.
            Util.e("PopupPlayerService", e.toString());
        }

        return START_NOT_STICKY;
    }

    /**
     * Opens and closes an HTTP connection to a fixed external URL with 5-second connect and read
     * timeouts, reading nothing. A failure throws IOException, which ends the probe loop.
     */
    private void testNetworkConnection() throws IOException {
        LoggingUtil.INSTANCE.error();

        URL url = new URL("http://www.google.com");

        HttpURLConnection urlc = (HttpURLConnection) url.openConnection();

        urlc.setConnectTimeout(5000);
        urlc.setReadTimeout(5000);
        urlc.connect();

        urlc.disconnect();

    }

    private Handler mHandler;
    /**
     * Time of the last single tap, or -1 before any. screenTouchListener measures double taps from
     * it.
     */
    private long lastTouchTime = -1;
    /**
     * Passed to setMovingControl on touch down and at the end of the shrink animation.
     */
    boolean isMoving = false;

    /**
     * Derives the panel limits from the shorter screen side. Example: 1080 x 2340 gives
     * panelMaxWidth 1080, panelMaxHeight 1080 * 9 / 16 = 607, panelMinWidth 810, panelMinHeight
     * 455 and panelTotalDistanceX 270. landLayoutWidth is the longer side, 2340 here, plus the
     * navigation bar height when soft navigation is used.
     */
    public void setPanelWidthHeight() {
        int deviceWidth = Util.getDeviceWidth(getApplicationContext());
        int deviceHeight = Util.getDeviceHeight(getApplicationContext());
        if (deviceWidth < deviceHeight) {
            panelMaxWidth = deviceWidth;
            panelMaxHeight = (deviceWidth * 9) / 16;
        } else {
            panelMaxWidth = deviceHeight;
            panelMaxHeight = (deviceHeight * 9) / 16;
        }

        panelMinWidth = (panelMaxWidth * 3) / 4;
        panelMinHeight = (panelMinWidth * 9) / 16;
        panelTotalDistanceX = panelMaxWidth - panelMinWidth;

        if (JTBCNowApplication.getInstance().isUseSoftNavigation()) {
            landLayoutWidth = Math.max(deviceWidth, deviceHeight) + Util.getNavigationBarHeight(getApplicationContext());
        } else {
            landLayoutWidth = Math.max(deviceWidth, deviceHeight);
        }
    }

    private float landLayoutWidth;
    private final String CHANNEL_ID = "jtbcPopupPlayerChannel";
    private static final int NOTI_ID = 9009;

    /**
     * Touch handler for the player area. Down records the touch point and clears the moving
     * control. Up and cancel tell a single tap from a double tap by time and may animate the
     * frame. Move and other actions go on to the gesture detector, which drives dragging.
     */
    View.OnTouchListener screenTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    isMoving = false;
                    PlayerManager.I.setMovingControl(isMoving);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    long curTime = System.currentTimeMillis();
                    long gap = curTime - lastTouchTime;
                    // Two ups less than 250 ms apart count as a double tap: x left of half of
                    // panelMaxWidth sends 2, otherwise 1, and the pending single-tap action is
                    // dropped. Example: with panelMaxWidth 1080 the split is at 540. lastTouchTime
                    // changes only on a single tap, so the gap is measured from the last single
                    // tap.
                    if (gap < 250) {

                        if (panelMaxWidth / 2 > event.getX()) {
                            onPopupCallback.onDoubleTap(2);
                        } else {
                            onPopupCallback.onDoubleTap(1);
                        }

                        mHandler.removeCallbacksAndMessages(null);
                    } else {
                        // A single tap toggles the control layer only after 250 ms, so a second
                        // tap within that time can cancel it.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onPopupCallback.onLayerVisibleChange();
                            }
                        }, 250);

                        lastTouchTime = curTime;
                    }

                    // When the frame sits more than 300 px down, several 500 ms animations start
                    // together. One translationY animator runs to the screen height and another to
                    // 1080, translationX moves by panelTotalDistanceX, and width and height shrink
                    // to the panel minimums. When the first animator ends, it reports the frame's
                    // position and size through tossPopup and clears the moving control.
                    if (layoutFrame.getY() > 300) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutFrame, "translationY", Util.getDeviceHeight(getApplicationContext()));
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                PlayerManager.I.tossPopup(layoutFrame.getX(), layoutFrame.getY(), layoutFrame.getMeasuredWidth(), layoutFrame.getMeasuredHeight());
                                isMoving = false;
                                PlayerManager.I.setMovingControl(isMoving);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        animator.setDuration(500);
                        animator.start();

                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutFrame, "translationY", 1080);
                        animator2.setDuration(500);
                        animator2.start();

                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(layoutFrame, "translationX", panelTotalDistanceX);
                        objectAnimator3.setDuration(500);
                        objectAnimator3.start();

                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layoutFrame.getLayoutParams();

                        ValueAnimator widthAnimator = ValueAnimator.ofInt(params1.width, panelMinWidth);
                        widthAnimator.setDuration(500);
                        // Each animation step writes the new size into the frame's layout params
                        // and requests layout; the ValueAnimator only produces the numbers.
                        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Integer value = (Integer) animation.getAnimatedValue();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutFrame.getLayoutParams();
                                params.width = value;
                                layoutFrame.requestLayout();
                            }
                        });
                        widthAnimator.start();

                        ValueAnimator heightAnimator = ValueAnimator.ofInt(params1.height, panelMinHeight);
                        heightAnimator.setDuration(500);
                        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Integer value = (Integer) animation.getAnimatedValue();
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutFrame.getLayoutParams();
                                params.height = value;
                                layoutFrame.requestLayout();
                            }
                        });
                        heightAnimator.start();

                        // Popup controls are switched on at once, while the animations are still
                        // running.
                        if (onPopupCallback != null) {
                            onPopupCallback.onPopup();
                        } else {
                            LoggingUtil.INSTANCE.error("-- onPopupCallback is null");
                        }

                        if (FragmentStackManager.I.getMainFragment() != null)
                            FragmentStackManager.I.getMainFragment().drawerLock(false);
                    }

                    // Up and cancel return here, so those events never reach the gesture detector;
                    // taps on this listener come from the timing logic above.
                    return true;

                case MotionEvent.ACTION_MOVE:
                    break;


            }

            // Down and move events reach the gesture detector, whose onDown and onScroll move the
            // window.
            return mGestureDetector.onTouchEvent(event);
        }
    };

    private final int panelTotalDistanceY = 1080;

    /**
     * Moves the popup window: onDown records the window origin and finger offset, and onScroll
     * turns each move into new window coordinates. Taps only log, re-apply the layout or toggle
     * the control layer.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            try {
                // Re-applies the window's current layout params; any exception is ignored.
                wm.updateViewLayout(mRoot, mRoot.getLayoutParams());
            } catch (Exception ex) {
                // pass
            }

            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LoggingUtil.INSTANCE.debug();

            // A confirmed single tap toggles the control layer.
            if (onPopupCallback != null) {
                onPopupCallback.onLayerVisibleChange();
            } else {
                LoggingUtil.INSTANCE.error();
            }
            return super.onSingleTapConfirmed(e);
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            switch (e2.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = e2.getRawX();
                    float y = e2.getRawY();
                    moving = false;

                    int[] location = new int[2];

                    mRoot.getLocationOnScreen(location);

                    originalXPos = location[0];
                    originalYPos = location[1];
                    offsetX = originalXPos - x;
                    offsetY = originalYPos - y;

                    break;

                case MotionEvent.ACTION_MOVE:
                    int[] topLeftLocationOnScreen = new int[2];
                    try {
                        topLeftView.getLocationOnScreen(topLeftLocationOnScreen);

                        float x1 = e2.getRawX();
                        float y1 = e2.getRawY();

                        // The new origin is the offset plus the raw finger position. Subtracting
                        // the marker's screen location converts it from screen to window
                        // coordinates; x is clamped at 0 and y is not. Before a drag starts, moves
                        // under 1 px in both axes are ignored. Example: marker at (0, 63), newX
                        // 150 and newY 400 give params.x 150 and params.y 337.
                        int newX = (int) (offsetX + x1);
                        int newY = (int) (offsetY + y1);

                        if ((Math.abs(newX - originalXPos) < 1) && (Math.abs(newY - originalYPos) < 1) && !moving) {
                            return false;
                        }

                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mRoot.getLayoutParams();
                        int windowX = 0;
                        windowX = (newX - topLeftLocationOnScreen[0]) > 0 ? (newX - topLeftLocationOnScreen[0]) : 0;
                        params.x = windowX;
                        params.y = newY - topLeftLocationOnScreen[1];

                        wm.updateViewLayout(mRoot, params);
                        moving = true;

                    } catch (Exception ex) {

                    }

                    break;

                default:
                    break;

            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Captures the window origin and finger offset for the next onScroll. If mRoot is
            // gone, the origin is taken as (0, 0).
            float x = event.getRawX();
            float y = event.getRawY();
            moving = false;
            int[] location = new int[2];

            if (mRoot != null) mRoot.getLocationOnScreen(location);
            originalXPos = location[0];
            originalYPos = location[1];
            offsetX = originalXPos - x;
            offsetY = originalYPos - y;

            return false;
        }


        /**
         * Only logs; double taps are worked out by screenTouchListener's timing instead.
         */
        public boolean onDoubleTap(MotionEvent e) {
            LoggingUtil.INSTANCE.info();

            return true;
        }

        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }
    }


    /**
     * Actions the touch handlers invoke on the player. onDoubleTap receives 2 for a tap on the
     * left half and 1 for the right half, as computed in screenTouchListener.
     */
    public interface OnPopupCallback {
        void onPopup();

        void onLayerVisibleChange();

        void onDoubleTap(int i);
    }

    /**
     * Forwards each action to the current player; onLayerVisibleChange does nothing when no player
     * exists.
     */
    public OnPopupCallback onPopupCallback = new OnPopupCallback() {
        @Override
        public void onPopup() {
            LoggingUtil.INSTANCE.debug();

            mJTBCPlayer.setPopupControl(true);
        }

        @Override
        public void onLayerVisibleChange() {
            LoggingUtil.INSTANCE.debug();

            if (mJTBCPlayer != null) {
                mJTBCPlayer.makeContentlayer();
            }
        }

        @Override
        public void onDoubleTap(int i) {
            LoggingUtil.INSTANCE.debug(">> i = " + i);
            mJTBCPlayer.onDoubleTap(i);
        }
    };

    /**
     * Resizes the popup by horizontal movement on the expand view, keeping 16:9. Down records the
     * origin, offset and curX. Each move turns the distance from curX into a width change, clamped
     * between startWidth and realDeviceWidth.
     */
    View.OnTouchListener expandTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    moving = false;

                    int[] location = new int[2];

                    mRoot.getLocationOnScreen(location);

                    originalXPos = location[0];
                    originalYPos = location[1];
                    offsetX = originalXPos - x;
                    offsetY = originalYPos - y;
                    curX = event.getRawX();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int[] topLeftLocationOnScreen = new int[2];
                    topLeftView.getLocationOnScreen(topLeftLocationOnScreen);

                    float x1 = event.getRawX();

                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mRoot.getLayoutParams();

                    float deltaX = x1 - curX;

                    // A finger at or past the right edge adds only the distance left to the edge,
                    // then pins curX to the edge so further moves there add nothing.
                    if (x1 >= Util.getDeviceWidth(PopupPlayerService.this)) {
                        float leftX = Util.getDeviceWidth(PopupPlayerService.this) - curX;
                        curX = Util.getDeviceWidth(PopupPlayerService.this);
                        params.width += leftX;
                        params.height = params.width * 9 / 16;

                    } else if ((params.width + deltaX) <= startWidth) {
                        // Shrinking below the start size snaps back to startWidth x startHeight,
                        // and curX shifts by the width that could not be removed. Example: width
                        // 820, curX 530 and x1 500 give deltaX -30 and 790 <= 810. curX becomes
                        // 510 and the size 810 x 455, so the finger must move right 10 px before
                        // the window grows.
                        curX = x1 + params.width - startWidth;

                        params.width = startWidth;
                        params.height = startHeight;

                    } else {
                        // Otherwise the width follows the finger. Example: width 810, curX 500 and
                        // x1 540 give width 850 and height 850 * 9 / 16 = 478.
                        curX = x1;
                        // The cap is realDeviceWidth, the shorter screen side, which setPopup
                        // assigns whether or not a start width was passed.
                        if ((params.width + deltaX) > realDeviceWidth) {
                            params.width = realDeviceWidth;
                        } else {
                            params.width += deltaX;
                        }
                        params.height = params.width * 9 / 16;

                    }

                    wm.updateViewLayout(mRoot, params);

                    // Returns false for moves, leaving the event unconsumed.
                    return false;

                case MotionEvent.ACTION_UP:
                    break;

                default:
                    break;

            }

            // Down and other events return the shared moving flag, which a drag through the
            // gesture detector may have set.
            if (moving) {
                return true;
            }
            return false;
        }
    };
}
