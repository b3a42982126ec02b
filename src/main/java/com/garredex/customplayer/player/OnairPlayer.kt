/*
 * Builds the player view inside a given frame and wires it to the controller callback. Any earlier
 * view is released and emptied, the shared player layout is inflated, and the back and play
 * buttons are bound. The player itself is created only when none exists yet. The back button logs
 * an analytics event with the player type before asking the callback to close the player.
 */
package com.garredex.customplayer.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.customplayer.R
import com.garredex.customplayer.controller.ICommonControllerListener
import com.garredex.customplayer.util.PlayerConfig

class OnairPlayer(context: Context, callback: ICommonControllerListener) : CommonPlayer(context, callback) {
    init {
        controllerCallback = callback
    }

    fun setup(playerConfig: PlayerConfig, mainFrame: FrameLayout) {
        // The back listener below captures the parameter rather than this field, so the player
        // type it logs is fixed for this setup call.
        this.playerConfig = playerConfig

        try {
            @Suppress("SENSELESS_COMPARISON")
            if (commonPlayerView != null) {
                // A repeated setup releases the old player and empties the previous view tree
                // before a fresh layout is inflated.
                release()

                commonPlayerView?.overlayFrameLayout?.removeAllViews()
                commonPlayerView?.removeAllViews()
            }

            commonPlayerView = null

            // Inflated without a parent and attached to mainFrame only after every lookup and
            // listener is set.
            val layout = LayoutInflater.from(context).inflate(R.layout.view_common_player, null) as FrameLayout
            commonPlayerView = layout.findViewById(R.id.pv_onair_player)

            btnBack = layout.findViewById(R.id.ib_player_back)
            btnBack!!.setOnClickListener {
                FirebaseAnalyticsUtil.logEventPlayerBtnAction(playerConfig.nPlayerType, "back")
                controllerCallback.closePlayerView()
            }

            btnPlay = layout.findViewById(R.id.ib_player_play)
            // When a player already exists, this block is skipped: the new view is not wired to it
            // and no loading indicator is shown.
            if (player == null) {
                initPlayer(playerConfig.nPlayerType, commonPlayerView)

                commonPlayerView?.apply {
                    controllerCallback = this@OnairPlayer.controllerCallback
                    playerType = playerConfig.nPlayerType
                    hasPlaylist = playerConfig.hasPlayList

                    this@OnairPlayer.loadingLayout = findViewById(R.id.v_player_loading)
                    this@OnairPlayer.loadingLayout?.visibility = View.VISIBLE
                }
            }

            mainFrame.addView(layout)

            if (isFullscreen) {
                isFullscreen = true
            }
        } catch (e: Exception) {
            // Any failure, including a missing back button hitting the non-null assertion, is only
            // printed, and setup returns normally.
            e.printStackTrace()
        }
    }
}
