/*
 * Holds the settings for one playback: media and caption URLs, ad URL and flag, image, title, VOD
 * id, player type, login, preview and playlist state, and color.
 */
package com.garredex.customplayer.util

data class PlayerConfig(
    var url: String = "",
    var caption: Caption,
    val adUrl: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val strBaseUrl: String = "",
    val strVodId: String = "",
    val nPlayerType: Int = 0,
    val isLogin: Boolean = false,
    val isPreView: Boolean = false,
    val adYn: Boolean = false,
    var hasPlayList: Boolean = false,
    val color: String = "",
) {
    /**
     * Subtitle track settings; isUse switches the track on.
     */
    data class Caption(
        val isUse: Boolean = false,
        val url: String = "",
        val language: String = ""
    )
}
