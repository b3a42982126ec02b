/*
 * Player-error handler that reloads the given player view from the supplied link url, or only logs
 * an error when the url is null or empty.
 */
package com.garredex.jtbcplayer2

import android.text.TextUtils
import com.garredex.commonlib.util.LoggingUtil

internal class JtbcPlayerViewSetPlayer1OnPlayerError1 (
    private val playerView: JtbcPlayerView,
) : Function1<String?, Unit> {
    override fun invoke(linkUrl: String?) {
        if (TextUtils.isEmpty(linkUrl)) {
            LoggingUtil.error()
        } else {
            LoggingUtil.info(">> linkUrl = $linkUrl")
            playerView.refreshPlayer(linkUrl!!)
        }
    }
}
