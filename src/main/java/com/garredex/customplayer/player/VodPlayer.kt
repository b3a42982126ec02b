/*
 * Builds the on-demand player view and adds double-tap seeking with animated rewind and
 * fast-forward indicators. setup inflates the shared player layout and binds the seek overlay,
 * using the two animation drawables as its icon backgrounds. It creates the player only when none
 * exists, optionally resuming from a saved position. Each double tap hides the controller, shows
 * the seek overlay, runs the matching animation and seeks. A main-thread timer, restarted by every
 * tap, restores the controller one second after the last tap.
 */
package com.garredex.customplayer.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.Player
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.R
import com.garredex.customplayer.controller.ICommonControllerListener
import com.garredex.customplayer.controller.IVodControllerListener
import com.garredex.customplayer.playingtime.PlayingTimeUtil
import com.garredex.customplayer.util.PlayerConfig

class VodPlayer : CommonPlayer {
    /**
     * Created on the main looper by setDoubleTapHandler and set back to null when its delayed
     * restore runs.
     */
    private var tapHandler: Handler? = null
    private var ivFastForward: ImageView? = null
    private var ivRewind: ImageView? = null

    private val rewindAnimation: RewindAnimation
    private val fastAnimation: FastForwardAnimation
    /**
     * Public so the rewind and fast-forward animations can switch which seek row is visible when
     * they start.
     */
    var llRewind: LinearLayout? = null
    var llFastForward: LinearLayout? = null

    constructor(context: Context, callback: ICommonControllerListener) : super(context, callback) {
        // Both animations are built in each constructor, before setup assigns them as icon
        // backgrounds; each holds this player to toggle the seek rows.
        rewindAnimation = RewindAnimation(this, context.getDrawable(R.drawable.anim_rewind))
        fastAnimation = FastForwardAnimation(this, context.getDrawable(R.drawable.anim_fastforward))
        controllerCallback = callback
    }

    constructor(context: Context, callback: ICommonControllerListener, vod: IVodControllerListener) : super(context, callback, vod) {
        rewindAnimation = RewindAnimation(this, context.getDrawable(R.drawable.anim_rewind))
        fastAnimation = FastForwardAnimation(this, context.getDrawable(R.drawable.anim_fastforward))
        controllerCallback = callback
        vodCallback = vod
    }

