/*
 * Callbacks for video-on-demand playback end, episode navigation, and saved-position display.
 */
package com.garredex.customplayer.controller

interface IVodControllerListener {
    fun playEnded()
    fun playNext()
    fun playPrev()
    fun showSavedPositionView(pos: Long)
}
