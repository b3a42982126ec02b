/*
 * Keeps the comment list for one content id and runs every comment action against the board API.
 * fetchCommentList works out a path segment from the id and remembers both values. A request with
 * no cursor replaces the list, with top-fixed items placed first. A request with a cursor appends
 * the next page. Post, claim, block, delete and recommend report through apiResponse, then either
 * refetch or emit the changed item through updateSeq. Refresh, paging and posting reuse the
 * remembered id, so a fetch must run first.
 */
package com.garredex.tv.comment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.comment.data.CommentClaimData
import com.garredex.tv.comment.data.CommentData
import com.garredex.tv.comment.data.CommentData.CommentItem
import com.garredex.tv.comment.data.CommentData.RecommendData
import com.garredex.tv.network.retrofit.BbsApiRetrofitClient
import com.garredex.tv.network.retrofit.BbsApiRetrofitClient.ResponseJsonElement
import kotlinx.coroutines.launch
import kotlin.math.max

class CommentViewModel: ViewModel() {
    /**
     * Largest number of top-fixed items seen so far. After a block or unblock it is subtracted
     * from the list size so the refetch asks only for regular items.
     */
    private var countTopFixed = 0
    private val _commentList = MutableLiveData<ArrayList<CommentItem>?>()
    val commentList: MutableLiveData<ArrayList<CommentItem>?> = _commentList

    private val _showKeyboard = MutableLiveData(false)
    val showKeyboard: MutableLiveData<Boolean> = _showKeyboard

    private val _isEmptyList = MutableLiveData(false)
    val isEmptyList: MutableLiveData<Boolean> = _isEmptyList

    private val _showLogin = MutableLiveData(false)
    val showLogin: MutableLiveData<Boolean> = _showLogin

    private val _showSetting = MutableLiveData<String>()
    val showSetting: MutableLiveData<String> = _showSetting

    /**
     * Set from each response, and set to an empty string when the path segment is empty. A
     * non-empty value other than GENERAL makes the list show as empty.
     */
    var commentType = CONST_COMMENT_TYPE_GENERAL

    private val _apiResponse = MutableLiveData<ApiResult<Any>>()
    val apiResponse: MutableLiveData<ApiResult<Any>> = _apiResponse

    //리스트의 다음페이지 존재여부
    var existNext = true

    private val _isRefresh = MutableLiveData(false)
    val isRefresh: MutableLiveData<Boolean> = _isRefresh

    /**
     * Filled by fetchCommentList and reused by refresh, paging and posting.
     */
    private var contentDiv = ""
    private var contentId = ""

    /**
     * Emits the single item that was changed in place, or null when no item with that seq is in
     * the list.
     */
    private val _updateSeq = MutableLiveData<CommentItem>()
    val updateSeq: MutableLiveData<CommentItem> = _updateSeq

    fun showKeyboard(b: Boolean)
    {
        _showKeyboard.value = b
    }

    fun showLogin(b: Boolean)
    {
        _showLogin.value = b
    }

    fun showSetting(seq: String)
    {
        _showSetting.value = seq
    }

    fun fetchCommentList(id: String, seq: String?, size: Int = CONST_COMMENT_SIZE) {

        // An empty id sends no request and reports an error with isLogin false and an empty
        // message.
        if (id.isEmpty()) {
            _apiResponse.value = ApiResult.Error(Pair(false, ""))
            return
        }

        viewModelScope.launch {
            contentDiv = getContentDiv(id)
            contentId = id
            BbsApiRetrofitClient.requestCommentList(contentDiv, id, seq, size, object : BbsApiRetrofitClient.ResponseCommentList {
                override fun success(comment: CommentData?) {

                    comment?.let {
                        existNext = it.commentArticleList?.existNext ?: false
                        commentType = if (contentDiv.isEmpty()) "" else it.type
                        val commentList = it.commentArticleList?.data
                        val topfixedList = it.topFixList

                        // Uses max, so the count never drops within this view model even when a
                        // page comes back with fewer top-fixed items.
                        countTopFixed = max(countTopFixed, topfixedList.size)

                        // When this branch is taken, the current list is left as it is and only
                        // the empty flag is raised.
                        if (((commentList?.size == 0) && topfixedList.size == 0) ||
                            (commentType.isNotEmpty() && commentType != CONST_COMMENT_TYPE_GENERAL)){
                            _isEmptyList.value = true
                        } else {
                            // A null or empty seq means the first page, so the list is replaced.
                            // Otherwise only the page's regular data is appended, and top-fixed
                            // items are not added again.
                            if (seq.isNullOrEmpty()) {
                                _isRefresh.value = true
                                _commentList.value = mergeList(commentList, topfixedList)

                            } else {
                                _isRefresh.value = false
                                // If no list exists yet, the appended page is dropped.
                                _commentList.value?.let { list ->
                                    list.addAll(it.commentArticleList?.data ?: emptyList())
                                    // Assigns the same mutated list again so that observers are
                                    // notified.
                                    _commentList.value = list
                                }
                            }
                        }
                    }
                }

                override fun fail(isLogin: Boolean, msg: String) {
                    _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
                }

            })
        }
    }