    fun setup(playerConfig: PlayerConfig, mainFrame: FrameLayout, savedPosition: Long = 0L) {
        this.playerConfig = playerConfig

        try {
            @Suppress("SENSELESS_COMPARISON")
            if (commonPlayerView != null) {
                release()

                commonPlayerView?.overlayFrameLayout?.removeAllViews()
                commonPlayerView?.removeAllViews()
            }

            commonPlayerView = null

            val layout = LayoutInflater.from(context).inflate(R.layout.view_common_player, null) as FrameLayout
            commonPlayerView = layout.findViewById(R.id.pv_onair_player)

            btnBack = layout.findViewById(R.id.ib_player_back)
            btnBack!!.setOnClickListener { controllerCallback.closePlayerView() }

            btnPlay = layout.findViewById(R.id.ib_player_play)

            seekLayout = commonPlayerView?.findViewById(R.id.v_player_seek)

            llFastForward = seekLayout?.findViewById(R.id.ll_fastforward)
            llRewind = seekLayout?.findViewById(R.id.ll_rewind)
            // Using the animation objects as backgrounds makes their start and stop calls play on
            // screen.
            ivFastForward = seekLayout?.findViewById<ImageView?>(R.id.iv_fast_forward)?.apply {
                this.background = fastAnimation
            }
            ivRewind = seekLayout?.findViewById<ImageView?>(R.id.iv_rewind)?.apply {
                this.background = rewindAnimation
            }

            /** VOD 플레이어 */
            if (player == null) {
                // The third argument is true only without a positive saved position: savedPosition
                // 0 passes true, 30000 passes false.
                initPlayer(playerConfig.nPlayerType, commonPlayerView, savedPosition <= 0L)

                commonPlayerView?.apply {
                    controllerCallback = this@VodPlayer.controllerCallback
                    vodCallback = this@VodPlayer.vodCallback

                    setVodPlayer(playerConfig.nPlayerType, playerConfig.color)

                    /** 컨트롤러 */
                    this@VodPlayer.controllerLayout = findViewById(R.id.v_player_controller)
                    this@VodPlayer.loadingLayout = findViewById(R.id.v_player_loading)
                    // The match is case-insensitive because of lowercase, so a config color such
                    // as #88FFFC also swaps the spinner drawable.
                    if (playerConfig.color.lowercase().contains("88fffc")) {
                        // 프로그래스바 색상 변경
                        this@VodPlayer.loadingLayout?.findViewById<ProgressBar>(R.id.pb_loading)?.apply {
                            this.indeterminateDrawable = AppCompatResources.getDrawable(this.context, R.drawable.loading_gradient_blue)
                        }
                    }
                    this@VodPlayer.loadingLayout?.visibility = View.VISIBLE

                    // Resume from the saved position instead of auto-playing from the start
                    if (savedPosition > 0L) {
                        // Applied only when a new player was just created; if a player already
                        // exists, savedPosition is ignored.
                        this@VodPlayer.curPosition = savedPosition
                    }
                }
            }

            // Attached last, so an exception earlier in setup leaves mainFrame without the new
            // layout.
            mainFrame.addView(layout)

            isFullscreen = isFullscreen
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setDoubleTapHandler() {
        // isDuringAnim stays true until one second after the latest tap, because each call cancels
        // the pending restore before posting a new one.
        isDuringAnim = true
        controllerLayout?.visibility = View.GONE
        seekLayout?.visibility = View.VISIBLE
        // Reusing the handler means a tap within the second removes the pending restore, keeping
        // the overlay up instead of briefly showing the controller.
        if (tapHandler != null) {
            tapHandler?.removeCallbacksAndMessages(null)
        } else {
            tapHandler = Handler(Looper.getMainLooper())
        }
        tapHandler?.postDelayed({
            LoggingUtil.error()
            isDuringAnim = false
            rewindAnimation.stop()
            fastAnimation.stop()
            controllerLayout?.visibility = View.VISIBLE
            seekLayout?.visibility = View.GONE
            // Dropping the handler makes the next tap create a fresh one.
            tapHandler?.removeCallbacksAndMessages(null)
            tapHandler = null
        }, 1000)
    }

    fun seekBackWithDoubleTap() {
        // A null player passes this check, and the seek below is then skipped by the safe call.
        if (player?.playbackState == Player.STATE_ENDED) return
        setDoubleTapHandler()
        // The animation restarts only when it is not already running, so repeated taps keep one
        // animation going; switching direction stops the other one first.
        if (!rewindAnimation.isRunning) {
            fastAnimation.stop()
            rewindAnimation.start()
        }
        // The seek runs on every tap, so three quick taps seek back three times while the icon
        // animates once.
        player?.seekBack()
    }

    fun seekForwardWithDoubleTap() {
        if (player?.playbackState == Player.STATE_ENDED) return
        setDoubleTapHandler()
        if (!fastAnimation.isRunning) {
            rewindAnimation.stop()
            fastAnimation.start()
        }
        player?.seekForward()
    }

    /**
     * Seeks without the overlay, the animation or the playback-ended check used by the double-tap
     * methods.
     */
    fun seekPlayer(isRewind: Boolean) {
        if (isRewind) {
            player?.seekBack()
        } else {
            player?.seekForward()
        }
    }

    fun seekToSavedPosition(pos: Long) {
        // Does nothing until setup has stored a config.
        val curConfig = playerConfig ?: return

        // pos is scaled by 1000 for curPosition but passed unscaled to the timer: pos 90 sets
        // curPosition to 90000 and records 90.
        curPosition = pos * 1000
        resume()
        PlayingTimeUtil.startRecordTimer(curConfig.strBaseUrl, curConfig.strVodId, pos, player)
    }
}
