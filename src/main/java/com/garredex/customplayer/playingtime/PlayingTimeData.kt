package com.garredex.customplayer.playingtime

/**
 * 연속재생용 데이터
 */
data class PlayingTimeData (
    val message: String = "",

    /* vodId */
    val vodFileId: String = "",

    /* 구간정보 */
    val timeOffset: String = ""
)
