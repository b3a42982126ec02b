/*
 * Playlist start callback taking an index whose invoke does nothing.
 */
package com.garredex.jtbcplayer2

internal object JtbcPlayerViewOnStartPlayPlayList1 : Function1<Int, Unit> {
    override fun invoke(nCurrentIndex: Int) {
    }
}
