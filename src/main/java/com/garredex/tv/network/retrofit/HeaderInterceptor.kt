/*
 * OkHttp interceptor that copies each outgoing request, adds two fixed headers and passes the
 * rebuilt request down the chain.
 */
package com.garredex.tv.network.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // addHeader appends rather than replaces, so an existing header with the same name stays
        // alongside.
        builder.addHeader("request-with-os", "android")
        builder.addHeader("request-with-app", "now")

        val request = builder.build()
        return chain.proceed(request)
    }
}
