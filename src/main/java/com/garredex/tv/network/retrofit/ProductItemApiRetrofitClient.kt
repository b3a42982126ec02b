/*
 * Fetches the billing product list through a lazily built Retrofit client that uses the same
 * header interceptor. fetchProductItems runs the suspend endpoint inside retryWithDelay, which
 * returns null once every attempt has failed, and that null becomes an empty list.
 */
package com.garredex.tv.network.retrofit

import com.garredex.tv.billing.ProductItemData
import com.garredex.tv.common.define.ApiConstants
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers

object ProductItemApiRetrofitClient {
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private val ProductItemApiClient: IBillingApi by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConstants.BASE_BILLING)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IBillingApi::class.java)
    }

    interface IBillingApi {
        @Headers("Content-Type: application/json")
        @GET("voucher/list/google")
        suspend fun fetchProductItems(): List<ProductItemData>
    }

    suspend fun fetchProductItems(): List<ProductItemData> {
        // Seven attempts; if all fail the pauses total 500 × (1+…+7) = 14 s, including one after
        // the final failure.
        return retryWithDelay(7) {
            // Items lacking productId or isSubscription are dropped; an empty result counts as
            // success and is not retried.
            ProductItemApiClient.fetchProductItems()
                .filter { p ->
                    p.productId != null &&
                    p.isSubscription != null
                }
        } ?: emptyList()
    }

    // 재시도
    private suspend fun <T> retryWithDelay(times: Int = 3, block: suspend () -> T): T? {
        repeat(times) { attempt ->
            try {
                return block()
            } catch (e: Throwable) {
                // 선형 백오프 (0.5s, 1s, 1.5s …)
                delay(500L * (attempt + 1))
            }
        }
        return null
    }
}
