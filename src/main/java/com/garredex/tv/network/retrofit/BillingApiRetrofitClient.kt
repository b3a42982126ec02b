/*
 * Sends billing voucher requests as form posts to ApiConstants.BASE_BILLING through one shared
 * OkHttpClient that carries CookieUtil's cookies. requestVoucher builds a Retrofit service,
 * enqueues the call asynchronously and reports through ResponseJsonObject. It calls success with
 * the JSON body, or fail with a Throwable for transport errors and null for an HTTP error or an
 * empty body.
 */
package com.garredex.tv.network.retrofit

import com.google.gson.JsonObject
import com.garredex.commonlib.network.CookieUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.common.define.ApiConstants
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * 빌링 API (BASE_BILLING). 로그인 쿠키를 함께 보낸다.
 */
object BillingApiRetrofitClient {
    /**
     * Built once for the object and reused by every service that createBillingApi builds, so the
     * cookie jar and the 10-second connect timeout apply to each request.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
        .addInterceptor(HeaderInterceptor())
        .connectTimeout(10L, TimeUnit.SECONDS)
        .build()

    interface IBillingApi {
        @FormUrlEncoded
        @POST(ApiConstants.URL_BILLING_API_PATH)
        fun postVoucher(@FieldMap request: HashMap<String, String>): Call<JsonObject>
    }

    private fun createBillingApi(): IBillingApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConstants.BASE_BILLING)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IBillingApi::class.java)
    }

    /**
     * 구글 결제 영수증으로 이용권 발행을 요청한다. 응답 본문(retCd, retMsg)을 그대로 넘긴다.
     */
    fun requestVoucher(request: HashMap<String, String>, callback: ResponseJsonObject) {
        createBillingApi().postVoucher(request).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                LoggingUtil.info(">> url = ${call.request().url()}, body = ${response.body()}")

                val body = response.body()
                // A non-2xx status or a missing body both end in fail(null), which lets callers
                // tell them apart from network failures that pass a Throwable.
                if (response.isSuccessful && body != null) {
                    callback.success(body)
                } else {
                    callback.fail(null)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.fail(t)
            }
        })
    }

    interface ResponseJsonObject {
        fun success(response: JsonObject)
        fun fail(t: Throwable?)
    }
}
