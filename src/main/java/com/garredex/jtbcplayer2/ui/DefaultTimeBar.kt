package com.garredex.jtbcplayer2.ui

import android.content.Context
import android.util.AttributeSet

/**
 * Time bar of the legacy player: an archive bar takes no scrubbing, and the played part and the
 * scrubber share the skin's colour.
 */
class DefaultTimeBar : androidx.media3.ui.DefaultTimeBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun isArchive(isArchive: Boolean) {
        isEnabled = !isArchive
    }

    fun setSeekbarColor(color: Int) {
        setPlayedColor(color)
        setScrubberColor(color)
    }
}
