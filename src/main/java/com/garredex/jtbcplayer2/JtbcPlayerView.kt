/*
 * Extends the media3 PlayerView with its own control layer. On construction it looks up the
 * controller views by id and wires their clicks and touches, passing most user actions to a
 * host-supplied PlayerDispatch. Mode flags for live, archive, popup, full screen, replay and
 * preview are shared by the layout methods, which switch icons, margins and visibility between
 * portrait, full-screen and popup arrangements. A one-second progress loop reports quarter-point
 * trackpoints for ad-watch data and ends a capped preview. The listener added in setPlayer handles
 * state changes and errors, such as a live stream that fell behind its window.
 */
package com.garredex.jtbcplayer2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Base64
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.jtbcplayer2.adapter.PlaylistHorizontalAdapter
import com.garredex.jtbcplayer2.continuous.ApiRequestUtil
import com.garredex.jtbcplayer2.continuous.ContinuousPlayingUtil
import com.garredex.jtbcplayer2.continuous.OnairReplayUtil
import com.garredex.jtbcplayer2.data.PlayerControlSkin
import com.garredex.jtbcplayer2.data.PlaylistItem
import com.garredex.jtbcplayer2.retrofitxml.RetrofitClient
import com.garredex.customplayer.data.SmrMediaData
import com.garredex.jtbcplayer2.ui.DefaultTimeBar
import com.garredex.jtbcplayer2.util.Util

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * View references are looked up from the controller layout by id and held in nullable fields. Most
 * uses check for null first, so a layout without a given id simply leaves that control inert. The
 * exceptions are the margin blocks in setNormalControl, setLargeControl and hideTopChrome, which
 * dereference ibNext, ibPrev and llBottomControl with !!.
 */
class JtbcPlayerView : PlayerView {

    /**
     * Callback surface the host implements; this view calls these methods instead of changing
     * screens, channels or playlists itself, and every call site checks that a dispatch has been
     * set.
     */
    interface PlayerDispatch {

        fun dispatchSchedule()
        fun dispatchChannel()
        fun dispatchPlay(isTogle: Boolean)
        fun dispatchPause()
        fun goSchedule()
        fun dispatchChannelList()
        fun dispatchScheduleList()
        fun dispatchPlayReplay()
        fun dispatchOrientationChange()
        fun dispatchError(e: Exception)
        fun dispatchFinish()
        fun dispatchPlayNext()
        fun dispatchPlayPrev()
        fun dispatchPlayItemClick(pos : Int)
        fun dispatchPlayList()
        fun dispatchResize(view : View)
        fun dispatchClose()
        fun dispatchReturn()
        fun dispatchShowPlayList(isShow: Boolean)
        fun dispatchCaption(isActive: Boolean)
        fun dispatchShare()
        fun dispatchVideoQuality()
        fun onFullScreen(isTogle: Boolean)    // FullScreen Listener
        fun onPortScreen(isTogle: Boolean)    // PortScreen Listener
        fun refreshDetailView()
        fun refreshAdAndDetailView()
        /**
         * Receives the full media duration in milliseconds, truncated to Int, at the moment the
         * preview cap is reached in updateProgress.
         */
        fun checkPreview(duration : Int)
        fun onAdFinished()
        fun onPlay()
        fun onPause()
        fun onError()
        fun onADReturn()
        fun onSetting()
    }

    private var videoTitle: String? = null
    /**
     * Media duration in whole seconds, recomputed on every progress tick, for example 125400 ms
     * rounds to 125; with no player attached it becomes -1 (from -1000 / 1000).
     */
    private var lDuration: Long = 0

    /**
     * The setter copies the new value into the static ApiRequestUtil.JTBC_API_URL so helper
     * requests use it; the initializer does not run the setter, so the default here is not pushed
     * there until someone assigns the property.
     */
    var strBaseUrl: String = "https://api.broadcaster.example/"
        set(value) {
            ApiRequestUtil.JTBC_API_URL = value
            field = value
        }

    /**
     * lateinit: it is read in the player listener on errors and state changes, so it must be
     * assigned before a player is attached, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strVodId: String
    /**
     * Trackpoint reporting in updateProgress runs only while bADWatch and bSmr are both true; bSmr
     * is set by getDescription once a description has been parsed.
     */
    private var bADWatch = false
    private var adSystem = ""
    private var adDescription = ""
    private var bSmr = false
    private var bXml = false
    private var canUse = false
    /**
     * One-shot guard so the live and archive path sends its "0" trackpoint only once per view
     * instance.
     */
    private var bFistOnAir = true
    private var bProgressSave = true
    private var adUrl = ""
    private var adTagUri = ""
    /**
     * Also selects which analytics event the full-screen button logs, and is passed to the
     * continuous-playing check.
     */
    var nPlayerType = 2 // 0:Live, 1:Live Archive, 2:On Demand, VOD, 3:Pop VOD

    /**
     * Stores the ad state and, for the "SMR" system, parses the description into smrMediaData. It
     * then calls updateProgress to restart the tick loop. A later call with another system leaves
     * bSmr and smrMediaData as they were.
     */
    fun setADWatch(bADWatch: Boolean, adSystem: String, adDescription: String) {
        LoggingUtil.debug(">> ADWatch = $bADWatch, adSystem = $adSystem, adDescription = $adDescription")
        this.bADWatch = bADWatch
        this.adSystem = adSystem
        this.adDescription = adDescription

        if (adSystem == "SMR") {
            getDescription()
        }
        updateProgress()
    }

    /**
     * Turns the preview cap on or off; while on, updateProgress treats PRE_VIEW_TIME as the
     * duration, and the flag clears itself once the cap is reached.
     */
    fun setPreView(isUse : Boolean) {
        LoggingUtil.debug(">> isUse = $isUse")
        this.isPreViewCheck = isUse
    }

    private var ibPlayPause: ImageButton? = null
    private var ibReplay: ImageButton? = null
    private var ibExpand: ImageButton? = null
    private var ibFullScreen: ImageButton? = null
    private var ibTopSetting: ImageButton? = null
    private var ibResize: ImageButton? = null
    private var tbProgress: DefaultTimeBar? = null
    private var rlTopChrome: RelativeLayout? = null
    private var rlTopPopup: RelativeLayout? = null
    private var llBottomControl: LinearLayout? = null
    private var llBottomMain: LinearLayout? = null
    private var llBottomPopup: LinearLayout? = null
    private var ibTopSchedule: ImageButton? = null
    private var ibTopClose: ImageButton? = null
    private var ibTopPopupClose: ImageButton? = null
    private var ibTopReturnScreen: ImageButton? = null
    private var llLive: LinearLayout? = null
    private var llSeekControl: LinearLayout? = null
    private var ivFastForward: ImageView? = null
    private var ivRewind: ImageView? = null
    private var ibNext: ImageButton? = null
    private var ibPrev: ImageButton? = null
    private var ibPlaylist: ImageButton? = null
    /**
     * Parsed ad-tracking payload; updateProgress mutates its trackpoint and setMediaData stamps
     * its playdate before each post, so one object is reused across reports.
     */
    private var smrMediaData: SmrMediaData? = null
    /**
     * Detectors for the fast-forward and rewind touch areas, created in initPlayerView before the
     * touch listeners that feed them.
     */
    private var gDetectorFastForward: GestureDetector? = null
    private var gDetectorRewind: GestureDetector? = null
    private var playItemListener: PlaylistHorizontalAdapter.PlayItemListener? = null
    /**
     * Becomes true after the first "0" trackpoint of on-demand playback; quarter-point reports are
     * sent only after that.
     */
    private var aChStart = false

    /**
     * A single Runnable instance, so that removeCallbacks in updateProgress and
     * removeUpdateProgressAction can cancel the exact tick posted earlier.
     */
    private val updateProgressAction: Runnable = Runnable { updateProgress() }
    /**
     * Once true, updateProgress stops reposting itself; it is set by removeUpdateProgressAction
     * and is public, so the host can clear it to allow the loop again.
     */
    var stopProgressAction = false

    private var rvHorizontal: RecyclerView? = null
    private var ibChannelSwipe: ImageButton? = null
    private var ibScheduleSwipe: ImageButton? = null
    private var llFastForward: LinearLayout? = null
    private var llRewind: LinearLayout? = null

