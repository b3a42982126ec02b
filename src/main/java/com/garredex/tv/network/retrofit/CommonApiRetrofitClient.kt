/*
 * Wraps four common-API requests, each through a Retrofit service built for that call on one
 * shared OkHttp client, and turns every asynchronous result into either a success or a PlayerError
 * on one of two listener types. Onair and VOD requests go through vodInfoCallback: it checks the
 * status and the error-code header, maps the JSON body with Gson into VodInfo, and then rejects
 * blocked, overseas and unverified-adult content. Status and other-episode requests go through
 * jsonElementCallback, which passes the raw body on. Both callbacks ask getPlayerError first, so
 * that a 401 becomes SESSION.
 */
package com.garredex.tv.network.retrofit

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.garredex.commonlib.network.CookieUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.util.PlayerConstants
import com.garredex.tv.common.define.ApiConstants
import com.garredex.tv.network.apidata.VodData
import com.garredex.tv.network.apidata.VodInfo
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 재생 정보 API (온에어, VOD/클립, 온에어 상태, 다른 회차). BASE_API 를 쓴다.
 * 실패는 플레이어 에러로 알린다: 401 은 SESSION, 그 외는 CONNECTION (상태 확인은 STATUS).
 * 재생 정보는 error-code 헤더가 0 이 아니어도 실패다 (404 는 DELETE).
 */
object CommonApiRetrofitClient {
    /**
     * Only vodInfoCallback uses this, to map an already-parsed JsonObject body into VodInfo.
     */
    private val gson = Gson()

    /**
     * Shared by every service that createCommonApi builds, so all of them use one cookie jar and
     * one connection pool. The jar reads CookieUtil's handler, which sends the stored login
     * cookies with each request. Only the connect timeout is set here.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
        .addInterceptor(HeaderInterceptor())
        .connectTimeout(10L, TimeUnit.SECONDS)
        .build()

    /**
     * 서버 환경이 바뀔 수 있어 요청마다 BASE_API 로 만든다.
     */
    private fun createCommonApi(): ICommonApi {
        // Each service's calls return JsonObject, and this Gson converter parses the body into
        // that type.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConstants.BASE_API)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ICommonApi::class.java)
    }

    /**
     * Shares vodInfoCallback with requestVodInfo, so onair info passes the same header and
     * block/oversea/adult checks.
     */
    fun requestOnair(chIdx: String, callback: ResponseVodInfo) {
        createCommonApi().getOnairInfo(chIdx).enqueue(vodInfoCallback(callback))
    }

    fun requestVodInfo(vodFileId: String, callback: ResponseVodInfo) {
        createCommonApi().getVodInfo(vodFileId).enqueue(vodInfoCallback(callback))
    }

    /**
     * STATUS is the fallback error both for an HTTP failure other than 401 and for a transport
     * failure.
     */
    fun checkOnairStatus(chIdx: String, callback: ResponseJsonElement) {
        createCommonApi().getOnairStatusCheck(chIdx).enqueue(jsonElementCallback(callback, PlayerConstants.PlayerError.STATUS))
    }

    fun requestOnairEpisode(page: Int, programId: String, episodeId: String, callback: ResponseJsonElement) {
        createCommonApi().getOtherEpisode(page, programId, episodeId).enqueue(jsonElementCallback(callback, PlayerConstants.PlayerError.CONNECTION))
    }

    // 차단, 해외 제한, 성인 인증이 필요한 영상은 성공 응답이어도 에러로 알린다
    private fun vodInfoCallback(callback: ResponseVodInfo) = object : Callback<JsonObject> {
        // Runs for any HTTP response, whatever its status. Transport errors go to onFailure
        // instead.
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            LoggingUtil.info(">> url = ${call.request().url()}")

            // 없거나 숫자가 아닌 error-code 는 0 (network/api/API 와 같다)
            val errorCode = response.headers().get("error-code")?.toIntOrNull() ?: 0
            val body = response.body()
            // Example: HTTP 500 with error-code 404 gives DELETE. HTTP 200 with error-code "abc"
            // counts as 0 and goes on to parsing. HTTP 401 gives SESSION whatever the header says,
            // because getPlayerError checks the status code first.
            if (!response.isSuccessful || body == null || errorCode != 0) {
                callback.fail(getPlayerError(response, if (errorCode == 404) PlayerConstants.PlayerError.DELETE else PlayerConstants.PlayerError.CONNECTION))
                return
            }

            val info = gson.fromJson(body, VodInfo::class.java)
            // The order sets the priority: a video that is both blocked and overseas reports
            // BLOCK.
            when {
                info.block -> callback.fail(PlayerConstants.PlayerError.BLOCK)
                info.oversea -> callback.fail(PlayerConstants.PlayerError.OVERSEA)
                !info.adultVerify -> callback.fail(PlayerConstants.PlayerError.ADULT)
                else -> callback.success(info)
            }
        }

        // With no response there is no status to check, so a timeout or a lost connection is
        // always CONNECTION, never SESSION or DELETE.
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            callback.fail(PlayerConstants.PlayerError.CONNECTION)
        }
    }

    private fun jsonElementCallback(callback: ResponseJsonElement, error: PlayerConstants.PlayerError) = object : Callback<JsonObject> {
        // Unlike vodInfoCallback, this callback ignores the error-code header and does not check
        // for a missing body.
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            LoggingUtil.info(">> url = ${call.request().url()}")

            if (response.isSuccessful) {
                // A successful response with no body reaches success as null.
                callback.success(response.body())
            } else {
                callback.fail(getPlayerError(response, error))
            }
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            callback.fail(error)
        }
    }

    /**
     * A 401 overrides the caller's error. Every other status keeps it: for example, a 404 on
     * checkOnairStatus reports STATUS.
     */
    private fun getPlayerError(response: Response<JsonObject>, error: PlayerConstants.PlayerError) =
        if (response.code() == 401) PlayerConstants.PlayerError.SESSION else error

    /**
     * An abstract class, so callers subclass it with object : ResponseVodInfo(). The success
     * method receives the VodInfo only after the gating checks in vodInfoCallback have passed.
     */
    abstract class ResponseVodInfo {
        abstract fun success(info: VodInfo?)
        abstract fun fail(error: PlayerConstants.PlayerError)
    }

    /**
     * The element passed to success is the response body as received, and it may be null.
     */
    interface ResponseJsonElement {
        fun success(element: JsonElement?)
        fun fail(error: PlayerConstants.PlayerError)
    }

    /**
     * 다른 회차 목록 (v1/onair/replay)
     */
    data class ResponseEpisode(
        val isNext: Boolean = false,
        val totalCount: Int = 0,
        val replayEpisodeList: ArrayList<VodData> = arrayListOf()
    )
}
