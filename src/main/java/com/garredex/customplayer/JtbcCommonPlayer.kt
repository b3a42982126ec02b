/*
 * Builds and runs a Media3 ExoPlayer inside a PlayerView, with IMA ads and an optional WebVTT
 * subtitle taken from playerConfig. initPlayer creates the ads loader, the player and its
 * listener, links them to the view, then builds a MediaItem from playerConfig and starts playback,
 * so playerConfig must be set before it runs. Ad events toggle the view's controller and the back
 * and play buttons. Player events drive the loading overlay and send errors and audio-focus losses
 * to the callbacks. refreshOnairUrl reloads the same player from the current config without ads,
 * and release tears everything down.
 */
package com.garredex.customplayer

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
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.common.collect.ImmutableList
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.controller.IAudioFocusChangedListener
import com.garredex.customplayer.controller.ICommonControllerCallback
import com.garredex.customplayer.util.PlayerConfig
import com.garredex.customplayer.view.JtbcCommonPlayerView
import java.io.FileNotFoundException

/**
 * 공통 플레이어
 */
open class JtbcCommonPlayer(val context: Context, callback: ICommonControllerCallback) {
    
    /**
     * 플레이어
     */
    var player: Player? = null
    
    
    /**
     * 광고로더
     */
    var adsLoader: ImaAdsLoader? = null
    
    
    /**
     * 플레이어 버튼 등
     */
    var loadingLayout: ConstraintLayout? = null
    var btnBack: ImageButton? = null
    var btnPlay: ImageButton? = null
    
    
    /**
     * 플레이어 리스너
     */
    private val controllerCallback = callback
    var audioFocusChangedListener: IAudioFocusChangedListener? = null
    
    
    /**
     * 재생할 url 외 플레이어 설정값들
     */
    var playerConfig: PlayerConfig? = null
    
    
    /**
     * 플레이어 초기화
     */
    fun initPlayer(playType: Int, view: PlayerView?) {
        // With a null view nothing is created, player and adsLoader stay null, and later calls
        // through ?. do nothing.
        if (view == null) return
        
        // The overlay is looked up in the given view and stays null if that id is absent, which
        // the ?. uses below tolerate.
        loadingLayout = view.findViewById(R.id.v_player_loading)
        
        val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            // The IMA ad UI is requested in Korean.
            this.language = "ko"
        }
        
