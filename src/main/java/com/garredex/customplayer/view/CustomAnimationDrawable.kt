/*
 * Copies each frame and its duration from the given AnimationDrawable, then runs the subclass hook
 * onAnimationStart just before every start.
 */
package com.garredex.customplayer.view

import android.graphics.drawable.AnimationDrawable

abstract class CustomAnimationDrawable(drawable: AnimationDrawable): AnimationDrawable() {
    init {
        for (i in 0 until drawable.numberOfFrames) {
            addFrame(drawable.getFrame(i), drawable.getDuration(i))
        }
    }

    override fun start() {
        onAnimationStart()
        super.start()
    }

    abstract fun onAnimationFinish()

    abstract fun onAnimationStart()
}
