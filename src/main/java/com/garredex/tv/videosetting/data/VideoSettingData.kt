/*
 * Pairs a setting's title with its current value; both fields are mutable.
 */
package com.garredex.tv.videosetting.data

data class VideoSettingData(
    var title: String = "",
    var value: String = "",
)
