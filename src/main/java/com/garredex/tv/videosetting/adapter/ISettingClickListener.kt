/*
 * Callback through which both settings adapters report the tapped row's setting.
 */
package com.garredex.tv.videosetting.adapter

import com.garredex.tv.videosetting.data.VideoSettingData

interface ISettingClickListener {
    fun onItemClick(menu: VideoSettingData)
}
