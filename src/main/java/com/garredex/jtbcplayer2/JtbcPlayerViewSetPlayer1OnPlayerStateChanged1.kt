/*
 * Handler that seeks the given player to a saved position given in seconds; a value of 0 or less
 * leaves the position unchanged.
 */
package com.garredex.jtbcplayer2

import androidx.media3.common.Player
import com.garredex.commonlib.util.LoggingUtil

internal class JtbcPlayerViewSetPlayer1OnPlayerStateChanged1 (
    private val player: Player,
) : Function1<Int, Unit> {
    override fun invoke(nSavePoint: Int) {
        LoggingUtil.info(">> nSavePoint = $nSavePoint")

        if (nSavePoint > 0) {
            // For example 90 becomes 90000 ms; the multiply is done in Long, so large second
            // values cannot overflow Int.
            player.seekTo(nSavePoint * 1000L) // sec to msec
        }
    }
}