        adsLoader = ImaAdsLoader.Builder(context)
            .setImaSdkSettings(imaSdkSettings)
            .setAdEventListener(AdEvent.AdEventListener {
                if (it == null) return@AdEventListener
                when (it.type) {
                    AdEvent.AdEventType.LOADED -> {
                        // The controller is hidden while an ad is loaded, and COMPLETED, SKIPPED
                        // and ALL_ADS_COMPLETED turn it back on.
                        view.useController = false
                        
                        val adSystem = it.ad.adSystem
                        val description = it.ad.description
                    }
                    
                    AdEvent.AdEventType.PAUSED -> {
                        FirebaseAnalyticsUtil.logEvent("onair_player_app", "btn", "pause")
                        // btnBack and btnPlay are only read in this class, so these visibility
                        // changes are skipped while they are null.
                        btnBack?.visibility = View.VISIBLE
                        btnPlay?.visibility = View.VISIBLE
                    }
                    
                    AdEvent.AdEventType.RESUMED -> {
                        FirebaseAnalyticsUtil.logEvent("onair_player_app", "btn", "play")
                        btnBack?.visibility = View.GONE
                        btnPlay?.visibility = View.GONE
                    }
                    
                    AdEvent.AdEventType.COMPLETED -> {
                        view.useController = true
                        btnBack?.visibility = View.GONE
                        btnPlay?.visibility = View.GONE
                    }
                    
                    AdEvent.AdEventType.SKIPPED -> {
                        view.useController = true
                    }
                    
                    AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                        view.useController = true
                    }
                    
                    AdEvent.AdEventType.TAPPED -> {
                        // A tap on a playing ad flips playWhenReady, so the same tap pauses or
                        // resumes the ad; taps during content are ignored.
                        if (player!!.isPlayingAd) {
                            player!!.playWhenReady = !player!!.playWhenReady
                        }
                    }
                    
                    else -> {}
                }
            })
            .build()
        try {
            val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
            // The lambda hands over whatever adsLoader holds when media is prepared, and the view
            // serves as the ad overlay, so items carrying an AdsConfiguration get IMA ads.
            val mediaSourceFactory: MediaSource.Factory = DefaultMediaSourceFactory(dataSourceFactory)
                .setLocalAdInsertionComponents({ adsLoader }, view)
            
            // Passing true for audio focus lets ExoPlayer request focus and pause on loss; the
            // listener below relays that pause to audioFocusChangedListener.
            player = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build(), true)
                .build().apply {
                    this.addListener(object : Player.Listener {
                        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                            LoggingUtil.debug(">> playWhenReady = $playWhenReady, reason = $reason")
                            // Only changes caused by audio-focus loss are forwarded, so user or ad
                            // pauses do not reach the listener.
                            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
                                audioFocusChangedListener?.onChanged(playWhenReady)
                            }
                        }
                        override fun onPlaybackStateChanged(playbackState: @Player.State Int) {
                            LoggingUtil.debug(">> playbackState = $playbackState")
                            when (playbackState) {
                                Player.STATE_BUFFERING -> {
                                    // The loading overlay shows only while buffering, and READY,
                                    // IDLE and errors hide it.
                                    loadingLayout?.visibility = View.VISIBLE
                                }
                                
                                Player.STATE_READY -> {
                                    view.controllerHideOnTouch = true
                                    loadingLayout?.visibility = View.GONE
                                }
                                
                                Player.STATE_IDLE -> {
                                    loadingLayout?.visibility = View.GONE
                                }
                                
                                else -> {}
                            }
                        }
                        
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            // The view passed to initPlayer must be a JtbcCommonPlayerView, or the
                            // cast below throws on the first change.
                            LoggingUtil.debug(">> isPlaying = $isPlaying")
                            (view as JtbcCommonPlayerView).isPlaying = isPlaying
                        }
                        
                        override fun onPlayerError(error: PlaybackException) {
                            LoggingUtil.debug(">> errorCode = ${error.errorCode}")
                            loadingLayout?.visibility = View.GONE
                            
                            // Falling behind a live window with playType 0 asks the callback to
                            // rebuild the player view; with any other playType it is only logged
                            // and no error layout is shown.
                            if (error.cause is BehindLiveWindowException) {
                                LoggingUtil.error()
                                if (playType == 0) {
                                    controllerCallback.refreshPlayerView()
                                    return
                                }
                            } else if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) {
                                // A network timeout or connection failure calls
                                // showErrorLayout(true), and every other error calls
                                // showErrorLayout(false).
                                controllerCallback.showErrorLayout(true)
                            } else {
                                controllerCallback.showErrorLayout(false)
                            }
                        }
                    })
                }
            
            // The player is attached to the view and to adsLoader before prepare, because
            // ImaAdsLoader needs its player set before media using it is prepared.
            view.player = player
            
            // adsLoader 와 player 연결.
            adsLoader?.setPlayer(player)
            
            val uri = playerConfig?.caption?.url?.let { Uri.parse(it) }
            // Each URL is parsed only when present, so a missing caption or ad URL yields null and
            // skips its step.
            val adTagUri: Uri? = playerConfig?.adUrl?.let { Uri.parse(it) }
            
            val mediaItem: MediaItem.Builder = MediaItem.Builder().setUri(playerConfig?.url)
            
            // Ads are attached only when adYn is true and adUrl is non-null; adYn true with a null
            // adUrl plays content alone.
            if (playerConfig?.adYn == true && adTagUri != null) {
                mediaItem.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adTagUri).build())
            }
            
            if (uri != null) {
                // The subtitle is a VTT track flagged as default, so it is selected without user
                // action.
                val subtitle = MediaItem.SubtitleConfiguration.Builder(uri)
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage("kr")
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                    .setLabel("kr")
                    .build()
                mediaItem.setSubtitleConfigurations(ImmutableList.of(subtitle))
            }
            
            // 재생
            player?.setMediaItem(mediaItem.build())
            player?.prepare()
            // Playback starts as soon as the player is ready, or the ad plays first when one is
            // configured.
            player?.playWhenReady = true
            
        } catch (e: FileNotFoundException) {
            // These two exceptions are only logged, so the player may already exist without a
            // media item.
            LoggingUtil.error()
            
        } catch (e: ErrnoException) {
            LoggingUtil.error()
        }
    }
    
    
    /**
     * Replaces the current item with one built from playerConfig's url and caption but no ads
     * configuration, then prepares and plays. It does nothing while player is null.
     */
    fun refreshOnairUrl() {
        
        val mediaItem: MediaItem.Builder = MediaItem.Builder().setUri(playerConfig?.url)
        
        // 자막 다시 설정.
        val uri: Uri? = playerConfig?.caption?.url?.let { Uri.parse(it) }
        if (uri != null) {
            val subtitle: MediaItem.SubtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(MimeTypes.TEXT_VTT)
                .setLanguage("kr")
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .setRoleFlags(C.ROLE_FLAG_SUBTITLE)
                .setLabel("kr")
                .build()
            mediaItem.setSubtitleConfigurations(ImmutableList.of(subtitle))
        }
        
        // 재생
        player?.setMediaItem(mediaItem.build())
        player?.prepare()
        player?.playWhenReady = true
        
    }
    
    /**
     * 플레이어 release
     */
    fun release() {
        player?.apply {
            // Playback is paused first, then stopped, detached from its surface and released, in
            // that order.
            if (this.isPlaying) {
                this.playWhenReady = false
            }
            this.stop()
            this.clearVideoSurface()   // Surface 반환.
            this.release()
        }
        // The ads loader is released after the player it was linked to.
        adsLoader?.release()
        
        // Nulling both fields makes later ?. calls no-ops and lets initPlayer build fresh
        // instances.
        player = null
        adsLoader = null
    }
}
