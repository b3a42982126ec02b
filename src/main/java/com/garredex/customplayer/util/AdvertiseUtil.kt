/*
 * Reports SMR ad playback to a media-log server. When an IMA ad event carries an ad whose ad
 * system is "SMR" and whose description is not empty, the description is split on dots and its
 * second segment is Base64-decoded into JSON. That JSON is parsed into SmrMediaData, stamped with
 * the given track point and the current time, and posted asynchronously through a Retrofit client
 * built for that call. Both the response and a failure are ignored, and exceptions thrown before
 * the request is queued are caught and only logged.
 */
package com.garredex.customplayer.util

import android.annotation.SuppressLint
import android.util.Base64
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.gson.Gson
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.data.SmrMediaData
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

object AdvertiseUtil {

    private const val AD_SYSTEM_SMR = "SMR"
    private var BASE_API_URL = "https://api.mediaservice.example/"

    fun postSmrMediaLog(point: String, event: AdEvent) {
        try {
            if (event.ad != null) {
                // ad system & adData VAST Ad response
                val adSystem: String = if (event.ad.adSystem == null) "" else event.ad.adSystem
                val adData: String = if (event.ad.description == null) "" else event.ad.description

                // Events from any other ad system, or with an empty description, send nothing.
                if (adSystem == AD_SYSTEM_SMR && adData.isNotEmpty()) {
                    val pattern = "\\.".toRegex()
                    // A limit of 0 drops trailing empty strings, and index 1 takes the second
                    // dot-separated segment, as in "header.payload.signature"; a description with
                    // no dot makes that index throw, and the catch below absorbs it.
                    val adExtData: Array<String> = pattern.split(adData, 0).toTypedArray()
                    val smrMediaData: SmrMediaData = Gson().fromJson(getJsonWithJwt(adExtData[1]), SmrMediaData::class.java)

                    smrMediaData.apply {
                        trackpoint = point
                        playdate = getDate()
                    }

                    createRetrofit().postMediaLog(smrMediaData).enqueue(object : Callback<SmrMediaData> {
                        override fun onFailure(call: Call<SmrMediaData>, t: Throwable) {
                        }

                        override fun onResponse(call: Call<SmrMediaData>, response: Response<SmrMediaData>) {
                        }
                    })
                }
            }
        } catch (e: Exception) {
            LoggingUtil.error()
        }
    }

    private fun getJsonWithJwt(strEncoded: String): String {
        // URL_SAFE expects the '-' and '_' alphabet, and the decoded bytes are read as UTF-8 JSON.
        val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDate(): String {
        val _date = Date(System.currentTimeMillis())
        // 년월일시분초
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(_date)
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit instance, and Retrofit requires the base
     * URL to end with '/'.
     */
    private fun createRetrofit(): MediaLog {
        return Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(BASE_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(MediaLog::class.java)
    }

    /**
     * POSTs to ad/mediaLog under the base URL, with the body serialized to JSON by the Gson
     * converter.
     */
    interface MediaLog {
        @Headers("Content-Type: application/json")
        @POST("ad/mediaLog")
        fun postMediaLog(@Body smrMediaData: SmrMediaData): Call<SmrMediaData>
    }
}