    /**
     * Cached mode flag used by the icon and margin code; isFullscreen() instead reads the live
     * orientation, and the two are synced in doToggleFullscreen, setNormalControl, setLargeControl
     * and setPopupControl.
     */
    private var isFullscreen = false
    private var isArchive = false
    private var isLive = false
    var sharedPreferences: SharedPreferences? = null
    private val CONTINUOUS_PLAYING_AVAILABLE_TIME = 480000  // 연속재생 가능시간, 8분

    private var showTimeoutMs = 0
    private var isVisible = false

    private var playerControlSkin: PlayerControlSkin? = null

    private var isPopup: Boolean = false
    private var isReplay: Boolean = false //재시청 버튼을 눌렀는지 여부
    /**
     * Set when playback ended with replay enabled; while true the play/pause button asks the host
     * to replay instead of toggling playback, and makePlayerStateOn clears it.
     */
    private var isEndReplay: Boolean = false

    private var shouldBePlaying: Boolean = false
    private val mHandler: Handler = Handler()
    /**
     * Same preference file that initPlayerView opens into sharedPreferences; playSpeed reads the
     * saved speed label from it.
     */
    private val prefs = context.getSharedPreferences("jtbc_now_preference", Context.MODE_PRIVATE)
    /**
     * Remembers whether the host asked for the playlist icon, so full-screen layouts can show it
     * again after portrait layouts hid it.
     */
    private var isShowPlayList = false

    private var mRequestManager: RequestManager? = null

    /**
     * Preview flag; PRE_VIEW_TIME is 180000 ms, that is 3 minutes.
     */
    private var isPreViewCheck = false
    private val DEFAULT_TIMEOUT_MS = 3000

    /** 3분 프리뷰 */
    private val PRE_VIEW_TIME = 180000
    
    /**
     * Position captured by the return-screen button before it seeks back to it.
     */
    private var nCurrentPosition: Long = 0
    private var originalContainerLayoutParams: ViewGroup.LayoutParams? = null
    private var isShowCloseButtonOnPortrait = false

    /**
     * Nullable host callback; nothing is dispatched until setDispatch or a direct assignment
     * provides one.
     */
    var playerDispatch : PlayerDispatch? = null

    fun setDispatch(playerDispatch: PlayerDispatch) {
        this.playerDispatch = playerDispatch
    }

