/*
 * Sends the membership logout request through a Retrofit service built for each call. The service
 * sits on a shared OkHttp client whose cookie jar reads CookieUtil's handler, so the login cookies
 * go with the request.
 */
package com.garredex.tv.network.retrofit

import com.garredex.commonlib.network.CookieUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.common.define.ApiConstants
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import java.util.concurrent.TimeUnit

/**
 * 통합회원 API (BASE_JOIN_API). 로그인 쿠키를 함께 보낸다.
 */
object JoinApiRetrofitClient {
    /**
     * Configured like the common client: the shared cookie handler, HeaderInterceptor, and a 10 s
     * connect timeout.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
        .addInterceptor(HeaderInterceptor())
        .connectTimeout(10L, TimeUnit.SECONDS)
        .build()

    /**
     * Returns the raw ResponseBody, so createJoinApi adds no converter factory.
     */
    interface IJoinApi {
        @GET(ApiConstants.URL_MEMBERSHIP_LOGOUT)
        fun logout(): Call<ResponseBody>
    }

    private fun createJoinApi(): IJoinApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConstants.BASE_JOIN_API)
            .build()
            .create(IJoinApi::class.java)
    }

    /**
     * 로그아웃. 서버가 응답하면 callback 을 부른다.
     */
    fun requestLogout(callback: (Response<ResponseBody>) -> Unit) {
        // Every HTTP status, errors included, reaches callback. A transport failure only logs, and
        // callback is never called.
        createJoinApi().logout().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LoggingUtil.info(">> url = ${call.request().url()}, code = ${response.code()}")
                callback(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LoggingUtil.error()
            }
        })
    }
}
