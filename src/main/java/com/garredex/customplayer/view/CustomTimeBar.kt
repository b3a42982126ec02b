/*
 * Forwards each position set on the media3 DefaultTimeBar to an optional listener, but stays
 * silent while isMovingScrub is true.
 */
package com.garredex.customplayer.view

import android.content.Context
import android.util.AttributeSet

import androidx.media3.ui.DefaultTimeBar

class CustomTimeBar : DefaultTimeBar {
    var positionChangeListener: OnPositionChangeListener? = null
    /**
     * Set from outside; while true, setPosition still moves the bar but notifies no listener.
     */
    var isMovingScrub = false

    interface OnPositionChangeListener {
        fun onPositionChanged(pos: Long)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setPosition(position: Long) {
        super.setPosition(position)
        if (!isMovingScrub) positionChangeListener?.onPositionChanged(position)
    }
}
