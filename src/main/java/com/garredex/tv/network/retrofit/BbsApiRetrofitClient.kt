/*
 * Sends bulletin-board API requests for comments, claims, user blocks, recommendations and
 * notices, and reports each outcome to a listener interface. Every request builds a Retrofit
 * service over one shared OkHttp client carrying the synced cookies and a header interceptor, then
 * enqueues the call asynchronously. Posting, deleting, claiming, blocking and unblocking go
 * through jsonObjectCallback. It writes its listener into the shared responseJsonElementCallback
 * field before handing the reply to callbackJsonObject, so the shared handler reports to the
 * request whose reply is being handled. In every fail call, the boolean flags a 401 status or an
 * UNAUTHORIZED errorCode.
 */
package com.garredex.tv.network.retrofit

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.garredex.commonlib.network.CookieUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.comment.data.CommentClaimData
import com.garredex.tv.comment.data.CommentData
import com.garredex.tv.common.define.ApiConstants
import com.garredex.tv.network.apidata.NoticeListData
import kotlinx.coroutines.runBlocking
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object BbsApiRetrofitClient {
    /**
     * Built once in init and used by every service that createBbsApi makes, so all requests share
     * the cookie jar, the interceptor and the 10-second connect timeout.
     */
    private var okHttpClient: OkHttpClient? = null

    /**
     * Read only by callbackJsonObject, which calls nothing while this is null. Each
     * jsonObjectCallback reply overwrites it with that request's own listener.
     */
    var responseJsonElementCallback: ResponseJsonElement? = null

    init {
        // Runs before the client is built, so the cookie jar wraps CookieUtil.cookieHandler only
        // after syncCookie has run.
        CookieUtil.syncCookie()

        if (okHttpClient == null)
            okHttpClient = OkHttpClient.Builder()
                    .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
                    .addInterceptor(HeaderInterceptor())
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .build()
    }

    /**
     * Creates a new Retrofit instance and service on every call, but over the shared okHttpClient.
     * Bodies are converted with Gson against ApiConstants.BASE_BBS_API.
     */
    internal fun createBbsApi(): IBbsApi {
        val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiConstants.BASE_BBS_API)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(IBbsApi::class.java)
    }

    /**
     * runBlocking only wraps the enqueue, which returns at once, so the caller does not wait for
     * the network reply; the result arrives later through callback.
     */
    fun requestCommentList(div: String?, chIdx: String, prevSeq: String?, size: Int, callback: ResponseCommentList) {
        runBlocking {
            val bbsApi = createBbsApi()
            // A null div is sent as an empty string rather than omitted.
            val call = bbsApi.getCommentList(div
                            ?: "", chIdx, prevSeq, size = size)

            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    LoggingUtil.info(">> url = ${call.request().url()}")

                    // Any non-2xx status fails here, with isLogin true only for 401.
                    if (!response.isSuccessful) {
                        callback.fail(response.code() == 401)
                        return
                    }

                    if (response.code() == 401) {
                        callback.fail(true)

                        return
                    }

                    // The body is stringified and read as a ResponseError first. Fields missing
                    // from the JSON keep their empty defaults, so a normal comment body has an
                    // empty errorCode.
                    val errorInfo = gson.fromJson("${response.body()}", ResponseError::class.java)

                    if (errorInfo.errorCode.isNotEmpty()) {
                        LoggingUtil.error()

                        // For example, a body with errorCode "UNAUTHORIZED" and msg "expired"
                        // becomes fail(true, "expired"); any other non-empty code gives
                        // fail(false, msg).
                        callback.fail(errorInfo.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorInfo.msg)
                    } else {
                        // Only reached when errorCode is empty; the same body is then mapped onto
                        // CommentData.
                        val item = gson.fromJson<CommentData>(response.body(), CommentData::class.java!!)
                        callback.success(item)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A transport failure such as a timeout reports fail with the defaults false
                    // and "".
                    callback.fail()
                }
            })
        }
    }

    fun requestPostComment(div: String?, chIdx: String, body: JsonObject, callback: ResponseJsonElement) {
        runBlocking {
            // Set here and again when the reply arrives, so the shared callbackJsonObject finds
            // this request's listener.
            responseJsonElementCallback = callback

            val bbsApi = createBbsApi()
            // As in requestCommentList, a null div becomes "".
            val call = bbsApi.postComment(div ?: "", chIdx, body)

            call.enqueue(jsonObjectCallback(callback))
        }
    }

    /**
     * No runBlocking here; enqueue is asynchronous either way, so the behaviour matches
     * requestPostComment.
     */
    fun requestDeleteComment(articleSeq: String, callback: ResponseJsonElement) {
        responseJsonElementCallback = callback

        val bbsApi = createBbsApi()
        val call = bbsApi.deleteOnairComment(articleSeq)

        call.enqueue(jsonObjectCallback(callback))
    }

    fun requestClaimComment(articleSeq: String, body: JsonObject, callback: ResponseJsonElement) {
        responseJsonElementCallback = callback

        val bbsApi: IBbsApi = createBbsApi()
        val call: Call<JsonObject> = bbsApi.claimComment(articleSeq, body)

        call.enqueue(jsonObjectCallback(callback))
    }

    fun requestBlockUser(articleSeq: String, callback: ResponseJsonElement) {
        responseJsonElementCallback = callback

        val bbsApi: IBbsApi = createBbsApi()
        val call = bbsApi.blockUser(articleSeq)

        call.enqueue(jsonObjectCallback(callback))
    }

    fun requestReleaseBlockUser(articleSeq: String, callback: ResponseJsonElement) {
        responseJsonElementCallback = callback

        val bbsApi: IBbsApi = createBbsApi()
        val call = bbsApi.releaseBlockUser(articleSeq)

        call.enqueue(jsonObjectCallback(callback))
    }

    /**
     * Returns the claim categories as a list parsed one array element at a time.
     */
    fun requestClaimType(callback: ResponseClaimList) {
        val bbsApi = createBbsApi()
        val callClaim = bbsApi.getClaimType()

        callClaim.enqueue(object : Callback<JsonArray> {
            override fun onResponse(call: Call<JsonArray>,
                                    response: Response<JsonArray>) {

                if (response.code() == 401) {
                    callback.fail(true)
                    return
                }

                // Only an exact 200 is a success; any other status, including another 2xx, falls
                // through to error-body parsing below.
                if (response.code() == 200) {
                    val listClaim = ArrayList<CommentClaimData>()
                    val jsonItem = response.body()

                    // A null body still reports success, with an empty list.
                    if (jsonItem != null) {
                        for (item in jsonItem) {
                            listClaim.add(gson.fromJson(item, CommentClaimData::class.java))
                        }
                    }
                    callback.success(listClaim)
                    return
                }

                // If the error body has no errorCode, fail is called without a message.
                val errorData = runCatching { gson.fromJson(response.errorBody()?.string(), ResponseError::class.java) }.getOrNull()

                // runCatching turns an unparsable error body into null, so that case and an empty
                // errorCode both end in a plain fail().
                if (errorData != null && !TextUtils.isEmpty(errorData.errorCode))
                    callback.fail(errorData.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorData.msg)
                else
                    callback.fail()
            }

            override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                callback.fail()
            }
        })
    }

    /**
     * Does not use the shared handler, so it neither reads nor changes
     * responseJsonElementCallback, and the body's errorCode is not inspected.
     */
    fun requestRecommend(articleSeq: String, callback: ResponseJsonElement) {
        val bbsApi = createBbsApi()
        val call = bbsApi.recommend(articleSeq)

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A non-2xx reply fails, flagged as an authorization failure on 401; otherwise
                // the body is passed through.
                if (!response.isSuccessful) {
                    callback.fail(response.code() == 401)
                    return
                }
                // A successful reply without a body passes null as the element.
                callback.success(response.body())
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.fail()
            }
        })
    }

    /**
     * Follows the same status handling as requestClaimType, but logs each notice's articleId and
     * title as it is parsed.
     */
    fun requestNoticeList(callback: ResponseNoticeList) {
        val bbsApi = createBbsApi()
        val call = bbsApi.getNoticeList()

        call.enqueue(object : Callback<JsonArray> {
            override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                if (response.code() == 401) {
                    callback.fail(true)

                    return
                }

                if (response.code() == 200) {
                    val listNotice = ArrayList<NoticeListData>()
                    val jsonItem = response.body()

                    // With a null body the listener receives an empty list, not null.
                    if (jsonItem != null) {
                        for (item in jsonItem) {
                            val notice = gson.fromJson(item, NoticeListData::class.java)
                            LoggingUtil.info(">> noticeList = " + notice.articleId + ", " + notice.title)

                            listNotice.add(notice)
                        }
                    }

                    callback.success(listNotice)
                } else {
                    val errorData = runCatching { gson.fromJson(response.errorBody()?.string(), ResponseError::class.java) }.getOrNull()

                    if (errorData != null && !TextUtils.isEmpty(errorData.errorCode))
                        callback.fail(errorData.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorData.msg)
                    else
                        callback.fail()
                }
            }

            override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                callback.fail()
            }
        })
    }

    /**
     * Shared by every parse in this object; a single Gson instance can be reused across calls.
     */
    internal val gson = Gson()

    // Shared handler; reports to whichever responseJsonElementCallback was set last.
    internal val callbackJsonObject = object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            // Any exception thrown while parsing or inside a callback is caught here and
            // reported as a failure.
            try {
                LoggingUtil.info(">> url = ${call.request().url()}")
                LoggingUtil.info(">> response.body() = ${response.body()}")

                if (!response.isSuccessful) {
                    responseJsonElementCallback?.fail(response.code() == 401)
                    return
                }

                if (response.code() == 401) {
                    responseJsonElementCallback?.fail(true)

                    return
                }

                // Same error-first parse as in requestCommentList, applied to every request routed
                // here.
                val errorInfo = gson.fromJson("${response.body()}", ResponseError::class.java)

                if (errorInfo.errorCode.isNotEmpty()) {
                    LoggingUtil.error()

                    responseJsonElementCallback?.fail(errorInfo.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorInfo.msg)
                } else if (errorInfo.msg.isNotEmpty()) {
                    responseJsonElementCallback?.success(msg = errorInfo.msg)
                } else {
                    // Neither field set: success is reported with no element, so the response body
                    // itself is not passed on.
                    responseJsonElementCallback?.success()
                }
            } catch (e: Exception) {
                responseJsonElementCallback?.fail()
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            responseJsonElementCallback?.fail()
        }
    }

    /**
     * Captures listener per request. Reassigning the shared field on each reply, right before
     * delegating, keeps a reply from reaching a listener that a later request stored in the
     * meantime.
     */
    private fun jsonObjectCallback(listener: ResponseJsonElement): Callback<JsonObject> = object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            responseJsonElementCallback = listener
            callbackJsonObject.onResponse(call, response)
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            responseJsonElementCallback = listener
            callbackJsonObject.onFailure(call, t)
        }
    }

    /**
     * In every listener interface below, isLogin true means the server answered 401 or returned
     * errorCode UNAUTHORIZED.
     */
    interface ResponseCommentList {
        fun success(commentList: CommentData? = null)
        fun fail(isLogin: Boolean = false, msg: String = "")
    }

    interface ResponseJsonElement {
        fun success(element: JsonElement? = null, msg: String = "")
        fun fail(isLogin: Boolean = false, msg: String = "")
    }

    interface ResponseClaimList {
        fun success(element: ArrayList<CommentClaimData>)
        fun fail(isLogin: Boolean = false, msg: String = "")
    }

    interface ResponseNoticeList {
        fun success(list: ArrayList<NoticeListData>? = null)
        fun fail(isLogin: Boolean = false, msg: String = "")
    }

    /**
     * Its fields default to empty strings, so absent JSON keys read as "" and the isNotEmpty
     * checks above treat them as unset.
     */
    class ResponseError {
        companion object {
            const val ERROR_CODE_UNAUTHORIZED = "UNAUTHORIZED"
        }

        val timestamp: String = ""
        val errorCode: String = ""
        val msg: String = ""
    }
}
