/*
 * Sends live-broadcast comment requests to the board API through Retrofit and turns each response
 * into success or fail calls on listeners that callers pass in. Every request builds a fresh
 * ICommentApi over one shared OkHttpClient, which holds the cookie handler from CookieUtil and
 * adds two fixed headers. The comment list and claim-type requests parse their responses inline.
 * The write-style requests go through jsonObjectCallback, which stores the listener in the shared
 * field and then hands off to callbackJsonObject. The list and claim-type requests turn a 401 into
 * fail with isLogin true, and the error-body checks do the same for an errorCode of UNAUTHORIZED.
 */
package com.garredex.tv.network.retrofit

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.garredex.commonlib.util.CookieUtil
import com.garredex.tv.common.define.ApiConstants
import com.garredex.tv.network.apidata.CommentClaimData
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Post, delete, claim, block and release all report through the single
 * responseJsonElementCallback, which each call sets before enqueueing and which is set again to
 * that call's own callback when its response arrives, so each caller hears its own outcome.
 */
object CommentRetrofitClient {

    /**
     * Assigned in the init block and used by every handler to read error bodies and claim items;
     * it is separate from the Gson inside GsonConverterFactory.
     */
    private lateinit var gson: Gson
    /**
     * Holds whichever listener was set last, either by a request method before enqueueing or by
     * jsonObjectCallback when a response arrives.
     */
    private var responseJsonElementCallback: ResponseJsonElement? = null // 클래스에서 사용될 콜백 멤버변수
    /**
     * Has no reference to the request that started it and reports only to
     * responseJsonElementCallback, so that field must point at the right listener just before each
     * call into it.
     */
    private val callbackJsonObject = object : Callback<JsonObject> { // 클래스에서 사용될 콜백 멤버변수

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

            // Any exception while reading or parsing ends in fail() with its defaults.
            try {

                // For a non-2xx response, the listener hears back only if the error body has a
                // non-empty errorCode; isLogin is true when that code equals UNAUTHORIZED.
                if (!response.isSuccessful) { // Error 코드 받는 경우

                    // errorBody().string() consumes the body stream, so the error body can be read
                    // only once per response.
                    val errorResponse = gson.fromJson(response.errorBody()?.string(), ResponseError::class.java)
                    if (responseJsonElementCallback != null && !TextUtils.isEmpty(errorResponse?.errorCode)) {
                        responseJsonElementCallback?.fail(errorResponse.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorResponse.msg)
                    }

                } else { // 정상 코드 받아오는 경우

                    // A 2xx body can still carry an error. The JsonObject's JSON text is parsed
                    // again as ResponseError, and a non-empty errorCode means failure. For example,
                    // {"errorCode":"UNAUTHORIZED","msg":"m"} leads to fail(true, "m"), and
                    // {"msg":"m"} to success(msg = "m").
                    val errorResponse = gson.fromJson("${response.body()}", ResponseError::class.java)
                    if (responseJsonElementCallback != null) {
                        if (response.code() == 401) {
                            responseJsonElementCallback?.fail(true, "비인가 사용자입니다.")
                        } else if (!TextUtils.isEmpty(errorResponse.errorCode)) {
                            responseJsonElementCallback?.fail(errorResponse.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorResponse.msg)
                        } else {
                            responseJsonElementCallback?.success(msg = errorResponse.msg)
                        }
                    }
                }

            } catch (e: Exception) {
                // 응답 파싱 실패 시 실패 처리
                responseJsonElementCallback?.fail()
            }
        }

