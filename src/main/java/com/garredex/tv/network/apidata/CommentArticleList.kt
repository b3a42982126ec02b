/*
 * Models one page of comments: a list of comment entries plus paging counters. Every field is a
 * val or has a private setter, and no code in the class assigns new values. Values can therefore
 * only arrive through reflection-based parsing of a response.
 */
package com.garredex.tv.network.apidata

class CommentArticleList {
    class CommentDataList {
        val commentArticleSeq: String
        val parentArticleSeq: String
        val contentId: String
        val status: String
        val regUserId: String
        val regUserName: String
        val regUserType: String
        val regDt: String
        val regDtStr: String
        val depth: Int
        val content: String
        val isClaim: Boolean
        val isBlockWriter: Boolean

        /**
         * These defaults remain for any key missing from the parsed JSON.
         */
        init {
            commentArticleSeq = ""
            parentArticleSeq = ""
            contentId = ""
            status = ""
            regUserId = ""
            regUserName = ""
            regUserType = ""
            regDt = ""
            regDtStr = ""
            depth = 0
            content = ""
            isClaim = false
            isBlockWriter = false
        }
    }

    /**
     * Stays empty when a response carries no entries.
     */
    val data = ArrayList<CommentDataList>()
    var size: Int = 0
        private set
    var page: Int = 0
        private set
    var offset: Int = 0
        private set
    var existNext: Boolean = false
        private set
    var totalCount: Int = 0
        private set
    var totalPage: Int = 0
        private set
}
