/*
 * Pairs a name with a code, each defaulting to empty.
 */
package com.garredex.tv.comment.data

data class CommentClaimData (
    val name:String = "",
    val code:String = ""
)
