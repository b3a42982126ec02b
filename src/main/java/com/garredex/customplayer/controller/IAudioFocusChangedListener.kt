/*
 * Callback reporting whether playback is running after an audio focus change.
 */
package com.garredex.customplayer.controller

interface IAudioFocusChangedListener {
    fun onChanged(isPlaying: Boolean)
}
