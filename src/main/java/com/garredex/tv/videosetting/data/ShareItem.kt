/*
 * Bundles the text, image and link fields for sharing a piece of content. Each field is a
 * nullable, mutable string that starts empty.
 */
package com.garredex.tv.videosetting.data

data class ShareItem(
    var contentURL: String? = "",
    var contentTitle: String? = "",
    var imageUrl: String? = "",
    var contentDescription: String? = "",
    var channelTitle: String? = "",
    var message: String? = "",
    var hashTags: String? = "",
    var programName: String? = "",
    var programTitle: String? = "",
    var iosButtonLink: String? = "",
    var andButtonLink: String? = "",
    var vodFileId: String? = "",
)