    /**
     * 라이브일때
     * isLive true, isArchive false
     * 아카이브 일때
     * isLive false isArchive true
     */
    fun setPlayType(isLive: Boolean) {
        // The schedule button is shown for live or archive and hidden otherwise, so setIsArchive
        // should run before this call for the archive case. Popup mode recolours the time bar only
        // for archive, while the non-popup path always applies the skin colour. The live indicator
        // and seek controls are always shown one at a time.
        this.isLive = isLive
        if (isLive) {
            if (ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.VISIBLE
            }
        } else {
            if(isArchive) {
                if (ibTopSchedule != null) {
                    ibTopSchedule!!.visibility = View.VISIBLE
                }
            } else {
                if (ibTopSchedule != null) {
                    ibTopSchedule!!.visibility = View.GONE
                }
            }
        }

        if (isPopup) {
            if (isArchive) {
                if(tbProgress != null) {
                    tbProgress!!.isArchive(false)
                }
                if (playerControlSkin != null) {
                    val timebarColor: Int = playerControlSkin!!.timebarColor
                    if(tbProgress != null) {
                        tbProgress!!.setSeekbarColor(timebarColor)
                    }
                }
            }
            if (isLive) {
                if (llLive != null) {
                    llLive!!.visibility = View.VISIBLE
                }
                if(llSeekControl != null) {
                    llSeekControl!!.visibility = View.GONE
                }
            } else {
                if (llLive != null) {
                    llLive!!.visibility = View.GONE
                }
                if(llSeekControl != null) {
                    llSeekControl!!.visibility = View.VISIBLE
                }
            }
        } else {
            if (isArchive) {
                if (tbProgress != null) {
                    tbProgress!!.isArchive(false)
                }
            }
            if (playerControlSkin != null) {
                val nTimebarColor: Int = playerControlSkin!!.timebarColor
                if (tbProgress != null) {
                    tbProgress!!.setSeekbarColor(nTimebarColor)
                }
            }
            if (isLive) {
                if (llLive != null) {
                    llLive!!.visibility = View.VISIBLE
                }
                if(llSeekControl != null) {
                    llSeekControl!!.visibility = View.GONE
                }
            } else {
                if(llLive != null) {
                    llLive!!.visibility = View.GONE
                }
                if(llSeekControl != null) {
                    llSeekControl!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Takes a View visibility constant and applies it to both next and previous buttons together.
     */
    fun setNextPrevButtonVisible(nVisible: Int) {
        if(ibNext != null) {
            ibNext!!.visibility = nVisible
        }
        if(ibPrev != null) {
            ibPrev!!.visibility = nVisible
        }
    }

    /**
     * 플레이리스트 아이콘 생성
     * @param nVisibility 0: VISIBLE, 4: INVISIBLE, 8: GONE
     */
    fun showPlayListIcon(nVisibility : Int) {
        // Only VISIBLE (0) counts as showing the list; INVISIBLE (4) and GONE (8) both store
        // false.
        isShowPlayList = (nVisibility == 0)
        if (ibPlaylist != null) {
            ibPlaylist!!.visibility = nVisibility
        }
    }

    fun setPlayItemListener(listener: PlaylistHorizontalAdapter.PlayItemListener) {
        playItemListener = listener
    }

    /**
     * Slides the horizontal strip into view, tells the host it is shown, and builds a new adapter
     * on every call. It scrolls to nCurrentPlayIndex so the current item is on screen. The item
     * listener goes to the new adapter, so setPlayItemListener must be called before this method
     * to take effect.
     */
    fun makePlayLists(alPlaylistItems: List<PlaylistItem?>?, nCurrentPlayIndex: Int) {
        this.fadeAnimation(rvHorizontal, false)
        playerDispatch?.dispatchShowPlayList(true)
        showTimeoutMs = 0
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (rvHorizontal != null) {
            rvHorizontal!!.layoutManager = layoutManager
        }
        val adapterHorizontal = PlaylistHorizontalAdapter(context, alPlaylistItems, mRequestManager, nCurrentPlayIndex)
        if (rvHorizontal != null) {
            rvHorizontal!!.adapter = adapterHorizontal
        }
        if (rvHorizontal != null) {
            rvHorizontal!!.scrollToPosition(nCurrentPlayIndex)
        }
        adapterHorizontal.setPlayItemListener(playItemListener)
    }

    /**
     * Despite the name, both sets translate rather than fade: up moves from 100 px below to its
     * place over 200 ms with acceleration, and down moves 100 px downward. The visibility change
     * is applied in the same call.
     */
    private fun fadeAnimation(v: RecyclerView?, isfadeout: Boolean) {
        val slide_up = AnimationSet(true)
        val slide_down = AnimationSet(true)
        slide_up.interpolator = AccelerateInterpolator() as Interpolator?
        val animation1: Animation = TranslateAnimation(0f, 0f, 100f, 0f)
        val animation2: Animation = TranslateAnimation(0f, 0f, 0f, 100f)
        animation1.duration = 200
        animation2.duration = 200
        slide_up.addAnimation(animation1)
        slide_down.addAnimation(animation2)
        if (isfadeout) {
            v?.animation = slide_down
            v?.visibility = View.GONE
        } else {
            v?.animation = slide_up
            v?.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the progress loop by setting the stop flag before removing the pending tick, so a tick
     * already running cannot repost; it also resets the continuous-playing timer.
     */
    fun removeUpdateProgressAction() {
        if (handler != null && updateProgressAction != null) {
            stopProgressAction = true
            handler.removeCallbacks(updateProgressAction)
        }
        ContinuousPlayingUtil.clearContinuousPlayingTime()
    }

    /**
     * Keeps the skin so later setPlayType calls can reapply its time bar colour, then colours the
     * bar now; any exception is logged and swallowed.
     */
    fun updateControlSkin(skinControl: PlayerControlSkin) {
        LoggingUtil.debug()
        try {
            playerControlSkin = skinControl
            if (isArchive) {
                if(tbProgress != null) {
                    tbProgress!!.isArchive(false)
                }
            }
            if(tbProgress != null) {
                tbProgress!!.setSeekbarColor(skinControl.timebarColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoggingUtil.error()
        }
    }

    /**
     * Assigning the index immediately prepares that item through playPlayListItem. The value must
     * therefore be a valid index into alMediaSources whenever the player is a SimpleExoPlayer, or
     * the list lookup throws.
     */
    var nCurrentPlayIndex = 0
        set(value) {
            LoggingUtil.debug(">> value = $value")
            field = value
            playPlayListItem()
        }

    /**
     * Replacing the list also prepares the item at the current index at once, so the index should
     * already be in range for the new list.
     */
    var alMediaSources: ArrayList<BaseMediaSource> = ArrayList<BaseMediaSource>()
        set(value) {
            field = value
            this.playPlayListItem()
        }

    var onControllerVisibility: (Int) -> Unit = {}

    /**
     * Called with the index right after playPlayListItem has prepared that item.
     */
    var onStartPlayPlayList : (Int) -> Unit = {}

    /**
     * Decides the direction from the actual orientation rather than the cached flag: landscape
     * goes back to portrait with system bars shown, anything else goes to landscape with bars
     * hidden. The host is then told through dispatchOrientationChange. Nothing happens when the
     * context is not an Activity.
     */
    private fun doToggleFullscreen() {
        isFullscreen = isFullscreen()
        if (context is Activity) {
            val activity = context as Activity
            if (isFullscreen) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if(Build.VERSION.SDK_INT >= 30){
                    activity.window.setDecorFitsSystemWindows(true)
                    val windowInsetsController =
                        activity.window.insetsController
                    // API 30 and above: the insets controller shows the status and navigation bars
                    // again.
                    windowInsetsController!!.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                } else{
                    // Below API 30: leaving only LAYOUT_STABLE clears the earlier hide and
                    // fullscreen flags, so the bars return.
                    activity.window.decorView.systemUiVisibility = ( SYSTEM_UI_FLAG_LAYOUT_STABLE
                            )
                }
                if (ibFullScreen != null) {
                    ibFullScreen!!.setImageResource(R.drawable.m_fullscreen)
                }
                isFullscreen = false
            } else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                if(Build.VERSION.SDK_INT >= 30){
                    activity.window.setDecorFitsSystemWindows(true)

                    val windowInsetsController =
                        activity.window.insetsController
                    // Hidden bars can be revealed briefly by a swipe and then hide again, instead
                    // of staying visible.
                    windowInsetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    windowInsetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                } else{
                    // Legacy equivalent of the API 30 branch; IMMERSIVE_STICKY keeps the bars
                    // hidden after a user swipe reveals them.
                    activity.window.decorView.systemUiVisibility = (
                            SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or SYSTEM_UI_FLAG_FULLSCREEN
                                    or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
                if (ibFullScreen != null) {
                    ibFullScreen!!.setImageResource(R.drawable.m_screen)
                }
                isFullscreen = true
            }
            if (playerDispatch != null) {
                playerDispatch!!.dispatchOrientationChange()
            }
        }
    }

    /**
     * Shows the controls for the current mode: the playlist strip hides and the bottom controls
     * appear. Popup mode shows the popup top and bottom bars, and any other mode shows the main
     * ones. System bars are then synced to the orientation, and action button icons are refreshed.
     */
    fun show() {
        isVisible = true
        if (rvHorizontal != null) {
            rvHorizontal!!.visibility = View.GONE
        }
        if (llBottomControl != null) {
            llBottomControl!!.visibility = View.VISIBLE
        }
        if (playerDispatch != null) {
            if (playerDispatch != null) {
                playerDispatch!!.dispatchShowPlayList(false)
            }
        }
        if (isPopup) {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.GONE
            }
            if (rlTopPopup != null) {
                rlTopPopup!!.visibility = View.VISIBLE
            }
            if (llBottomMain != null) {
                llBottomMain!!.visibility = View.GONE
            }
            if (llBottomPopup != null) {
                llBottomPopup!!.visibility = View.VISIBLE
            }
        } else {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.VISIBLE
            }
            if (rlTopPopup != null) {
                rlTopPopup!!.visibility = View.GONE
            }
            if (llBottomMain != null) {
                llBottomMain!!.visibility = View.VISIBLE
            }
            if (llBottomPopup != null) {
                llBottomPopup!!.visibility = View.GONE
            }
        }

        // system bars follow the orientation only on displays without a cutout
        if (Build.VERSION.SDK_INT >= 23 && !isPopup) {
            // Without an Activity there is no window to change, so this branch deliberately does
            // nothing.
            if (context == null || context !is Activity) {
                // do nothing
            } else if (Util.getDisplayCutoutTop() > 0) {
                // do nothing
            } else if (!isFullscreen()) {
                if(Build.VERSION.SDK_INT >= 30){
                    (context as Activity).window.setDecorFitsSystemWindows(true)
                    val windowInsetsController =
                        (context as Activity).window.insetsController
                    windowInsetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                } else{
                    (context as Activity).window.decorView.systemUiVisibility = (  SYSTEM_UI_FLAG_LAYOUT_STABLE
                            )
                }
            } else {
                // Landscape: hide the bars the same way doToggleFullscreen does when entering full
                // screen.
                if (context is Activity) {
                    if(Build.VERSION.SDK_INT >= 30){
                        (context as Activity).window.setDecorFitsSystemWindows(true)

                        val windowInsetsController =
                            (context as Activity).window.insetsController
                        windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    } else{
                        (context as Activity).window.decorView.systemUiVisibility = (
                                SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        or SYSTEM_UI_FLAG_FULLSCREEN
                                        or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    }
                }
            }
        }

        // The top close button stays visible in both orientations; its click handler decides
        // whether it closes or leaves full screen.
        if(ibTopClose != null) {
            ibTopClose!!.visibility = View.VISIBLE
        }
        this.updateActionButtons()
    }

    /**
     * Any direction other than 1 seeks backward; the step size is the player's own seek increment.
     */
    fun onDoubleTap(direction: Int) {
        LoggingUtil.debug()
        if (direction == 1) {
            if (player != null) {
                player!!.seekForward()
            }
        } else {
            if (player != null) {
                player!!.seekBack()
            }
        }
    }

    /**
     * Full screen picks the large icon and shows the playlist icon only if requested; portrait
     * always hides the playlist icon.
     */
    fun updateActionButtons() {
        if (isFullscreen()) {
            if (ibFullScreen != null) {
                ibFullScreen!!.setImageResource(R.drawable.m_screen)
            }
            if (ibPlaylist != null) {
                ibPlaylist!!.visibility = if (isShowPlayList) View.VISIBLE else View.GONE
            }
        } else {
            if (ibFullScreen != null) {
                ibFullScreen!!.setImageResource(R.drawable.m_fullscreen)
            }
            if (ibPlaylist != null) {
                ibPlaylist!!.visibility = View.GONE
            }
        }
        this.updateNextPrevButton()
    }

    /**
     * isEnd is true when position has reached duration; for live it is always false, and with no
     * player both sides are 0, so it counts as ended. Only the replay-enabled end case swaps the
     * play/pause icon and arms isEndReplay; every other case restores the normal buttons.
     */
    fun updatePlayPauseButton() {
        showTimeoutMs = if (player?.playWhenReady == false) 0 else DEFAULT_TIMEOUT_MS

        val isEnd = if (!isLive) {
            (player?.currentPosition ?: 0L) >= (player?.duration ?: 0L)
        } else {
            false
        }
        if (isEnd && isReplay) {
            if (isFullscreen) {
                if(ibPlayPause != null) {
                    ibPlayPause!!.setImageResource(R.drawable.m_replay_width)
                }
            } else {
                if(ibPlayPause != null) {
                    ibPlayPause!!.setImageResource(R.drawable.m_replay)
                }
            }
            isEndReplay = true
        } else {
            if(ibReplay != null) {
                ibReplay!!.visibility = View.GONE
            }
            if(ibPlayPause != null) {
                ibPlayPause!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Picks large or small next/previous artwork from the cached full-screen flag.
     */
    private fun updateNextPrevButton() {
        if (ibNext != null && ibNext != null) {
            if (isFullscreen) {
                if(ibNext != null) {
                    ibNext!!.setImageResource(R.drawable.next_large_button)
                }
                if(ibPrev != null) {
                    ibPrev!!.setImageResource(R.drawable.previous_large_button)
                }
            } else {
                if(ibNext != null) {
                    ibNext!!.setImageResource(R.drawable.next_button)
                }
                if(ibPrev != null) {
                    ibPrev!!.setImageResource(R.drawable.previous_button)
                }
            }
        }
    }

    /**
     * Runs once per second while playback is requested: sends ad trackpoints, ends a preview at
     * its cap, and reposts itself through the view's handler. Example: a 3601400 ms video gives
     * lDuration 3601 s and quarter marks 900, 1801 and 2701, since 900.25, 1800.5 and 2700.75
     * round to those values.
     */
    fun updateProgress() {
        val position = if (player != null) player!!.currentPosition else 0L
        // During preview the cap of 180000 ms replaces the real duration for the end check below.
        val effectiveDuration = if (isPreViewCheck) PRE_VIEW_TIME.toLong() else (if (player != null) player!!.duration else 0L)
        lDuration = Math.round((if (player != null) player!!.duration else -1000L) / 1000f).toLong()
        lDuration4_1 = Math.round(lDuration * 0.25)
        lDuration4_2 = Math.round(lDuration * 0.5)
        lDuration4_3 = Math.round(lDuration * 0.75)
        // Trackpoints are only considered while playback is requested, no ad is playing, and
        // ad-watch data has been parsed.
        if(player != null) {
            if (player!!.playWhenReady) {
                if(player != null) {
                    if (!player!!.isPlayingAd) {
                        if (bADWatch) {
                            if (bSmr) {
                                // On-demand branch: only for a known duration and when the rounded
                                // second differs from the last tick. The first pass sees
                                // lOldPosition at -1 or aChStart false, so it sends "0". After
                                // that a mark is sent only when the previous tick's second equals
                                // a quarter mark exactly, so a second skipped by a seek sends
                                // nothing.
                                if (lDuration >= 0 && lOldPosition != Math.round(position / 1000f).toLong() && !isLive && !isArchive) {
                                    if (lOldPosition != 0L && aChStart) {
                                        if (lOldPosition == lDuration4_1) {
                                            smrMediaData?.trackpoint = "1/4"
                                            smrMediaData?.let { setMediaData(it) }
                                        } else if (lOldPosition == lDuration4_2) {
                                            smrMediaData?.trackpoint = "2/4"
                                            smrMediaData?.let { setMediaData(it) }
                                        } else if (lOldPosition == lDuration4_3) {
                                            smrMediaData?.trackpoint = "3/4"
                                            smrMediaData?.let { setMediaData(it) }
                                        } else if (lOldPosition == lDuration) {
                                            smrMediaData?.trackpoint = "4/4"
                                            smrMediaData?.let { setMediaData(it) }
                                        }
                                    } else {
                                        smrMediaData?.trackpoint = "0"
                                        smrMediaData?.let { setMediaData(it) }
                                        aChStart = true
                                    }
                                } else if (lOldPosition != Math.round(position / 1000f).toLong() && bFistOnAir) {
                                    smrMediaData?.trackpoint = "0"
                                    smrMediaData?.let { setMediaData(it) }
                                    bFistOnAir = false
                                }
                            }
                        }
                    }
                }
            }
        }

        // The stored second is updated only outside ads, so ad playback time does not move the
        // trackpoint comparison.
        if(player != null) {
            if (!player!!.isPlayingAd) {
                lOldPosition = Math.round(position / 1000f).toLong()
            }
        }

        // Reaching the end, or the preview cap, turns captions off. For a preview the host is
        // given the real duration and told to finish, and the early return stops the tick loop
        // without reposting.
        if (effectiveDuration != 0L && position >= effectiveDuration) {
            if (playerDispatch != null) {
                playerDispatch!!.dispatchCaption(false)
            }
            if (isPreViewCheck && position >= 0) {
                isPreViewCheck = false
                if (playerDispatch != null) {
                    playerDispatch!!.checkPreview(if (player != null) player!!.duration.toInt() else 0)
                }
                if (playerDispatch != null) {
                    playerDispatch!!.dispatchFinish()
                }
                return
            }
        }
        // handler is the View's own handler, null while the view is detached; removing first keeps
        // at most one pending tick.
        if (handler != null && updateProgressAction != null) {
            handler.removeCallbacks(updateProgressAction)
        }
        if (stopProgressAction) {
            return
        }
        // A paused player ends the loop here; it restarts when setADWatch, makePlayerStateOn or
        // the error handler call updateProgress again.
        if (player != null && player!!.playWhenReady) {
            try {
                if (handler != null) {
                    handler.postDelayed(updateProgressAction, 1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LoggingUtil.error()
            }
        }
    }

    /**
     * Rounded second seen on the previous non-ad tick; -1 means no tick yet, which makes the first
     * on-demand pass send "0".
     */
    private var lOldPosition: Long = -1
    private var lDuration4_1: Long = 0
    private var lDuration4_2: Long = 0
    private var lDuration4_3: Long = 0

    /**
     * Splits the description on dots and decodes the second segment as URL-safe Base64 JSON into
     * SmrMediaData; for "a.b.c" that is "b". An empty description leaves smrMediaData and bSmr
     * unchanged.
     */
    private fun getDescription() {
        try {
            val gson = Gson()
            if (adDescription.length > 0) {
                smrMediaData = SmrMediaData()

                val descriptions = adDescription.split("\\.".toRegex()).toTypedArray()
                smrMediaData = gson.fromJson(getJson(descriptions[1]), SmrMediaData::class.java)
                bSmr = true
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            LoggingUtil.error()
        }
    }

    /**
     * Stamps the current local time on the payload and posts it asynchronously with Retrofit; the
     * reply body is ignored and both outcomes are only logged.
     */
    private fun setMediaData(imageCallData: SmrMediaData) {
        imageCallData.playdate = getDate()
        try {
            val call: Call<SmrMediaData> = RetrofitClient.getGsonApiService().getPostData(imageCallData)
            call.enqueue(object : Callback<SmrMediaData> {
                override fun onResponse(call: Call<SmrMediaData>, response: Response<SmrMediaData>) {
                    LoggingUtil.debug()
                }

                override fun onFailure(call: Call<SmrMediaData>, t: Throwable) {
                    LoggingUtil.error()
                }
            })
        } catch (e: Exception) {
            LoggingUtil.error()
            e.printStackTrace()
        }
    }

    /**
     * URL_SAFE decoding uses the - and _ alphabet; malformed input makes Base64.decode throw
     * IllegalArgumentException, and the bytes are read as UTF-8.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun getJson(strEncoded: String): String {
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

    /**
     * Fourteen digits, year through seconds, in the device's default time zone.
     */
    private fun getDate(): String {
        val now = System.currentTimeMillis()
        val date = Date(now)
        val sdfNow = SimpleDateFormat("yyyyMMddHHmmss")
        return sdfNow.format(date)
    }

    /**
     * Multi-window mode never counts as full screen, even in landscape; otherwise landscape
     * orientation alone decides.
     */
    private fun isFullscreen(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && context is Activity
            && (context as Activity).isInMultiWindowMode
        ) {
            return false
        }
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Adds a new anonymous listener on each call with a non-null player; none is removed here, and
     * the listener closes over that player instance.
     */
    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        if(player != null) {
            player.addListener(object : Player.Listener {
                // The play/pause icon follows the requested state, not actual playback, so it
                // shows pause while buffering.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                    if (playWhenReady) {
                        if(ibPlayPause != null) {
                            ibPlayPause!!.setImageResource(R.drawable.m_pause)
                        }
                    } else {
                        if(ibPlayPause != null) {
                            ibPlayPause!!.setImageResource(R.drawable.m_play)
                        }
                    }
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                    LoggingUtil.debug()
                }

                // Handles errors in order. HTTP response-code failures refresh the ad and detail
                // views and stop there. Behind-live-window failures either reload the three known
                // live ids or ask the host to replay. Every other path reaches dispatchError and a
                // message chosen by whether the cause text contains "301". showError only logs it.
                override fun onPlayerError(error: PlaybackException) {
                    LoggingUtil.error()
                    error.printStackTrace()
                    if (isInvalidResponseCodeException(error)) {
                        LoggingUtil.error(">> InvalidResponseCodeException")
                        updateProgress()
                        if(playerDispatch != null) {
                            playerDispatch!!.refreshAdAndDetailView()
                        }
                        return
                    } else if (error.cause is BehindLiveWindowException && isBehindLiveWindow(error)) {
                        updateProgress()
                        // Only these three live ids are reloaded in place: OnairReplayUtil fetches
                        // a fresh link using the server preference, and the callback rebuilds the
                        // media item through refreshPlayer.
                        if (strVodId == "onair" || strVodId == "onair2" || strVodId == "onair4") {
                            OnairReplayUtil.requestVodInfo(
                                sharedPreferences,
                                sharedPreferences?.getBoolean("PREF_SETTING_SERVER", false) ?: false,
                                strVodId
                            ) { linkUrl -> refreshPlayer(linkUrl) }
                            updateProgress()
                            return
                        } else {
                            if(playerDispatch != null) {
                                playerDispatch!!.dispatchPlayReplay()
                            }
                            updateProgress()
                        }
                    }
                    if(playerDispatch != null) {
                        playerDispatch!!.dispatchError(error)
                    }
                    error.printStackTrace()
                    LoggingUtil.trace(error.stackTrace)
                    val message = error.cause?.message ?: ""
                    if (message.contains("301")) {
                        showError("" +
                                "연결 시간을 초과하였습니다 새로 고침 후 이용해 주세요." +
                                "\n(국내 외 지역에서는 서비스가 제한 될 수 있습니다.)")
                    } else {
                        showError(
                            "" +
                                    "불편을 드려 죄송합니다. 잠시 후 다시 이용해 주시기 바랍니다.\n(국내 외 지역에서는 서비스가 제한 될 수 있습니다.)"
                        )
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    LoggingUtil.debug(">> reason = $reason")
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                    LoggingUtil.debug(">> repeatMode = $repeatMode")
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                    LoggingUtil.debug(">> shuffleModeEnabled = $shuffleModeEnabled")
                }

                // Each state change first resets speed to 1x and turns the controller off. READY
                // outside an ad turns them back on through makePlayerStateOn, which reapplies the
                // saved speed, and ENDED re-enables the controller directly.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    val lDuration = player.duration
                    LoggingUtil.debug(">> playWhenReady = $playWhenReady, playbackState = $playbackState, lDuration = $lDuration, player?.isPlayingAd = ${player.isPlayingAd}, player?.currentPosition = ${player.currentPosition}")
                    
                    player.playbackParameters = PlaybackParameters(1f, 1f)
                    useController = false
                    //   1: Player.STATE_IDLE      플레이어에 아무 것도 없다.
                    //   2: Player.STATE_BUFFERING 로드 중이거나 소스 재생 준비 중
                    //   3: Player.STATE_READY     현재 위치에서 소스를 재생할 준비가 된다. playWhenReady 가 참일 때 재생은 루프 내에서 이 상태에 들어갈 수 있다. 즉 이 상태에서 재생 중과 일시 중지 상태가 교대할 수 있다.
                    //   4: Player.STATE_ENDED     재생이 끝났다. seek 하면 STATE_READY 가 되고 playWhenReady면 STATE_BUFFERING 도 된다.
                    val bKeepScreenOn = playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && playWhenReady
                    LoggingUtil.info(">> bKeepScreenOn = $bKeepScreenOn")
                    keepScreenOn = bKeepScreenOn
                    // State 3 is STATE_READY: outside ads the continuous-playing check runs and
                    // may pause the player through the supplied callback.
                    if (playWhenReady && playbackState == 3 && !player.isPlayingAd) {
                        ContinuousPlayingUtil.checkContinuousPlayingTime(
                            sharedPreferences?.getBoolean("PREF_SETTING_SERVER", false) ?: false,
                            nPlayerType,
                            strVodId,
                            player.duration,
                            player
                        ) { player.pause() }
                    }
                    // State 4 is STATE_ENDED: the playing time is posted with a value of 0.
                    if (playbackState == 4 && !player.isPlayingAd) {
                        ContinuousPlayingUtil.requestPostPlayingTime(
                            sharedPreferences?.getBoolean("PREF_SETTING_SERVER", false) ?: false,
                            strVodId,
                            0
                        )
                    }
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            player.playbackParameters = PlaybackParameters(1f, 1f)
                        }
                        Player.STATE_READY -> {
                            if (!player.isPlayingAd) {
                                makePlayerStateOn(bKeepScreenOn)
                            }
                        }
                        // Ending hands control to the host, may switch the button to replay,
                        // re-enables the controller and resets the continuous-playing timer.
                        Player.STATE_ENDED -> {
                            if(playerDispatch != null) {
                                playerDispatch!!.dispatchFinish()
                            }
                            updatePlayPauseButton()
                            useController = true
                            ContinuousPlayingUtil.clearContinuousPlayingTime()
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * Replaces the current item with the given link under Widevine DRM with multi-session keys,
     * starts playback once prepared, and asks the host to refresh its detail view.
     */
    internal fun refreshPlayer(strPlayLink: String?) {
        if (player != null) {
            player!!.clearMediaItems()
        }
        val media = MediaItem.Builder()
            .setUri(strPlayLink)
            .setDrmUuid(C.WIDEVINE_UUID)
            .setDrmMultiSession(true)
            .build()
        if (player != null) {
            player!!.setMediaItem(media)
        }
        if (player != null) {
            player!!.playWhenReady = true
        }
        if (player != null) {
            player!!.prepare()
        }
        if (playerDispatch != null) {
            playerDispatch!!.refreshDetailView()
        }
    }

    /**
     * Each lookup runs only while its field is still null, so calling this again keeps existing
     * references; the full-screen icon is chosen from the live orientation.
     */
    private fun setControllerUi() {
        if (ibTopSchedule == null) {
            ibTopSchedule = findViewById(R.id.ib_top_schedule)
        }

        if (tbProgress == null) {
            tbProgress = findViewById(R.id.exo_progress)
        }

        if (llLive == null) {
            llLive = findViewById(R.id.ll_live)
        }
        if (llSeekControl == null) {
            llSeekControl = findViewById(R.id.ll_seek_control)
        }
        if (ivFastForward == null) {
            ivFastForward = findViewById(R.id.iv_fast_forward)
        }
        if (ivRewind == null) {
            ivRewind = findViewById(R.id.iv_rew)
        }
        if (ibNext == null) {
            ibNext = findViewById(R.id.ib_next)
        }
        if (ibPrev == null) {
            ibPrev = findViewById(R.id.ib_prev)
        }
        if (ibPlaylist == null) {
            ibPlaylist = findViewById(R.id.ib_playlist)
        }
        if (rvHorizontal == null) {
            rvHorizontal = findViewById(R.id.rv_horizontal)
        }
        if (ibFullScreen == null) {
            ibFullScreen = findViewById(R.id.ib_fullscreen)
        }
        if (isFullscreen()) {
            if(ibFullScreen != null) {
                ibFullScreen!!.setImageResource(R.drawable.m_screen)
            }
        } else {
            if(ibFullScreen != null) {
                ibFullScreen!!.setImageResource(R.drawable.m_fullscreen)
            }
        }
        if (llBottomControl == null) {
            llBottomControl = findViewById(R.id.ll_bottom_control)
        }
        if (rlTopChrome == null) {
            rlTopChrome = findViewById(R.id.rl_top_chrome)
        }
        if (rlTopPopup == null) {
            rlTopPopup = findViewById(R.id.rl_top_popup)
        }
        if (llBottomMain == null) {
            llBottomMain = findViewById(R.id.ll_bottom_main)
        }
        if (llBottomPopup == null) {
            llBottomPopup = findViewById(R.id.ll_bottom_popup)
        }
        if (ibTopClose == null) {
            ibTopClose = findViewById(R.id.ib_top_close)
        }
        if (ibPlayPause == null) {
            ibPlayPause = findViewById(R.id.ib_play_pause)
        }
        if (ibReplay == null) {
            ibReplay = findViewById(R.id.ib_replay)
        }
        if (ibChannelSwipe == null) {
            ibChannelSwipe = findViewById(R.id.ib_channel_swipe)
        }
        if (ibScheduleSwipe == null) {
            ibScheduleSwipe = findViewById(R.id.ib_schedule_swipe)
        }
        if (llFastForward == null) {
            llFastForward = findViewById(R.id.ll_fast_forward)
        }
        if (llRewind == null) {
            llRewind = findViewById(R.id.ll_rewind)
        }
        if (ibTopPopupClose == null) {
            ibTopPopupClose = findViewById(R.id.ib_top_popup_close)
        }
        if (ibTopReturnScreen == null) {
            ibTopReturnScreen = findViewById(R.id.ib_top_return_screen)
        }
        if (ibTopSetting == null) {
            ibTopSetting = findViewById(R.id.ib_top_setting)
        }
        if (ibResize == null) {
            ibResize = findViewById(R.id.ib_resize)
        }
        if (ibExpand == null) {
            ibExpand = findViewById(R.id.ib_expand)
        }
    }

    /**
     * Lets the controller auto-show and, when the player is not playing, releases keep-screen-on
     * and shows the controller at once.
     */
    fun makeControllerWithPlayerState() {
        LoggingUtil.info(">> playerState = ${player?.isPlaying}")
        controllerAutoShow = true
        if (player!= null && !player!!.isPlaying) {
            keepScreenOn = false
            showController()
        }
    }

    /**
     * isPlay is the keep-screen-on result from the listener, so buffering or paused READY states
     * report onPause. It also clears the end-replay state, applies the saved speed, re-enables the
     * controller and restarts the tick loop.
     */
    private fun makePlayerStateOn(isPlay: Boolean) {
        isEndReplay = false
        if (isPlay) {
            playerDispatch?.onPlay()
        } else {
            playerDispatch?.onPause()
        }

        playSpeed()
        this.useController = true
        updateProgress()
    }

    /**
     * Walks the whole cause chain, so a response-code failure wrapped several levels deep still
     * matches.
     */
    private fun isInvalidResponseCodeException(error: PlaybackException): Boolean {
        LoggingUtil.error()
        error.printStackTrace()
        var cause: Throwable? = error.cause
        while (cause != null) {
            if (cause is HttpDataSource.InvalidResponseCodeException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    /**
     * Same cause-chain walk, looking for BehindLiveWindowException.
     */
    private fun isBehindLiveWindow(error: PlaybackException): Boolean {
        LoggingUtil.error()
        error.printStackTrace()
        var cause: Throwable? = error.cause
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    /**
     * Only a SimpleExoPlayer is handled; other players ignore playlist changes. The item at
     * nCurrentPlayIndex is prepared with the deprecated prepare(MediaSource), and listeners are
     * then told which index started.
     */
    private fun playPlayListItem() {
        if (player is SimpleExoPlayer) {
            LoggingUtil.info(">> next play")
            val simpleExoPlayer = player as SimpleExoPlayer
            simpleExoPlayer.prepare(alMediaSources[nCurrentPlayIndex])

            onStartPlayPlayList.invoke(nCurrentPlayIndex)
        }
    }

    /**
     * True whenever at least one media source has been assigned.
     */
    private fun isPlayingPlayList(): Boolean {
        return (alMediaSources.size > 0)
    }

    /**
     * Touch handling for the fast-forward area. onDown returns true so the detector keeps
     * receiving the rest of the gesture, which is what lets a double tap be recognised. Flings and
     * scrolls are not consumed.
     */
    private val mOnSimpleOnGestureListenerFastForward: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            LoggingUtil.info()
            return true
        }

        // Setting the background resource on each double tap gives a fresh frame animation, which
        // is then started if the drawable is Animatable.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            LoggingUtil.debug()
            if (player != null) {
                player!!.seekForward()
            }
            if (ivFastForward != null) {
                ivFastForward!!.setBackgroundResource(R.drawable.anim_fastforward)
            }
            val frameAnimation = if (ivFastForward != null) ivFastForward!!.background else null
            if (frameAnimation is Animatable) {
                frameAnimation.start()
            }

            return true
        }

        override fun onLongPress(e: MotionEvent) {}
        override fun onShowPress(e: MotionEvent) {}
    }

    /**
     * Mirrors the fast-forward listener but seeks back; it also consumes confirmed single taps.
     */
    private val mOnSimpleOnGestureListenerRewind: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            LoggingUtil.debug()
            if (player != null) {
                player!!.seekBack()
            }

            if(ivRewind != null) {
                ivRewind!!.setBackgroundResource(R.drawable.anim_rewind)
            }
            val frameAnimation = if (ivRewind != null) ivRewind!!.background else null
            if (frameAnimation is Animatable) {
                frameAnimation.start()
            }

            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {}
        override fun onShowPress(e: MotionEvent) {}
    }

    /**
     * The detectors must exist before the touch listeners below read them. setupView must run
     * first so the view fields are filled before listeners are attached; a view still null at this
     * point never gets a listener. The preference file is opened and the continuous-playing timer
     * reset last.
     */
    private fun initPlayerView() {
        gDetectorFastForward = GestureDetector(context, mOnSimpleOnGestureListenerFastForward)
        gDetectorRewind = GestureDetector(context, mOnSimpleOnGestureListenerRewind)
        this.setupView()
        LoggingUtil.debug()
        // Fits the video inside the view, keeping its aspect ratio.
        this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        if (ibReplay != null) {
            ibReplay!!.setOnClickListener(View.OnClickListener { v ->
                if(playerDispatch != null) {
                    playerDispatch!!.dispatchPlayReplay()
                }
            })
        }

        if (ibPlayPause != null) {
            ibPlayPause!!.setOnClickListener(View.OnClickListener { v ->
                if (isEndReplay) {
                    if(playerDispatch != null) {
                        playerDispatch!!.dispatchPlayReplay()
                    }
                } else {
                    if (player != null) {
                        player!!.playWhenReady = !(player!!.isPlaying)
                    }
                }
            })
        }
        if (playerDispatch != null) {
            if (playerDispatch != null) {
                playerDispatch!!.dispatchShowPlayList(false)
            }
        }

        if (ibTopSchedule != null) {
            ibTopSchedule!!.setOnClickListener(View.OnClickListener { v ->
                if(playerDispatch != null) {
                    playerDispatch!!.goSchedule()
                }
            })
        }

        // Fires on ACTION_DOWN; returning false leaves the event to the button's own handling.
        if (ibChannelSwipe != null) {
            ibChannelSwipe!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        if(playerDispatch != null) {
                            playerDispatch!!.dispatchChannel()
                        }
                    }
                    MotionEvent.ACTION_UP -> {}
                }
                false
            })
        }

        if (ibScheduleSwipe != null) {
            ibScheduleSwipe!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        if(playerDispatch != null) {
                            playerDispatch!!.dispatchSchedule()
                        }
                    }
                    MotionEvent.ACTION_UP -> {}
                }
                false
            })
        }

        if (llRewind != null) {
            llRewind!!.setOnTouchListener(View.OnTouchListener { view, event ->
                // pass the events to the gesture detector
                // a return value of true means the detector is handling it
                val bConsume = gDetectorRewind?.onTouchEvent(event) ?: true
                bConsume
            })
        }
        if (llFastForward != null) {
            llFastForward!!.setOnTouchListener(View.OnTouchListener { view, event ->
                // pass the events to the gesture detector
                // a return value of true means the detector is handling it
                val bConsume = gDetectorFastForward?.onTouchEvent(event) ?: true
                bConsume
            })
        }
        if (ibTopClose != null) {
            // In landscape the close button leaves full screen and redraws the controls; in
            // portrait it asks the host to close.
            ibTopClose!!.setOnClickListener(View.OnClickListener { v: View? ->
                if (isFullscreen()) {
                    doToggleFullscreen()
                    this.show()
                } else {
                    if(playerDispatch != null) {
                        playerDispatch!!.dispatchClose()
                    }
                }
            })
        }
        if (ibTopPopupClose != null) {
            ibTopPopupClose!!.setOnClickListener(View.OnClickListener {
                if(playerDispatch != null) {
                    playerDispatch!!.dispatchClose()
                }
            })
        }
        if (ibTopReturnScreen != null) {
            // The position is read before the host callback; only if it was positive is the
            // position read again afterwards and the player sought to it.
            ibTopReturnScreen!!.setOnClickListener(View.OnClickListener { v ->
                val currentPosition = if (player != null) player!!.currentPosition else 0L
                if(playerDispatch != null) {
                    playerDispatch!!.dispatchReturn()
                }
                if (currentPosition > 0) {
                    nCurrentPosition = if (player != null) player!!.currentPosition else 0L
                    if (player != null) {
                        player!!.seekTo(nCurrentPosition)
                    }
                }
            })
        }
        if (ibTopSetting != null) {
            // Opening settings also sends onPlay to the host, in that order.
            ibTopSetting!!.setOnClickListener(View.OnClickListener { v ->
                if(playerDispatch != null) {
                    playerDispatch!!.onSetting()
                }
                if(playerDispatch != null) {
                    playerDispatch!!.onPlay()
                }
            })
        }
        if(ibResize != null) {
            ibResize!!.setOnClickListener(View.OnClickListener { view ->
                if(playerDispatch != null) {
                    playerDispatch!!.dispatchResize(view)
                }
            })
        }
        if (ibFullScreen != null) {
            // Analytics are logged only when entering full screen, with the event chosen by
            // nPlayerType. The host gets onFullScreen(true) in either direction, then the
            // orientation flips and the controls are redrawn.
            ibFullScreen!!.setOnClickListener(View.OnClickListener { v: View? ->
                if (!isFullscreen()) {
                    when (nPlayerType) {
                        0 -> {
                            FirebaseAnalyticsUtil.logEvent("LivePlay_Click", "Fplayer", "Y")
                        }
                        1 -> {
                            FirebaseAnalyticsUtil.logEvent("LivePlay_Click", "Fplayer_a", "Y")
                        }
                        2, 3 -> {
                            FirebaseAnalyticsUtil.logEvent("VodPlay_Click", "Fplayer", "Y")
                        }
                    }
                }
                if(playerDispatch != null) {
                    playerDispatch!!.onFullScreen(true)
                }
                doToggleFullscreen()
                this.show()
            })
        }
        if (ibPlaylist != null) {
            ibPlaylist!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    LoggingUtil.debug()
                    if(playerDispatch != null) {
                        playerDispatch!!.dispatchPlayList()
                    }
                }
            })
        }
        if (ibNext != null) {
            ibNext!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if(playerDispatch != null) {
                        playerDispatch!!.dispatchPlayNext()
                    }
                }
            })
        }
        if (ibPrev != null) {
            ibPrev!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if(playerDispatch != null) {
                        playerDispatch!!.dispatchPlayPrev()
                    }
                }
            })
        }
        // Mode 0 is Context.MODE_PRIVATE; this is the same file as prefs.
        sharedPreferences = context.getSharedPreferences("jtbc_now_preference", 0)
        ContinuousPlayingUtil.clearContinuousPlayingTime()
    }

    /**
     * Fills the view references, then sets the archive time bar state and the schedule button from
     * the current flags.
     */
    private fun setupView() {
        LoggingUtil.debug()
        this.setControllerUi()
        if (tbProgress != null && isArchive) {
            if(tbProgress != null) {
                tbProgress!!.isArchive(false)
            }
        }
        if (isLive || isArchive) {
            if(ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.VISIBLE
            }
        } else {
            if(ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.GONE
            }
        }
    }

    /**
     * Portrait layout. It notifies the host, picks the popup or main bars, restores the normal
     * margins and small icons, and hides the playlist and swipe buttons. The margin blocks require
     * ibNext, ibPrev and llBottomControl to exist with LinearLayout and FrameLayout params
     * respectively.
     */
    fun setNormalControl() {
        LoggingUtil.debug()
        isFullscreen = false
        if (playerDispatch != null) {
            if (playerDispatch != null) {
                playerDispatch!!.onPortScreen(false)
            }
        }
        if (isLive || isArchive) {
            if(ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.VISIBLE
            }
        } else {
            if(ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.GONE
            }
        }
        if (rvHorizontal != null) {
            rvHorizontal!!.visibility = View.GONE
        }
        if (isPopup) {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.GONE
            }
            if (rlTopPopup != null) {
                rlTopPopup!!.visibility = View.VISIBLE
            }
            if (llBottomMain != null) {
                llBottomMain!!.visibility = View.GONE
            }
            if (llBottomPopup != null) {
                llBottomPopup!!.visibility = View.VISIBLE
            }
        } else {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.VISIBLE
            }
            if (rlTopPopup != null) {
                rlTopPopup!!.visibility = View.GONE
            }
            if (llBottomMain != null) {
                llBottomMain!!.visibility = View.VISIBLE
            }
            if (llBottomPopup != null) {
                llBottomPopup!!.visibility = View.GONE
            }
        }
        // Runs after the flag is cleared, so both swipe buttons end up hidden outside popup mode.
        this.setLargeSideButton()
        if(ibReplay != null) {
            ibReplay!!.setImageResource(R.drawable.m_replay)
        }
        run {
            val lp = ibNext?.layoutParams as LinearLayout.LayoutParams?
            lp!!.leftMargin = context.resources.getDimension(R.dimen.normal_size_next_prev_btn_margin).toInt()
            if(ibNext != null) {
                ibNext!!.layoutParams = lp
            }
        }
        run {
            val lp = ibPrev?.layoutParams as LinearLayout.LayoutParams?
            lp!!.rightMargin = context.resources.getDimension(R.dimen.normal_size_next_prev_btn_margin).toInt()
            if(ibPrev != null) {
                ibPrev!!.layoutParams = lp
            }
        }
        run {
            val lp = llBottomControl?.layoutParams as FrameLayout.LayoutParams?
            lp!!.bottomMargin = context.resources.getDimension(R.dimen.normal_size_bottom_margin).toInt()
            if(llBottomControl != null) {
                llBottomControl!!.layoutParams = lp
            }
        }

        if(ibNext != null) {
            ibNext!!.setImageResource(R.drawable.next_button)
        }
        if(ibPrev != null) {
            ibPrev!!.setImageResource(R.drawable.previous_button)
        }
        if(ibFullScreen != null) {
            ibFullScreen!!.setImageResource(R.drawable.m_fullscreen)
        }
        if (ibPlaylist != null) {
            ibPlaylist!!.visibility = View.GONE
        }
        if (ibChannelSwipe != null) {
            ibChannelSwipe!!.visibility = View.GONE
        }
        if (ibScheduleSwipe != null) {
            ibScheduleSwipe!!.visibility = View.GONE
        }
        if(ibTopClose != null) {
            ibTopClose!!.visibility = View.VISIBLE
        }
    }

    /**
     * Full-screen layout: the same steps as the portrait one, using the full-size dimensions,
     * large icons and the requested playlist icon. The host is notified with onFullScreen(false).
     */
    fun setLargeControl() {
        LoggingUtil.debug()
        isFullscreen = true
        if (playerDispatch != null) {
            if (playerDispatch != null) {
                playerDispatch!!.onFullScreen(false)
            }
        }
        if (isLive || isArchive) {
            if(ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.VISIBLE
            }
        } else {
            if(ibTopSchedule != null) {
                ibTopSchedule!!.visibility = View.GONE
            }
        }
        if(ibReplay != null) {
            ibReplay!!.setImageResource(R.drawable.m_replay_width)
        }
        run {
            val lp = ibNext?.layoutParams as LinearLayout.LayoutParams?
            lp!!.leftMargin = context.resources.getDimension(R.dimen.full_size_next_prev_btn_margin).toInt()
            if(ibNext != null) {
                ibNext!!.layoutParams = lp
            }
        }
        run {
            val lp = ibPrev?.layoutParams as LinearLayout.LayoutParams?
            lp!!.rightMargin = context.resources.getDimension(R.dimen.full_size_next_prev_btn_margin).toInt()
            if(ibPrev != null) {
                ibPrev!!.layoutParams = lp
            }
        }
        run {
            val lp = llBottomControl?.layoutParams as FrameLayout.LayoutParams?
            lp!!.bottomMargin = context.resources.getDimension(R.dimen.full_size_bottom_margin).toInt()
            if(llBottomControl != null) {
                llBottomControl!!.layoutParams = lp
            }
        }
        if(ibNext != null) {
            ibNext!!.setImageResource(R.drawable.next_large_button)
        }
        if(ibPrev != null) {
            ibPrev!!.setImageResource(R.drawable.previous_large_button)
        }
        if(ibFullScreen != null) {
            ibFullScreen!!.setImageResource(R.drawable.m_screen)
        }
        if (ibPlaylist != null) {
            ibPlaylist!!.visibility = if (isShowPlayList) View.VISIBLE else View.GONE
        }
        // Runs after isFullscreen is set, so archive content shows its swipe buttons here.
        this.setLargeSideButton()
        if(ibTopClose != null) {
            ibTopClose!!.visibility = View.VISIBLE
        }
    }

    /**
     * Swipe buttons are visible only for archive in full screen; in popup mode their visibility is
     * left as it was.
     */
    private fun setLargeSideButton() {
        LoggingUtil.debug()
        if (!isPopup()) {
            if (ibChannelSwipe != null) {
                ibChannelSwipe!!.visibility = if (isArchive && isFullscreen) View.VISIBLE else View.GONE
            }
            if (ibScheduleSwipe != null) {
                ibScheduleSwipe!!.visibility = if (isArchive && isFullscreen) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Popup forces the cached full-screen flag off; leaving popup resyncs it from the orientation.
     * It then swaps the bars and resets the replay, next and previous icons to their small forms.
     */
    fun setPopupControl(isPopup: Boolean) {
        if (isPopup) {
            isFullscreen = false
        } else {
            isFullscreen = isFullscreen()
        }
        this.isPopup = isPopup
        if (rvHorizontal != null) {
            rvHorizontal!!.visibility = View.GONE
        }
        if (isPopup) {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.GONE
            }
            if (rlTopPopup != null) {
                rlTopPopup!!.visibility = View.VISIBLE
            }
            if (llBottomMain != null) {
                llBottomMain!!.visibility = View.GONE
            }
            if (llBottomPopup != null) {
                llBottomPopup!!.visibility = View.VISIBLE
            }
        } else {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.VISIBLE
            }
            if (rlTopPopup != null) {
                rlTopPopup!!.visibility = View.GONE
            }
            if (llBottomMain != null) {
                llBottomMain!!.visibility = View.VISIBLE
            }
            if (llBottomPopup != null) {
                llBottomPopup!!.visibility = View.GONE
            }
        }
        if(ibReplay != null) {
            ibReplay!!.setImageResource(R.drawable.m_replay)
        }
        if(ibNext != null) {
            ibNext!!.setImageResource(R.drawable.next_button)
        }
        if(ibPrev != null) {
            ibPrev!!.setImageResource(R.drawable.previous_button)
        }
    }

    /**
     * Only writes the message to the log; nothing is shown on screen.
     */
    private fun showError(strError: String) {
        LoggingUtil.error(">> strError = $strError")
    }

    /**
     * Exposes the expand button to the host, which gets no click listener here.
     */
    val expandView: View?
        get() = ibExpand

    val live: Boolean
        get() = isLive

    fun isPopup(): Boolean {
        return isPopup
    }

    val archive: Boolean
        get() = isArchive

    /**
     * Archive also turns off the time bar's archive mode; the schedule button is updated only when
     * it was found in the layout.
     */
    fun setIsArchive(isArchive: Boolean) {
        LoggingUtil.debug(">> isArchive = $isArchive")
        this.isArchive = isArchive
        if (isArchive) {
            if(tbProgress != null) {
                tbProgress!!.isArchive(false)
            }
        }
        if (ibTopSchedule != null) {
            if (isLive || isArchive) {
                if(ibTopSchedule != null) {
                    ibTopSchedule!!.visibility = View.VISIBLE
                }
            } else {
                if(ibTopSchedule != null) {
                    ibTopSchedule!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Enables the replay icon and replay-on-tap behaviour the next time updatePlayPauseButton sees
     * the end of playback.
     */
    fun setReplay(isReplay: Boolean) {
        LoggingUtil.debug(">> isReplay = $isReplay")
        this.isReplay = isReplay
    }

    /**
     * Applies only to on-demand content outside ads. The saved label is matched against the fixed
     * speed labels, a missing preference falls back to the default label and 1x, and an unknown
     * label leaves the speed unchanged. Pitch always stays 1.
     */
    fun playSpeed() {
        LoggingUtil.debug()
        if (!isLive && !isArchive && player!= null && !player!!.isPlayingAd) {
            when (prefs.getString("sp_video_speed", "기본")) {
                "기본" -> {
                    player!!.playbackParameters = PlaybackParameters(1f, 1f)
                }
                "0.25배" -> {
                    player!!.playbackParameters = PlaybackParameters(0.25f, 1f)
                }
                "0.5배" -> {
                    player!!.playbackParameters = PlaybackParameters(0.5f, 1f)
                }
                "0.75배" -> {
                    player!!.playbackParameters = PlaybackParameters(0.75f, 1f)
                }
                "1.25배" -> {
                    player!!.playbackParameters = PlaybackParameters(1.25f, 1f)
                }
                "1.5배" -> {
                    player!!.playbackParameters = PlaybackParameters(1.5f, 1f)
                }
                "1.75배" -> {
                    player!!.playbackParameters = PlaybackParameters(1.75f, 1f)
                }
                "2배" -> {
                    player!!.playbackParameters = PlaybackParameters(2f, 1f)
                }
            }
        }
    }

    /**
     * The parameter is a show flag: true shows the top bar and, in full screen, restores the
     * full-size margins; false only hides the bar.
     */
    fun hideTopChrome(isVisible: Boolean) {
        LoggingUtil.debug(">> isVisible = $isVisible")
        if (isVisible) {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.VISIBLE
            }
            if (isFullscreen) {
                run {
                    val lp = ibNext?.layoutParams as LinearLayout.LayoutParams?
                    lp!!.leftMargin = context.resources.getDimension(R.dimen.full_size_next_prev_btn_margin).toInt()
                    if(ibNext != null) {
                        ibNext!!.layoutParams = lp
                    }
                }
                run {
                    val lp = ibPrev?.layoutParams as LinearLayout.LayoutParams?
                    lp!!.rightMargin = context.resources.getDimension(R.dimen.full_size_next_prev_btn_margin).toInt()
                    if(ibPrev != null) {
                        ibPrev!!.layoutParams = lp
                    }
                }
                run {
                    val lp = llBottomControl?.layoutParams as FrameLayout.LayoutParams?
                    lp!!.bottomMargin = context.resources.getDimension(R.dimen.full_size_bottom_margin).toInt()
                    if(llBottomControl != null) {
                        llBottomControl!!.layoutParams = lp
                    }
                }
            }
        } else {
            if (rlTopChrome != null) {
                rlTopChrome!!.visibility = View.GONE
            }
        }
    }

    fun setShowCloseButtonOnPortrait(isShow: Boolean) {
        LoggingUtil.debug(">> isShow = $isShow")
        // Stored only; nothing in this view reads it.
        isShowCloseButtonOnPortrait = isShow
    }

    /* resize 버튼이 있는 view 를 visible 철 처리하기 위한 것임. */
    fun setResizeButtonVisible(nVisible: Int) {
        // Takes a View visibility constant and applies it unchanged.
        LoggingUtil.debug(">> visible = $nVisible")
        if(ibResize != null) {
            ibResize!!.visibility = nVisible
        }
    }
    /**
     * Disabling leaves the button visible; setNextPrevButtonVisible controls visibility
     * separately.
     */
    fun setNextButtonEnable(isEnable: Boolean) {
        LoggingUtil.debug(">> enable = $isEnable")
        if(ibNext != null) {
            ibNext!!.isEnabled = isEnable
        }
    }

    fun setPrevButtonEnable(isEnable: Boolean) {
        LoggingUtil.debug(">> enable = $isEnable")
        if(ibPrev != null) {
            ibPrev!!.isEnabled = isEnable
        }
    }

    /**
     * Only hides the playlist strip; the host is not notified here, unlike makePlayLists and show.
     */
    fun dispatchShowPlayList() {
        LoggingUtil.debug()
        rvHorizontal?.visibility = View.GONE
    }

    /**
     * Every constructor runs initPlayerView after the PlayerView constructor, so the view lookups
     * happen once the parent has built its layout.
     */
    constructor(context: Context) : super(context) {
        initPlayerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPlayerView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPlayerView()
    }
}
