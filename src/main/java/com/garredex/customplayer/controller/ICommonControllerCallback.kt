/*
 * Host-screen callbacks that the player hands to its view, for closing and for mode changes.
 */
package com.garredex.customplayer.controller

interface ICommonControllerCallback {
    /**
     * Fired by the onair back button after logging the back event.
     */
    fun closePlayerView()
    fun refreshPlayerView()
    fun showErrorLayout(isNetwork: Boolean)
    fun showSettingLayout()
    fun changeOrientation(isFullScreen: Boolean)
    fun changePipMode()
    fun changeMiniMode(isFullScreen: Boolean)
    fun changeMiniToDefault()
}
