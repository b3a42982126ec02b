/*
 * Visibility callback taking an int whose invoke does nothing.
 */
package com.garredex.jtbcplayer2

internal object JtbcPlayerViewOnControllerVisibility1 : Function1<Int, Unit> {
    override fun invoke(nVisibility: Int) {
    }
}