    fun refreshCommentList(){
        fetchCommentList(contentId, null, CONST_COMMENT_SIZE)
    }

    /**
     * Does nothing once the last response reported no next page.
     */
    fun addCommentList(){
        if (existNext){
            fetchCommentList(contentId, getPrevSeq(), CONST_COMMENT_SIZE)
        }
    }

    /**
     * The seq of the last item in the list is the paging cursor. The result is an empty string
     * when there is no list or the item has no seq.
     */
    private fun getPrevSeq(): String {

        commentList.value?.let {
            return it[it.size -1].commentArticleSeq ?: ""
        }

        return ""
    }

    fun postComment(comment: String) {

        LoggingUtil.debug()

        viewModelScope.launch {
            val body = hashMapOf<String, Any?>()
            body["content"] = comment

            // The body is {"content": comment}. On success the first page is reloaded, so the new
            // comment appears.
            BbsApiRetrofitClient.requestPostComment(contentDiv, contentId, Gson().toJsonTree(body).asJsonObject, object : ResponseJsonElement {
                override fun success(data: JsonElement?, msg: String) {
                    refreshCommentList()
                }

                override fun fail(isLogin: Boolean, msg: String) {
                    _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
                }

            })
        }
    }

    /**
     * Claim reasons go to the callback rather than to LiveData. Only failures reach apiResponse.
     */
    fun claimType(onItemChanged: (ArrayList<CommentClaimData>) -> Unit) {

        LoggingUtil.debug()

        BbsApiRetrofitClient.requestClaimType(object : BbsApiRetrofitClient.ResponseClaimList {
            override fun success(data: ArrayList<CommentClaimData>) {
                onItemChanged(data)
            }

            override fun fail(isLogin: Boolean, msg: String) {
                _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
            }
        })
    }

    fun claimComment(seq: String, reason: CommentClaimData, detail: String) {
        LoggingUtil.debug(">> 신고 = $seq")
        // Sends the reason's code and name together with the user's free-text detail.
        val body = hashMapOf<String, Any?>()
        body["claimReasonType"] = reason.code
        body["claimReason"] = reason.name
        body["claimComment"] = detail

        BbsApiRetrofitClient.requestClaimComment(seq, Gson().toJsonTree(body).asJsonObject, object : ResponseJsonElement {
            override fun success(data: JsonElement?, msg: String) {
                // Marks the local item as claimed instead of refetching, then publishes it.
                _updateSeq.value = _commentList.value?.find { it.commentArticleSeq == seq }?.apply {
                    claim()
                }
                // On success the pair holds an action label and the server message, while on error
                // it holds the login flag and the message.
                _apiResponse.value = ApiResult.Success(Pair("신고", msg))
            }

            override fun fail(isLogin: Boolean, msg: String) {
                _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
            }
        })
    }

