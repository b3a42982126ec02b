package com.garredex.customplayer.util

/**
 * Player type codes as plain Ints; stored values depend on these numbers.
 */
object Constants {
    const val PLAYER_TYPE_LIVE = 0 //라이브
    const val PLAYER_TYPE_VOD = 1 //본방 다시보기
    const val PLAYER_TYPE_CLIP = 2 //클립다시보기
}
