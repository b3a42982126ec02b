/*
 * Actions a settings menu reports back: close, caption toggle, share.
 */
package com.garredex.tv.videosetting

import android.content.Context

interface IVideoSettingCallback {
    fun onClose()
    fun onCaption()
    fun onShare(context: Context?)
}
