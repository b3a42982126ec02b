/*
 * Builds Retrofit service proxies for RetrofitInterface over one OkHttp client that is set up
 * once, when the object initializes. The client uses a cookie jar backed by CookieUtil's handler
 * and fixed connect, read and write timeouts. Every proxy shares that client, so cookies set by
 * one response are sent with later requests through any proxy.
 */
package com.garredex.jtbcplayer2.continuous

import com.garredex.commonlib.util.CookieUtil
import com.garredex.commonlib.util.LoggingUtil
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private var okHttpClient: OkHttpClient? = null

    init {
        if(okHttpClient == null) {
            okHttpClient = OkHttpClient.Builder()
                    .cookieJar(JavaNetCookieJar(CookieUtil.cookieHandler))
                    .connectTimeout(10.toLong(), TimeUnit.SECONDS)
                    .readTimeout(20.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(10.toLong(), TimeUnit.SECONDS)
                    .build()
        }
    }

    /**
     * Builds a new Retrofit instance on each call, with Gson as the body converter. Retrofit
     * rejects a base URL whose path does not end with "/".
     */
    fun create(strBaseUrl: String): RetrofitInterface {
        LoggingUtil.debug(">> strBaseUrl = $strBaseUrl")
        val retrofit = Retrofit.Builder()
                .client(okHttpClient!!)
                .baseUrl(strBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(RetrofitInterface::class.java)
    }
}
