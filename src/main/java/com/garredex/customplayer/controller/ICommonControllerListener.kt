/*
 * Callbacks through which a player controller asks its host to switch between mini and full-screen
 * modes, close or refresh the view, and show the error, episode or setting layouts.
 */
package com.garredex.customplayer.controller

import com.garredex.customplayer.util.PlayerConstants

interface ICommonControllerListener {
    fun changeMiniMode(isFullScreen: Boolean)
    fun changeOrientation(isFullScreen: Boolean)

    fun closePlayerView()
    fun refreshPlayerView()
    fun showErrorLayout(error: PlayerConstants.PlayerError)

    fun showEpisodeLayout()
    fun showSettingLayout()
    fun changeMiniToDefault()
}
