/*
 * Rewind seek icon animation: starting it shows the VOD player's rewind row and hides the
 * fast-forward row, and finishing does nothing. The drawable must be an AnimationDrawable.
 */
package com.garredex.customplayer.player

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.garredex.customplayer.view.CustomAnimationDrawable

class RewindAnimation(private val vodPlayer: VodPlayer, drawable: Drawable?) : CustomAnimationDrawable(drawable as AnimationDrawable) {
    override fun onAnimationFinish() {
    }

    override fun onAnimationStart() {
        vodPlayer.llRewind?.visibility = View.VISIBLE
        vodPlayer.llFastForward?.visibility = View.INVISIBLE
    }
}
