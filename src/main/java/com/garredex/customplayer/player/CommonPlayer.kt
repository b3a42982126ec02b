/*
 * Wraps a Media3 ExoPlayer with an IMA ads loader and drives a custom player view through one
 * player's lifetime. initPlayer builds the ads loader, the player, its listeners and the first
 * media item. The listeners send errors to controllerCallback, send end-of-playback to
 * vodCallback, and start or skip the saved-position flow through PlayingTimeUtil. The state
 * properties push their values into commonPlayerView, which the caller sets apart from the view
 * passed to initPlayer; while it is null those setters only store the value. Caption changes and
 * URL refreshes rebuild and re-prepare the media item, and release tears everything down and nulls
 * player and adsLoader.
 */
package com.garredex.customplayer.player

import android.content.Context
import android.net.Uri
import android.system.ErrnoException
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.common.collect.ImmutableList
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.CommonPlayerView
import com.garredex.customplayer.controller.IAudioFocusChangedListener
import com.garredex.customplayer.controller.ICommonControllerListener
import com.garredex.customplayer.controller.IVodControllerListener
import com.garredex.customplayer.playingtime.PlayingTimeUtil
import com.garredex.customplayer.util.AdvertiseUtil
import com.garredex.customplayer.util.PlayerConfig
import com.garredex.customplayer.util.PlayerConstants
import java.io.FileNotFoundException

/**
 * Holds one player at a time: player and adsLoader are set by initPlayer and cleared by release,
 * and every player access goes through a null-safe call except the ad TAPPED handler.
 */
open class CommonPlayer {
    val context: Context
    var player: Player? = null
    var commonPlayerView: CommonPlayerView? = null
    var adsLoader: ImaAdsLoader? = null
    var controllerLayout: ConstraintLayout? = null
    var loadingLayout: ConstraintLayout? = null
    var seekLayout: ConstraintLayout? = null
    var btnBack: ImageButton? = null
    var btnPlay: ImageButton? = null
    private var isUseCaption = false
    /**
     * Receives every isPlaying change from the player listener, before the view's own flag is
     * updated.
     */
    @JvmField
    var isPlayingCallBack: (Boolean) -> Unit = {}
    var audioFocusChangedListener: IAudioFocusChangedListener? = null
    /**
     * The getter reads the live player and returns 0 when there is no player or the position is
     * not positive, so the stored field is never returned; the setter seeks the current player, if
     * any.
     */
    var curPosition: Long = 0L
        get() {
            player?.let {
                if (it.currentPosition > 0) {
                    return it.currentPosition
                }
            }
            return 0L
        }
        set(position) {
            player?.let {
                it.seekTo(position)
            }
            field = position
        }
    /**
     * Pitch stays at 1.0 while speed changes; a speed set before initPlayer is applied when the
     * player is built, except for playType 0, which always starts at 1.0.
     */
    var curSpeed: Float = 1.0f
        set(speed) {
            player?.let {
                it.playbackParameters = PlaybackParameters(speed, 1.0f)
            }
            field = speed
        }
    var playerConfig: PlayerConfig? = null

    /**
     * Only when a view is attached: entering PiP turns the controller off, leaving it turns it
     * back on, and playback resumes either way; setUseController does nothing while isDuringAnim
     * is true.
     */
    var isPip: Boolean = false
        set(value) {
            commonPlayerView?.let {
                it.isPip = value
                setUseController(!value)
                player?.playWhenReady = true
            }
            field = value
        }

    /**
     * True pins the controller on screen and blocks setUseController until it is set back to
     * false.
     */
    var isDuringAnim: Boolean = false
        set(value) {
            setControllerAlwaysOff(value)
            field = value
        }
    
    var isFullscreen: Boolean = false
        set(value) {
            commonPlayerView?.isFullscreen = value
            field = value
        }

    /**
     * The second argument is true only when playerConfig exists and its nPlayerType is 0.
     */
    var isMiniPlayer: Boolean = false
        set(value) {
            commonPlayerView?.let {
                it.isMiniPlayer = value
                it.setMiniPlayerController(value, (playerConfig?.nPlayerType) == 0)
            }
            field = value
        }

    /**
     * Required in both constructors; playback errors and the live-window refresh go through it.
     */
    var controllerCallback: ICommonControllerListener

    var vodCallback: IVodControllerListener? = null

    constructor(context: Context, callback: ICommonControllerListener) {
        this.context = context
        this.controllerCallback = callback
    }

