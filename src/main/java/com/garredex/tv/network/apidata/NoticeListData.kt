/*
 * Value holder for one notice; all four fields have defaults.
 */
package com.garredex.tv.network.apidata

data class NoticeListData(
    val articleId: String = "",
    val title: String = "",
    val content: String = "",
    val regDt: String = "",
)
