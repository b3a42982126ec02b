/*
 * Callbacks for gesture-driven mini-player, orientation and controller changes.
 */
package com.garredex.customplayer.controller

interface IGestureCallback {
    fun onChangeMiniPlayer()
    fun onChangeOrientation(isFullScreen: Boolean)
    fun onUseController()
}