    /**
     * Only this constructor sets vodCallback, which the end-of-playback and saved-position paths
     * need.
     */
    constructor(context: Context, callback: ICommonControllerListener, vod: IVodControllerListener) {
        this.context = context
        this.controllerCallback = callback
        this.vodCallback = vod
    }

    /**
     * Does nothing when view is null; the listeners cast view to CommonPlayerView, so callers are
     * expected to pass that subtype, and playerConfig must be set first because it supplies the
     * URL, ad, caption and saved-time settings.
     */
    fun initPlayer(playType: Int, view: PlayerView?, isSavedTime: Boolean = false) {
        view?.let {
            val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
            imaSdkSettings.language = "ko"
            // The ad listener hides the controller while an ad runs and restores it on COMPLETED,
            // ALL_ADS_COMPLETED or SKIPPED, logs progress at each quarter, and shows the back and
            // play buttons only while an ad is paused.
            adsLoader = ImaAdsLoader
                .Builder(context)
                .setImaSdkSettings(imaSdkSettings)
                .setAdEventListener {
                    when (it.type) {
                        AdEvent.AdEventType.LOADED -> {
                            view.useController = false
                            val vastAdsText = it.ad.adSystem + it.ad.description
                        }
                        AdEvent.AdEventType.STARTED -> {
                            AdvertiseUtil.postSmrMediaLog("0", it)
                        }
                        AdEvent.AdEventType.FIRST_QUARTILE -> {
                            AdvertiseUtil.postSmrMediaLog("1/4", it)
                        }
                        AdEvent.AdEventType.MIDPOINT -> {
                            AdvertiseUtil.postSmrMediaLog("2/4", it)
                        }
                        AdEvent.AdEventType.THIRD_QUARTILE -> {
                            AdvertiseUtil.postSmrMediaLog("3/4", it)
                        }
                        AdEvent.AdEventType.COMPLETED -> {
                            AdvertiseUtil.postSmrMediaLog("4/4", it)
                            view.useController = true
                            btnBack?.visibility = View.GONE
                            btnPlay?.visibility = View.GONE
                            // The loader is detached and released only when no ad is playing and
                            // no ad index is set, so a completed ad inside a pod does not tear it
                            // down; release later calls release on it again only if adsLoader is
                            // still set.
                            if (player?.isPlayingAd == false && player?.currentAdIndexInAdGroup == C.INDEX_UNSET) {
                                adsLoader?.setPlayer(null)
                                adsLoader?.release()
                            }
                        }
                        // A tap during an ad toggles playWhenReady, so it pauses a playing ad or
                        // resumes a paused one.
                        AdEvent.AdEventType.TAPPED -> {
                            if (player!!.isPlayingAd) {
                                val isPlaying = player!!.playWhenReady
                                player!!.playWhenReady = !isPlaying
                            }
                        }
                        AdEvent.AdEventType.PAUSED -> {
                            FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerConfig?.nPlayerType?: 0, "pause")
                            btnBack?.visibility = View.VISIBLE
                            btnPlay?.visibility = View.VISIBLE
                        }
                        AdEvent.AdEventType.RESUMED -> {
                            FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerConfig?.nPlayerType?: 0, "play")
                            btnBack?.visibility = View.GONE
                            btnPlay?.visibility = View.GONE
                        }
                        AdEvent.AdEventType.ALL_ADS_COMPLETED, AdEvent.AdEventType.SKIPPED -> {
                            view.useController = true
                        }
                        else -> {}
                    }

                }.build()
            try {
                val dataSourceFactory = DefaultDataSource.Factory(context)
                // The ads provider lambda reads the adsLoader field each time it is called rather
                // than capturing the loader built above.
                val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory).setLocalAdInsertionComponents({ it -> adsLoader }, view)
                // Passing true with the audio attributes makes the player manage audio focus
                // itself, which is what produces the audio-focus-loss reason handled in
                // onPlayWhenReadyChanged.
                val playerBuilder = ExoPlayer.Builder(context)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setSeekForwardIncrementMs( 10 * 1000L) // 10 sec
                    .setSeekBackIncrementMs( 10 * 1000L) // 10 sec
                    .setAudioAttributes(AudioAttributes.Builder().setContentType( C.AUDIO_CONTENT_TYPE_MOVIE).setUsage( C.USAGE_MEDIA).build(), true)
                val exoPlayer = playerBuilder.build()
                exoPlayer.playbackParameters = PlaybackParameters(if (playType == 0) 1.0f else this.curSpeed, 1.0f)
                exoPlayer.addListener(object : Player.Listener {

                    override fun onPlayerError(error: PlaybackException) {
                        LoggingUtil.debug(">> errorCode = ${error.errorCode}")

                        loadingLayout?.visibility = View.GONE

                        // Falling behind the live window is not shown as an error; for playType 0
                        // the controller is asked to refresh the player view, and for other types
                        // nothing further happens.
                        if (error.cause is BehindLiveWindowException) {
                            LoggingUtil.error()
                            if (playType == 0) {
                                controllerCallback.refreshPlayerView()
                            }
                        } else {
                            // Connection failures and timeouts map to SESSION, a bad HTTP status
                            // to PLAYER_AVAILABLE, and every other code to PLAYER.
                            when (error.errorCode) {
                                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                                    controllerCallback.showErrorLayout(PlayerConstants.PlayerError.SESSION)
                                }
                                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                                    controllerCallback.showErrorLayout(PlayerConstants.PlayerError.PLAYER_AVAILABLE)
                                }
                                else -> {
                                    controllerCallback.showErrorLayout(PlayerConstants.PlayerError.PLAYER)
                                }
                            }
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        LoggingUtil.debug(">> playbackState = ${playbackState}")
                        when (playbackState) {
                            // Any ready state hides the loading layout; the saved-time lookup runs
                            // only for playType other than 0.
                            Player.STATE_READY -> {
                                loadingLayout?.visibility = View.GONE
                                if (playType != 0) {
                                    checkPlayingTime { time ->
                                        if (time < 0 || player !== exoPlayer) return@checkPlayingTime
                                        // An answer that comes after this player was released is dropped.
                                        // The resume prompt appears only for a nonzero saved time
                                        // when the caller asked for it. Otherwise recording starts
                                        // from the returned time. STATE_READY fires again after
                                        // seeks and rebuffering, and the running-timer check in
                                        // checkPlayingTime then yields -1, so the timer is not
                                        // started twice.
                                        if (time != 0L && isSavedTime) {
                                            vodCallback?.showSavedPositionView(time)
                                        } else {
                                            playerConfig?.let {
                                                PlayingTimeUtil.startRecordTimer(it.strBaseUrl, it.strVodId, time, exoPlayer)
                                            }
                                        }
                                    }
                                }
                            }
                            // For playType other than 0 the saved position is reset on the server
                            // side and the view is marked ended before vodCallback hears about it;
                            // with no playerConfig only playEnded runs.
                            Player.STATE_ENDED -> {
                                if (playType != 0) {
                                    playerConfig?.let {
                                        PlayingTimeUtil.resetPlayingTime(it.strBaseUrl, it.strVodId)
                                        (view as CommonPlayerView).setPlayerEnded()
                                    }

                                    vodCallback?.playEnded()
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    // While the view is in replay mode its isPlaying flag is left unchanged,
                    // though the callback still fires.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        isPlayingCallBack(isPlaying)
                        LoggingUtil.debug(">> isPlaying = $isPlaying")
                        (view as CommonPlayerView).let {
                            if (!it.isReplay) {
                                it.isPlaying = isPlaying
                            }
                        }
                    }

                    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                        // Other reasons are only logged; only audio-focus loss reaches
                        // audioFocusChangedListener.
                        LoggingUtil.debug(">> playWhenReady = $playWhenReady, reason = ${reason}")

                        // 오디오 포커스를 잃어 재생 상태가 바뀐 경우 알림
                        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
                            audioFocusChangedListener?.onChanged(playWhenReady)
                        }
                    }
                })
                // The field is assigned before the listeners can fire, so the player !== exoPlayer
                // check in the ready handler compares against this instance.
                player = exoPlayer
                view.setPlayer(player)
                // The ads loader gets the player here, before prepare is called below, which
                // ImaAdsLoader requires.
                adsLoader?.setPlayer(player)
                // With no caption URL this parses an empty string; the subtitle is attached only
                // when the caption is enabled below.
                val uri = Uri.parse(playerConfig?.caption?.url?: "")
                val uriAd = Uri.parse(playerConfig?.adUrl)
                val mediaItemBuilder = MediaItem.Builder()
                    .setUri(playerConfig?.url)
                // The ad tag is attached only when adYn is true; refreshOnairUrl and
                // changedCaption build items without it.
                if (playerConfig?.adYn == true) {
                    var adBuilder = MediaItem.AdsConfiguration.Builder(uriAd).build()
                    mediaItemBuilder.setAdsConfiguration(adBuilder)
                }

