/*
 * Integer codes for player type, plus an enum of playback error categories. The type codes are 0,
 * 2 and 3, and no constant here uses 1.
 */
package com.garredex.customplayer.util

object PlayerConstants {

    const val PLAYER_TYPE_LIVE = 0
    const val PLAYER_TYPE_VOD = 2
    const val PLAYER_TYPE_CLIP = 3

    enum class PlayerError{
        CONNECTION,
        OVERSEA,
        BLOCK,
        SESSION,
        DELETE,
        PLAYER,
        PLAYER_AVAILABLE,
        VOUCHER_QUALITY,
        VOUCHER_PREVIEW,
        VOUCHER_OPEN,
        PLAYING_TIME,
        UNKNOWN,
        ADULT,
        LOGIN,
        STATUS
    }
}
