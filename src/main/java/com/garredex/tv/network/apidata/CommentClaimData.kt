/*
 * Holds a name and code pair, both defaulting to empty strings.
 */
package com.garredex.tv.network.apidata

data class CommentClaimData(
        val name: String = "",
        val code: String = ""
)
