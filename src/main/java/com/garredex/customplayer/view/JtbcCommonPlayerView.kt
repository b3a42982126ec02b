/*
 * Wraps a media3 PlayerView so its controller buttons, found by id when the view is built, log
 * analytics events and pass taps to controllerCallback. The three mode flags drive layout:
 * isFullscreen swaps between the landscape and portrait controller layouts, isPip shrinks the
 * video surface, and setMiniPlayerController swaps the default and mini areas. Layout changes run
 * as coroutines on the main dispatcher through the nested scope. The back, fullscreen and
 * mini-mode listeners read isFullscreen when tapped, and taps do nothing beyond logging until
 * controllerCallback is set.
 */
package com.garredex.customplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.R
import com.garredex.customplayer.controller.ICommonControllerCallback

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class JtbcCommonPlayerView : PlayerView {
    // Coroutine
    val scope = UiCoroutineScope(Dispatchers.Main)

    //// Variable ////
    var controllerCallback: ICommonControllerCallback? = null

    //// Flag ////
    var isFullscreen: Boolean = false // 전체화면 플래그
        get() {
            // Each read is logged, including the reads made by the click listeners.
            LoggingUtil.debug(">> field = $field")
            return field
        }
        set(flag) {
            // The layout is chosen before the field is assigned, and the coroutine it launches
            // runs after this setter returns because Dispatchers.Main dispatches it.
            if (flag) {
                setLandscapeController()
            } else {
                setPortraitController()
            }
            // 컨트롤러 변경 후 재생 여부 확인
            isPlaying = player?.playWhenReady ?: false

            // Before this, isPlaying is resynced from the player's playWhenReady, which falls back
            // to false with no player attached, so the icon and keepScreenOn match the new layout.
            field = flag
        }
    /**
     * Only logs and stores the flag; showing the mini area is done separately by
     * setMiniPlayerController.
     */
    var isMiniPlayer: Boolean = false // 미니플레이어 플래그
        set(flag) {
            LoggingUtil.debug(">> value = $flag")
            field = flag
        }
    /**
     * Entering PIP fixes the surface buffer at 1x1, and clearing the flag does not undo that here.
     * The cast requires the video surface to be a SurfaceView, otherwise it throws
     * ClassCastException.
     */
    var isPip: Boolean = false // PIP 모드 플래그
        set(flag) {
            LoggingUtil.debug(">> value = $flag")
            if (flag) {
                // PIP 진입 시 비디오 화면을 1x1 크기로 고정
                (videoSurfaceView as SurfaceView).holder.setFixedSize(1, 1)
            }
            field = flag
        }
    // 기본 플레이어 화면 요소들
    var clDefaultArea: ConstraintLayout? = null
    /**
     * Each of these stays null if the inflated layout lacks the id, and every use goes through a
     * safe call.
     */
    var clBottomArea: ConstraintLayout? = null
    var btnPlayPause: ImageButton? = null
    var btnSetting: ImageButton? = null
    var btnBack: ImageButton? = null
    var btnFullscreen: ImageButton? = null
    var btnPip: ImageButton? = null

    // 미니 플레이어 화면 요소들
    var clMiniArea: ConstraintLayout? = null
    var btnMiniClose: ImageButton? = null
    var btnMiniResize: ImageButton? = null
    /**
     * btnMiniResize gets no click listener, only the touch listener passed to
     * setMiniTouchListener.
     */
    var btnMiniReturn: ImageButton? = null

    /**
     * Both the play/pause icon and keepScreenOn change only when this is assigned. Toggling
     * playback with the button does not assign it.
     */
    var isPlaying: Boolean = false // 재생 여부
        set(flag) {
            if (flag) {
                btnPlayPause?.setImageResource(R.drawable.ic_pause)
            } else {
                btnPlayPause?.setImageResource(R.drawable.ic_play)
            }
            keepScreenOn = flag
            field = flag
        }

    //// CONSTRUCTOR ////
    constructor(context: Context) : super(context) {
        // initView runs after super, so the controller layout that PlayerView inflates already
        // exists for findViewById.
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        clDefaultArea = findViewById(R.id.cl_default_area)
        clMiniArea = findViewById(R.id.cl_mini_area)
        clBottomArea = findViewById(R.id.cl_control_bottom_area)
        // The logged label is the action taken, read before toggling. If playWhenReady is true, it
        // logs "pause" and then sets playWhenReady to false.
        btnPlayPause = findViewById<ImageButton>(R.id.btn_player_state)?.apply {
            setOnClickListener {
                LoggingUtil.debug(">> player?.playWhenReady = ${player?.playWhenReady}")
                player?.let { player ->
                    FirebaseAnalyticsUtil.logEvent(
                        "onair_player_app",
                        "btn",
                        "${if (player.playWhenReady) "pause" else "play"}"
                    )
                    player.playWhenReady = !player.playWhenReady
                }
            }
        }
        btnSetting = findViewById<ImageButton>(R.id.btn_player_setting)?.apply {
            setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(
                    "onair_player_app",
                    "btn",
                    "setting"
                )
                controllerCallback?.showSettingLayout()
            }
        }
        btnBack = findViewById<ImageButton>(R.id.btn_player_back)?.apply {
            setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(
                    "onair_player_app",
                    "btn",
                    "back"
                )
                // In fullscreen, back asks for an orientation change with true; otherwise it
                // closes the player.
                if (isFullscreen) {
                    controllerCallback?.changeOrientation(isFullscreen)
                } else {
                    controllerCallback?.closePlayerView()
                }
            }
        }
        btnFullscreen = findViewById<ImageButton>(R.id.btn_player_fullscreen)?.apply {
            setOnClickListener {
                // The two event pairs are chosen by the state before the tap. Either way, the
                // current isFullscreen is passed on, and the flag is not changed here.
                if (isFullscreen) {
                    FirebaseAnalyticsUtil.logEvent(
                        "onair_player_app",
                        "btn",
                        "fullscreen_cancel"
                    )
                    FirebaseAnalyticsUtil.logEvent(
                        "onair_player_app_screen",
                        "gesture",
                        "original_player"
                    )
                } else {
                    FirebaseAnalyticsUtil.logEvent(
                        "onair_player_app",
                        "btn",
                        "fullscreen"
                    )
                    FirebaseAnalyticsUtil.logEvent(
                        "onair_player_app_screen",
                        "gesture",
                        "full_player"
                    )
                }
                controllerCallback?.changeOrientation(isFullscreen)
            }
        }
        btnPip = findViewById<ImageButton>(R.id.btn_player_pip)?.apply {
            setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(
                    "onair_player_app",
                    "btn",
                    "miniplayer"
                )
                // Passes the current fullscreen state so the callback knows which layout mini mode
                // starts from.
                controllerCallback?.changeMiniMode(isFullscreen)
            }
        }
        btnMiniClose = findViewById<ImageButton>(R.id.btn_mini_close)?.apply {
            setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(
                    "onair_player_app",
                    "btn",
                    "miniplayer_close"
                )
                controllerCallback?.closePlayerView()
            }
        }
        btnMiniResize = findViewById(R.id.btn_mini_resize)
        btnMiniReturn = findViewById<ImageButton>(R.id.btn_mini_return)?.apply {
            setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(
                    "onair_player_app",
                    "btn",
                    "miniplayer_original"
                )
                FirebaseAnalyticsUtil.logEvent(
                    "onair_player_app",
                    "gesture",
                    "original_player"
                )
                // Logs an event on the button and one on the gesture before returning to the
                // default player.
                controllerCallback?.changeMiniToDefault()
            }
        }
        // Turns the controller on and shows it at once, so the buttons bound above are visible
        // from the start.
        useController = true
        showController()
    }

    /**
     * The lint warning is suppressed because the touch listener is supplied by the caller and is
     * not checked here for performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setMiniTouchListener(listener: View.OnTouchListener) {
        btnMiniResize?.setOnTouchListener(listener)
    }

    /**
     * Exactly one of the default and mini areas is VISIBLE and the other is GONE, and neither is
     * changed if its id was not found.
     */
    fun setMiniPlayerController(isMini: Boolean) {
        if (isMini) {
            clDefaultArea?.visibility = View.GONE
            clMiniArea?.visibility = View.VISIBLE
        } else {
            clDefaultArea?.visibility = View.VISIBLE
            clMiniArea?.visibility = View.GONE
        }
    }

    private fun setLandscapeController() {
        // Cancels any pending landscape or portrait layout work, then gives the scope a fresh Job.
        // Without the new Job, this launch would join the cancelled one and never run.
        scope.releaseCoroutine()
        scope.job = Job()
        scope.launch {
            val paddingSize = resources.getDimension(R.dimen.player_side_fixed_area_land).toInt()
            btnBack?.setPadding(paddingSize, paddingSize, 0, 0)
            btnSetting?.setPadding(0, paddingSize, paddingSize, 0)

            btnPlayPause?.apply {
                // Assigning layoutParams back, not just mutating them, makes the button request a
                // new layout. The qualified resources reads the player view's resources, not the
                // button's.
                layoutParams = layoutParams.apply {
                    width = this@JtbcCommonPlayerView.resources.getDimension(R.dimen.player_center_btn_size_land).toInt()
                    height = this@JtbcCommonPlayerView.resources.getDimension(R.dimen.player_center_btn_size_land).toInt()
                }
            }

            // In landscape the bottom bar drops the portrait gradient and becomes transparent.
            clBottomArea?.let { area ->
                area.setBackgroundColor(Color.TRANSPARENT)
                area.layoutParams = area.layoutParams.apply {
                    height = resources.getDimension(R.dimen.player_bottom_area_height_land)
                        .toInt()
                }
                area.setPadding(paddingSize, 0, 0, 0)
            }

            btnFullscreen?.apply {
                // The icon shows the action a tap performs, which here is leaving fullscreen.
                this.setImageResource(R.drawable.ic_fullscreen_off)
                setPadding(0, 0, paddingSize, 0)
            }

            // Only the right padding is set, which keeps the PIP button a fixed distance from the
            // fullscreen button.
            btnPip?.setPadding(
                0,
                0,
                resources.getDimension(R.dimen.player_btn_distance_land).toInt(),
                0
            )
        }
    }

    /**
     * Unlike the landscape path, this reuses the current job without cancelling it, or runs with
     * no job if none was ever assigned.
     */
    private fun setPortraitController() {
        scope.launch {
            val paddingSize = resources.getDimension(R.dimen.player_side_fixed_area).toInt()
            btnBack?.setPadding(paddingSize, paddingSize, 0, 0)
            btnSetting?.setPadding(0, paddingSize, paddingSize, 0)

            btnPlayPause?.apply {
                layoutParams = layoutParams.apply {
                    width = this@JtbcCommonPlayerView.resources.getDimension(R.dimen.player_center_btn_size).toInt()
                    height = this@JtbcCommonPlayerView.resources.getDimension(R.dimen.player_center_btn_size).toInt()
                }
            }

            clBottomArea?.let { area ->
                area.setBackgroundResource(R.drawable.view_controller_gradient)
                area.layoutParams = area.layoutParams.apply {
                    height = resources.getDimension(R.dimen.player_bottom_area_height).toInt()
                }
                area.setPadding(paddingSize, 0, 0, 0)
            }

            btnFullscreen?.apply {
                this.setImageResource(R.drawable.ic_fullscreen_on)
                setPadding(0, 0, paddingSize, 0)
            }

            btnPip?.setPadding(
                0,
                0,
                resources.getDimension(R.dimen.player_btn_distance).toInt(),
                0
            )
        }
    }

    //// Scope ////
    class UiCoroutineScope(private val c: CoroutineContext = Dispatchers.Main) : CoroutineScope {
        /**
         * A null job means coroutines run under the base context alone, with no parent job to
         * cancel them.
         */
        var job: Job? = null

        /**
         * Recomputed on each access, so a Job assigned later applies to every launch made after
         * it.
         */
        override val coroutineContext: CoroutineContext
            get() = job?.let { c + it } ?: c

        /**
         * Cancels the job but keeps the reference, so launches made before a new Job is assigned
         * start already cancelled.
         */
        fun releaseCoroutine() = job?.cancel()
    }
}
