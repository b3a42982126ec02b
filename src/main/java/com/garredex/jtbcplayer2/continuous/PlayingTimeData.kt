/*
 * Holds a playing-time message, VOD file id and time offset, all strings defaulting to empty.
 */
package com.garredex.jtbcplayer2.continuous

data class PlayingTimeData (
    val message : String = "",
    val vodFileId : String = "",
    val timeOffset : String = ""
)
