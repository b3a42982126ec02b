/*
 * Callbacks turning player gestures into seeking, controller, and display-mode actions.
 */
package com.garredex.customplayer.controller

interface IGestureListener {
    fun rewind()
    fun fastForward()
    fun onUseController()
    fun onChangeMiniPlayer()
    fun onChangeOrientation(isFullScreen: Boolean)
}