        // Transport failures, such as passing the 10-second connect timeout or having no network,
        // report fail() with its defaults: isLogin false and an empty msg.
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            if (responseJsonElementCallback != null) {
                responseJsonElementCallback?.fail()
            }
        }
    }

    /**
     * Re-points the shared field at this listener before delegating. Without that, a later request
     * that changed the field would receive this response's outcome. For example, if a delete and
     * then a block are enqueued, the block overwrites the field, but the delete's response first
     * sets it back to the delete listener.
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
     * Shared by every Retrofit instance. JavaNetCookieJar reads cookies from
     * CookieUtil.cookieHandler for each request and saves response cookies back to it. Only the
     * connect timeout is set; read and write timeouts keep the OkHttp defaults.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
        .addInterceptor(HeaderInterceptor())
        .connectTimeout(10, TimeUnit.SECONDS)
        .build()

    init {
        gson = Gson()
    }

    /**
     * Builds a new Retrofit and service proxy on every call; only okHttpClient is reused. The
     * paths in ICommentApi are resolved against ApiConstants.BASE_BBS_API.
     */
    internal fun createCommentApi(): ICommentApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConstants.BASE_BBS_API)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ICommentApi::class.java)
    }


    /**
     * 생방송 댓글 목록
     */
    fun requestOnairCommentList(chIdx: String, prevSeq: String?, size: Int, callback: ResponseJsonElement) {

        // runBlocking wraps only enqueue, which returns at once, so the caller is not held until
        // the response arrives; the result comes later through the callback.
        runBlocking {
            // A null prevSeq leaves the prevSeq query parameter out of the URL.
            createCommentApi().getOnairCommentList(chIdx, prevSeq, size).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                    // The 401 check comes first, so it gives fail(true, message) even when the
                    // body has no errorCode.
                    if (response.code() == 401) {
                        callback.fail(true, "비인가 사용자입니다.")
                    } else {
                        // Here an error is detected by errorCode, read from the error body for a
                        // non-2xx response. A null or unreadable body yields null, and the flow
                        // falls through to the missing-list branch.
                        val errorResponse = if (response.isSuccessful) gson.fromJson("${response.body()}", ResponseError::class.java)
                        else runCatching { gson.fromJson(response.errorBody()?.string(), ResponseError::class.java) }.getOrNull()
                        // For a 2xx response with no body, the template produces the text "null",
                        // which Gson parses to null, so the flow goes on to the list branch.
                        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.errorCode)) {
                            callback.fail(errorResponse.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorResponse.msg)
                        } else {
                            // Success needs the commentArticleList field, which is passed on
                            // unparsed with an empty msg. A 2xx body without that field, or with
                            // no body at all, ends in fail() with its defaults.
                            val responseJsonElement = response.body()?.get("commentArticleList")
                            if (responseJsonElement != null) {
                                callback.success(responseJsonElement)
                            } else {
                                callback.fail()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    callback.fail()
                }
            })
        }
    }


    fun getResponseJsonElementCallback(): ResponseJsonElement? {
        return responseJsonElementCallback
    }

    /**
     * Changing this field redirects the next callbackJsonObject report, unless a
     * jsonObjectCallback wrapper resets it first.
     */
    fun setResponseJsonElementCallback(responseJsonElementCallback: ResponseJsonElement?) {
        this.responseJsonElementCallback = responseJsonElementCallback
    }

    /**
     * 생방송 댓글 쓰기
     */
    fun requestPostOnairComment(chIdx: String, body: JsonObject, callback: ResponseJsonElement) {

        // The qualified this reaches the object's own field and factory; the effect is the same as
        // the setResponseJsonElementCallback calls in the methods below.
        this@CommentRetrofitClient.responseJsonElementCallback = callback
        this@CommentRetrofitClient.createCommentApi().postOnairComment(chIdx, body).enqueue(jsonObjectCallback(callback))

    }


    /**
     * 생방송 댓글 삭제
     */
    fun requestDeleteOnairComment(articleSeq: String, callback: ResponseJsonElement) {

        setResponseJsonElementCallback(callback)
        createCommentApi().deleteOnairComment(articleSeq).enqueue(jsonObjectCallback(callback))

    }


    /**
     * 생방송 댓글 신고
     */
    fun requestClaimComment(articleSeq: String, body: JsonObject, callback: ResponseJsonElement) {
        setResponseJsonElementCallback(callback)
        createCommentApi().claimComment(articleSeq, body).enqueue(jsonObjectCallback(callback))
    }


    /**
     * 생방송 사용자 차단
     */
    fun requestBlockUser(articleSeq: String, callback: ResponseJsonElement) {
        setResponseJsonElementCallback(callback)
        createCommentApi().blockUser(articleSeq).enqueue(jsonObjectCallback(callback))
    }

    /**
     * 생방송 사용자 차단 해제
     */
    fun requestReleaseBlockUser(articleSeq: String, callback: ResponseJsonElement) {
        setResponseJsonElementCallback(callback)
        createCommentApi().releaseBlockUser(articleSeq).enqueue(jsonObjectCallback(callback))
    }

    /**
     * 신고사유 조회
     */
    fun requestClaimType(callback: ResponseClaimList) {

        createCommentApi().getClaimType().enqueue(object : Callback<JsonArray> {
            override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {

                // Only status 200 counts as success here. Any other 2xx falls to the error-body
                // branch, and since it has no error body, it ends in fail().
                if (response.code() == 401) {
                    callback.fail(true, "비인가 사용자입니다.")
                } else if (response.code() == 200) {

                    val claimList = ArrayList<CommentClaimData>()

                    // A 200 with no body still calls success, with an empty list rather than null.
                    response.body()?.let { list ->
                        for (item in list) {
                            // Each array element is mapped to CommentClaimData by field name; a
                            // JSON null element is added to the list as null.
                            val claimItem = gson.fromJson(item, CommentClaimData::class.java)
                            claimList.add(claimItem)
                        }
                    }

                    callback.success(claimList)

                } else {
                    val errorResponse = runCatching { gson.fromJson(response.errorBody()?.string(), ResponseError::class.java) }.getOrNull()
                    if (errorResponse != null && !TextUtils.isEmpty(errorResponse.errorCode)) {
                        callback.fail(errorResponse.errorCode == ResponseError.ERROR_CODE_UNAUTHORIZED, errorResponse.msg)
                    } else {
                        callback.fail()
                    }
                }
            }

            override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                t.printStackTrace()
                callback.fail()
            }
        })

    }


    /*
    서버 에러 응답 구조
     */
    class ResponseError {
        /**
         * A key missing from the JSON keeps its empty default, and the handlers treat an empty
         * errorCode as no error.
         */
        val timestamp: String = ""
        val errorCode: String = ""
        val msg: String = ""

        companion object {
            /**
             * errorCode is compared against this value to decide whether fail gets isLogin true.
             */
            val ERROR_CODE_UNAUTHORIZED = "UNAUTHORIZED"
        }
    }

    /**
     * From the list request, success gets the commentArticleList element with an empty msg; from
     * callbackJsonObject it gets a null element and the server's msg.
     */
    interface ResponseJsonElement {
        fun success(
            element: JsonElement? = null,
            msg: String = ""
        )

        fun fail(
            isLogin: Boolean = false, // 로그인 필요시
            msg: String = ""
        )
    }

    /**
     * requestClaimType always passes a non-null list to success, which may be empty.
     */
    interface ResponseClaimList {
        fun success(
            element: ArrayList<CommentClaimData>? = null
        )

        fun fail(
            isLogin: Boolean = false, // 로그인 필요시
            msg: String = ""
        )
    }

    /**
     * Registered on the shared client, so every request from createCommentApi carries both
     * headers. addHeader appends the value and does not replace an existing header of the same
     * name.
     */
    class HeaderInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder: Request.Builder = original.newBuilder()
                .addHeader("request-with-os", "android")
                .addHeader("request-with-app", "now")

            return chain.proceed(requestBuilder.build())
        }
    }
}
