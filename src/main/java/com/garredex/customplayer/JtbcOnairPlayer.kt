package com.garredex.customplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.customplayer.controller.IAudioFocusChangedListener
import com.garredex.customplayer.controller.ICommonControllerCallback
import com.garredex.customplayer.util.PlayerConfig
import com.garredex.customplayer.view.JtbcOnairPlayerView

/**
 * 온에어용 커스텀 플레이어
 */
/**
 * Exoplayer wrapper class
 * @param context context
 * @param callback interface
 * @see ICommonControllerCallback
 */
class JtbcOnairPlayer(context: Context, callback: ICommonControllerCallback) :
    JtbcCommonPlayer(context, callback) {

    //region 선언부
    var isFullscreen: Boolean = false //전체 화면 여부
        set(value) {
            // The view gets the state before the flag is stored. With no view yet, only the flag
            // is kept, and setup applies it later.
            jtbcOnairPlayerView?.isFullscreen = value
            field = value
        }

    var isMiniPlayer: Boolean = false //미니플레이어 여부
        set(value) {
            jtbcOnairPlayerView?.let {
                it.isMiniPlayer = value
                it.setMiniPlayerController(value)
            }
            field = value
        }

    var isPip: Boolean = false //pip 여부
        set(value) {
            // PiP hides the controller and keeps playback going both on entering and leaving.
            // Nothing happens to the view until setup has created one.
            jtbcOnairPlayerView?.let {
                it.isPip = value
                setUseController(!value)
                player?.playWhenReady = true
            }
            field = value
        }

    private var controllerCallback: ICommonControllerCallback? = callback //컨트롤러 콜백 리스너

    private var jtbcOnairPlayerView: JtbcOnairPlayerView? = null //최초 적용될 플레이어 뷰
    //end region

    /**
     * 뷰 셋업 함수
     * @param playerConfig 설정값
     */
    fun setup(playerConfig: PlayerConfig, mainFrame: FrameLayout) {
        this.playerConfig = playerConfig
        try {
            // An existing view means setup already ran. The old player is released and its views
            // are cleared before a new layout is inflated.
            jtbcOnairPlayerView?.let {
                release()
                var root: View = it
                while (root.parent !== mainFrame && root.parent is View) root = root.parent as View
                if (root.parent === mainFrame) mainFrame.removeView(root)
                it.getOverlayFrameLayout()?.removeAllViews()
                it.removeAllViews()
            }
            jtbcOnairPlayerView = null

            // Inflated with a null root, so the layout takes its parameters from mainFrame when it
            // is added below.
            val view = LayoutInflater.from(context).inflate(R.layout.view_player_onair, null)
                    .apply {
                        // The layout root must be a FrameLayout. Otherwise the cast throws and the
                        // catch below handles it.
                        with(this as FrameLayout) {
                            jtbcOnairPlayerView = findViewById(R.id.pv_onair_player)
                            val btnBack: ImageButton = findViewById(R.id.ib_player_back)
                            btnBack.setOnClickListener {
                                FirebaseAnalyticsUtil.logEvent("onair_player_app", "btn", "back")
                                controllerCallback?.closePlayerView()
                            }
                            this@JtbcOnairPlayer.btnBack = btnBack

                            val btnPlay: ImageButton = findViewById(R.id.ib_player_play)
                            this@JtbcOnairPlayer.btnPlay = btnPlay
                        }
                    }

            // A player is built only when none exists. The controller callback is attached only on
            // that path.
            if (player == null) {
                initPlayer(playerConfig.nPlayerType, jtbcOnairPlayerView as PlayerView?)
                jtbcOnairPlayerView?.controllerCallback = controllerCallback
            }

            mainFrame.addView(view)

            // Setting the same value again re-runs the setter, so the new view picks up a
            // fullscreen state set earlier.
            if (isFullscreen) isFullscreen = true
        } catch (e: Exception) {
            // Any failure is printed and ignored, so setup can stop partway.
            e.printStackTrace()
        }
    }

    /**
     * 변경된 경로를 갖고 플레이어 새로고침
     * @param url change url
     */
    fun refreshOnairUrl(url: String) {
        // With no playerConfig the url is dropped, but the refresh still runs.
        playerConfig?.url = url
        refreshOnairUrl()
    }

    /**
     * JtbcOnAirPlayerView 접근 함수
     * @return JtbcOnAirPlayerView
     */
    fun getOnairPlayerView(): JtbcOnairPlayerView? {
        return jtbcOnairPlayerView
    }

    /**
     * OnTouchListener 적용하는 함수
     * @param listener 리스너
     */
    fun setOnTouchListener(listener: View.OnTouchListener) {
        jtbcOnairPlayerView?.setOnTouchListener(listener)
    }

    /**
     * AudioFocus 리스너 적용하는 함수
     * @param listener 리스너
     */
    fun setAudioFocusListener(listener: IAudioFocusChangedListener) {
        audioFocusChangedListener = listener
    }

    /**
     * PlayerController 구동 값 변경
     * @param isUse 사용 여부
     */
    fun setUseController(isUse: Boolean) {
        jtbcOnairPlayerView?.let {
            it.useController = isUse
            if (!isUse) it.hideController()
        }
    }

    /**
     * 미니플레이어 구동설정 함수
     * @param isMini mini player
     * @param listener touch listener
     */
    fun setMiniPlayer(isMini: Boolean, listener: View.OnTouchListener) {
        isMiniPlayer = isMini
        jtbcOnairPlayerView?.setMiniTouchListener(listener)
    }

    /**
     * 플레이어 재생 함수
     */
    fun resume() {
        player?.let {
            it.playWhenReady = true
            // The controller stays off while in PiP or while an ad is playing.
            setUseController(!isPip && !it.isPlayingAd)
        }
    }

    /**
     * 플레이어 정지 함수
     */
    fun pause() {
        player?.playWhenReady = false
        jtbcOnairPlayerView?.hideController()
    }

    /**
     * 플레이어 재생 체크 함수
     * @return 재생 여부 (boolean)
     */
    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * 광고 플레이어 재생 체크 함수
     * @return 광고 재생 여부 (boolean)
     */
    fun isPlayingAd(): Boolean {
        // False whenever playback is stopped, even in the middle of an ad.
        return isPlaying() && player?.isPlayingAd == true
    }
}