                playerConfig?.apply {
                    playerConfig?.caption?.let {
                        // A sidecar WebVTT track is added only when the language is not OFF and
                        // isUse is true, with the lowercased language used as both language and
                        // label.
                        if (it.language != "OFF" && it.isUse) {
                                val subtitle = MediaItem.SubtitleConfiguration.Builder(uri)
                                    .setMimeType(MimeTypes.TEXT_VTT)
                                    .setLanguage(it.language.lowercase())
                                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                                    .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                                    .setLabel(it.language.lowercase())
                                    .build()
                                mediaItemBuilder.setSubtitleConfigurations(ImmutableList.of(subtitle))
                        }
                        // Visibility follows only the language: for example language EN with isUse
                        // false adds no track but still shows the subtitle view.
                        setUseCaption(it.language != "OFF")
                    }
                }
                val mediaItem = mediaItemBuilder.build()
                // Playback starts as soon as the item is prepared.
                player?.apply {
                    setMediaItem(mediaItem)
                    prepare()
                    playWhenReady = true
                }
            } catch (e: FileNotFoundException) {
                // Both caught errors are only logged; player stays assigned, so later calls still
                // reach it.
                LoggingUtil.error()
            } catch (e: ErrnoException) {
                LoggingUtil.error()
            }
        }
    }

    fun setOnTouchListener(listener: View.OnTouchListener) {
        commonPlayerView?.let {
            it.setOnTouchListener(listener)
        }
    }

    /**
     * Stores the new URL in playerConfig and replaces the media item; setMediaItem resets the
     * position by default, so playback restarts from the item's start with no ads.
     */
    fun refreshOnairUrl(url: String) {
        playerConfig?.url = url
        // Create a media item and set the URI.
        val playerBuilder = MediaItem.Builder()
            .setUri(playerConfig?.url)
        // Caption handling matches initPlayer, except the URI is parsed straight from caption.url
        // and the block is skipped when caption is null.
        playerConfig?.let {
            it.caption?.let { caption ->
                val uri = Uri.parse(caption.url)
                if (caption.language != "OFF" && caption.isUse) {
                    val subTitle = MediaItem.SubtitleConfiguration.Builder(uri)
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setLanguage(caption.language.lowercase())
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                        .setLabel(caption.language.lowercase())
                        .build()
                    playerBuilder.setSubtitleConfigurations(ImmutableList.of(subTitle))
                }
                setUseCaption(caption.language != "OFF")
            }
        }
        var mediaItem = playerBuilder.build()
        // With no player the new URL is still saved in playerConfig and used by the next
        // initPlayer.
        player?.apply {
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
        }
    }

    // 컨트롤러 활성화 강제 (show/hide)
    private fun setControllerAlwaysOff(isOff: Boolean) {
        commonPlayerView?.let {
            if (isOff) {
                it.controllerShowTimeoutMs = 0
                it.controllerHideOnTouch = false
                it.showController()
            } else {
                it.controllerShowTimeoutMs = 5000
                it.controllerHideOnTouch = true
            }
        }
    }

    /**
     * Ignored while isDuringAnim is true, so an animation cannot lose its pinned controller;
     * turning use off also hides any visible controller at once.
     */
    fun setUseController(isUse: Boolean) {
        if (!isDuringAnim) {
            commonPlayerView?.let {
                it.useController = isUse
                if (!isUse) {
                    it.hideController()
                }
            }
        }
    }

    /**
     * The caption is stored even when there is no player; only an enabled caption rebuilds the
     * media item.
     */
    fun changedCaption(caption: PlayerConfig.Caption) {
        playerConfig?.caption = caption
        if (caption.language != "OFF" && caption.isUse) {
            // The position is captured before setMediaItem resets it, so the later seek returns to
            // it; for example at 95000 ms playback resumes at 95000 ms with the new subtitle
            // track.
            var curTime: Long = player?.currentPosition?: 0
            var uri = Uri.parse(caption.url)
            // Create a media item and set the URI.
            var playerBuilder = MediaItem.Builder()
                .setUri(playerConfig?.url)
            val subTitle = MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(MimeTypes.TEXT_VTT)
                .setLanguage(caption.language.lowercase())
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                .setLabel(caption.language.lowercase())
                .build()
            playerBuilder.setSubtitleConfigurations(ImmutableList.of(subTitle))
            var mediaItem = playerBuilder.build()
            setUseCaption(caption.language != "OFF")
            player?.apply {
                setMediaItem(mediaItem)
                prepare()
                playWhenReady = true
                seekTo(curTime)
            }
        } else {
            // Only the subtitle view is hidden; the track already in the media item stays loaded.
            setUseCaption(false)
        }
    }

    /**
     * isUseCaption records the last requested value even when no view is attached to show or hide.
     */
    private fun setUseCaption(value: Boolean) {
        commonPlayerView?.let {
            if (value) {
                it.subtitleView?.visibility = View.VISIBLE
            } else {
                it.subtitleView?.visibility = View.GONE
            }
        }
        isUseCaption = value
    }

    /**
     * Answers through onFoundTime, either at once with -1 or later with the server's saved time;
     * when playerConfig is null and no condition is met, the callback is never called.
     */
    private fun checkPlayingTime(onFoundTime: ((Long) -> Unit)) {
        // 회원X 일 경우 -1리턴
        if (playerConfig?.isLogin == false
                // 재생 시간이 8분 미만이면 -1을 리턴한다.
                || player?.duration != null && player?.duration!! < 480000L
                // 기록 타이머가 이미 동작 중이면 서버로 중복 재생시간체크 X, 이어보기 X
                || PlayingTimeUtil.timeRecordTimer != null) {
            // An unknown duration reports C.TIME_UNSET, a negative value, so it also lands here,
            // as does a 479000 ms video.
            onFoundTime(-1L)
        } else {
            // The server time is forwarded unchanged, so the ready handler decides between the
            // resume prompt and starting the record timer.
            playerConfig?.let {
                PlayingTimeUtil.requestGetPlayingTime(it.strBaseUrl, it.strVodId, onFoundTime = {
                    onFoundTime(it)
                })
            }
        }
    }

    fun setAudioFocusListener(listener: IAudioFocusChangedListener) {
        audioFocusChangedListener = listener
    }

    fun setMiniPlayer(isMiniPlayer: Boolean, listener: View.OnTouchListener) {
        this.isMiniPlayer = isMiniPlayer
        commonPlayerView?.setMiniTouchListener(listener)
    }

    /**
     * Keeps playerConfig and the view in step; either assignment is skipped when its target is
     * null.
     */
    fun setPlayList(hasPlaylist: Boolean) {
        playerConfig?.hasPlayList = hasPlaylist
        commonPlayerView?.hasPlaylist = hasPlaylist
    }

    /**
     * False when there is no player.
     */
    fun isPlaying(): Boolean {
        return player?.let {
            it.isPlaying
        }?: run {
            false
        }
    }

    /**
     * True only while an ad is actually playing, so a paused or buffering ad returns false here.
     */
    fun isPlayingAd(): Boolean {
        if (isPlaying()) {
            return player?.let {
                it.isPlayingAd
            }?: run {
                false
            }
        }
        return false
    }

    /**
     * Checks only that a view is attached; a player may be absent, for example after release.
     */
    fun isPlayerCreated(): Boolean = commonPlayerView != null

    /**
     * False with no player, so after release this reports not ended.
     */
    fun isEnded(): Boolean {
        return player?.let {
            it.playbackState == Player.STATE_ENDED
        }?: run {
            false
        }
    }

    fun resume() {
        player?.apply {
            playWhenReady = true
            // The controller is re-enabled only outside PiP and when no ad is playing, paused or
            // buffering ones included.
            setUseController(!isPip && !isPlayingAd)
        }
    }

    fun pause() {
        player?.apply {
            playWhenReady = false
        }
        commonPlayerView?.hideController()
    }

    /**
     * The record timer is stopped here as well, so a later player's ready event is not blocked by
     * the running-timer check.
     */
    fun release() {
        commonPlayerView?.hideController()
        player?.apply {
            // The player is paused, then stopped; the surface is cleared before the release.
            if (isPlaying) {
                playWhenReady = false
            }
            stop()
            clearVideoSurface()
            release()
        }
        PlayingTimeUtil.stopRecordTimer()
        adsLoader?.release()
        // Nulling player makes every later call a no-op until initPlayer runs again, and makes
        // pending saved-time answers for the old player fail the identity check.
        player = null
        adsLoader = null
    }

    /**
     * Each flag is written separately and skipped when no view is attached.
     */
    fun setIndex(hasPlaylist: Boolean, isFirst: Boolean, isLast: Boolean) {
        commonPlayerView?.hasPlaylist = hasPlaylist
        commonPlayerView?.isFirstIndex = isFirst
        commonPlayerView?.isLastIndex = isLast
    }

    // NPE 회피를 위해 값을 조건내에서 체크함.
    fun setIsReplayFalse() {
        commonPlayerView?.isReplay = false
    }

    /**
     * Unlike resume, this changes only playWhenReady and leaves the controller untouched.
     */
    fun playWhenReady(value: Boolean) {
        player?.apply {
            playWhenReady = value
        }
    }
}