    fun blockUser(seq: String) {
        LoggingUtil.debug(">> 차단 = $seq")
        BbsApiRetrofitClient.requestBlockUser(seq, object : ResponseJsonElement {
            override fun success(data: JsonElement?, msg: String) {
                _apiResponse.value = ApiResult.Success(Pair("차단", msg))
                // Reloads from the first page with a size equal to the regular items currently
                // held. For example, 23 items with 3 top-fixed gives a size of 20, so the reload
                // covers the pages already scrolled. With no list, the size falls back to 10.
                fetchCommentList(contentId, null, _commentList.value?.let { it.size - countTopFixed } ?: CONST_COMMENT_SIZE)
            }

            override fun fail(isLogin: Boolean, msg: String) {
                _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
            }

        })
    }

    fun releaseBlockUser(seq: String) {
        BbsApiRetrofitClient.requestReleaseBlockUser(seq, object : ResponseJsonElement {
            override fun success(data: JsonElement?, msg: String) {
                LoggingUtil.debug(">> msg = $msg")
                _apiResponse.value = ApiResult.Success(Pair("차단 해제", msg))
                // Uses the same size rule as blockUser, so the list returns at its current length.
                fetchCommentList(contentId, null, _commentList.value?.let { it.size - countTopFixed } ?: CONST_COMMENT_SIZE)
            }

            override fun fail(isLogin: Boolean, msg: String) {
                _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
            }

        })
    }

    fun deleteComment(seq: String) {
        BbsApiRetrofitClient.requestDeleteComment(seq, object : ResponseJsonElement {
            override fun success(data: JsonElement?, msg: String) {
                // The item is changed locally through delete() and published. It is not removed
                // from the list.
                _updateSeq.value = _commentList.value?.find { it.commentArticleSeq == seq }?.apply {
                    delete()
                }
                // The label is null here, unlike the claim and block results.
                _apiResponse.value = ApiResult.Success(Pair(null, msg))
            }

            override fun fail(isLogin: Boolean, msg: String) {
                _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
            }

        })
    }

    fun recommendComment(seq: String, isSelect: Boolean) {
        viewModelScope.launch {
            BbsApiRetrofitClient.requestRecommend(seq, object : ResponseJsonElement {
                override fun success(data: JsonElement?, msg: String) {

                    // A successful response without data changes nothing.
                    if (data == null) return

                    val recommend = Gson().fromJson(data, RecommendData::class.java)

                    _updateSeq.value = _commentList.value?.find { it.commentArticleSeq == seq }?.apply {
                        // The server's new count is applied, or 0 if the parse gives null,
                        // together with the selection state the caller passed in.
                        recommend(recommend?.count ?: 0, isSelect)
                    }
                }

                override fun fail(isLogin: Boolean, msg: String) {
                    _apiResponse.value = ApiResult.Error(Pair(isLogin, msg))
                }

            })
        }
    }

    /**
     * Result type sent through apiResponse. Each variant carries one value, and every caller here
     * passes a Pair.
     */
    sealed class ApiResult<out T> {
        data class Success<out T>(val data: T) : ApiResult<T>()
        data class Error<out T>(val data: T) : ApiResult<T>()
    }

    //일반글 + 핫토픽
    private fun mergeList(
        comment: ArrayList<CommentItem>?,
        topFix: ArrayList<CommentItem>?
    ): ArrayList<CommentItem>? {

        // Flags the top-fixed items themselves, which changes the objects the response returned.
        topFix?.forEach { commentItem -> commentItem.isTopFixed = true }
        // With no top-fixed list, the regular list is returned as it is, possibly null. Otherwise
        // a new list holds the top-fixed items first, then the regular ones.
        return if (topFix != null) {
            val result = arrayListOf<CommentItem>()
            result.addAll(topFix)
            result.addAll(comment ?: emptyList())
            result

        }else comment
    }

    /**
     * Maps the id prefix to a path segment. For example, "onair…" gives "", "NB…", "NV…" or "ND…"
     * gives "/news", and any other id gives "/broadcast".
     */
    private fun getContentDiv (id: String) : String{
        return when{
            id.startsWith("onair") -> ""
            id.startsWith("NB") || id.startsWith("NV") || id.startsWith("ND") -> "/news"
            else -> "/broadcast"
        }
    }

    companion object{
        /**
         * Page size used for the first fetch, for refresh and for paging.
         */
        const val CONST_COMMENT_SIZE = 10
        const val CONST_COMMENT_TYPE_GENERAL = "GENERAL"
    }
}
