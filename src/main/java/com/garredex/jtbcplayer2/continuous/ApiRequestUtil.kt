/*
 * Sends playing-time and VOD-info requests to the broadcaster API through Retrofit. Each public
 * method builds a relative path, attaches the same two default headers and enqueues an
 * asynchronous call on a client created from the current base url. It reports the outcome only
 * through its callback, not by return value. The two playing-time calls read and save a resume
 * offset for one VOD id, mapping failures to 0 or false. The VOD-info call parses the body into
 * VodInfo and maps failures to null. The calls share no state besides the base url and can be made
 * in any order.
 */
package com.garredex.jtbcplayer2.continuous

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.customplayer.playingtime.PlayingTimeData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiRequestUtil {

    /**
     * Read each time a request is built, so a new value applies only to requests started after it
     * is set.
     */
    var JTBC_API_URL = "https://api.broadcaster.example/"

    private const val HEADER_KEY_REQUEST_WITH_OS = "request-with-os"
    private const val HEADER_KEY_REQUEST_WITH_APP = "request-with-app"

    private const val HEADER_VALUE_ANDROID = "android"
    private const val HEADER_VALUE_APP = "now"

    private const val PATH_PLAYING_TIME = "playing/time/"

    /**
     * Returns a new map on every call, so a caller may add to it without affecting other requests;
     * it holds exactly two entries, os set to android and app set to now.
     */
    private fun getDefalultHeaders(
        strHeaderKey: String = "",
        strToken: String = "",
    ): MutableMap<String, String> {

        val headers = HashMap<String, String>()

        headers.put(HEADER_KEY_REQUEST_WITH_OS, HEADER_VALUE_ANDROID)
        headers.put(HEADER_KEY_REQUEST_WITH_APP, HEADER_VALUE_APP)

        return headers
    }

    /**
     * Fetches the saved resume offset for a VOD id and passes it to onResultPlayingTime. A network
     * failure, a non-2xx status and an empty body all give 0, so the callback cannot tell an error
     * apart from a zero offset.
     */
    fun requestGetPlayingTime(
        bTestMode: Boolean,
        strVodFieldId: String,
        onResultPlayingTime: (timeOffset: Int) -> Unit,
    ) {
        // For example, id abc123 gives the path playing/time/abc123.
        val strUrl = PATH_PLAYING_TIME + strVodFieldId

        val headers = getDefalultHeaders()

        RetrofitClient.create(JTBC_API_URL)
            .getDataWithHeader(strUrl, headers)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    LoggingUtil.error(
                        "-- call.request().url() = ${
                            call.request().url()
                        }"
                    )
                    onResultPlayingTime.invoke(0)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>,
                ) {
                    LoggingUtil.debug(
                        ">> response.isSuccessful = ${
                            response.isSuccessful
                        }"
                    )

                    // isSuccessful covers codes 200 to 299; anything else, such as 404, yields 0
                    // and skips parsing.
                    if (!response.isSuccessful) {
                        onResultPlayingTime.invoke(0)
                        return
                    }

                    val url = call.request().url()
                    val body = response.body()

                    LoggingUtil.info(
                        ">> url = $url, body = $body" +
                            ", response.code() = ${response.code()}" +
                            ", response.isSuccessful = ${
                                response.isSuccessful
                            }"
                    )

                    body?.let {
                        val gson = Gson()

                        // Gson maps the JSON object's fields onto PlayingTimeData by name; for
                        // example, a timeOffset of "120" reaches the callback as 120, while "12.5"
                        // reaches it as 0.
                        val playingTime = gson.fromJson(
                            it,
                            PlayingTimeData::class.java
                        )

                        LoggingUtil.info(
                            ">> nTimeOffset = ${
                                playingTime.timeOffset
                            }"
                        )

                        // invoke returns Unit, never null, so the elvis branch runs only for a
                        // null body. A missing or non-integer offset gives 0.
                        onResultPlayingTime.invoke(playingTime.timeOffset?.toIntOrNull() ?: 0)
                    } ?: onResultPlayingTime.invoke(0)
                }
            })
    }

    /**
     * Saves nTimeOffset for a VOD id on the same path the GET reads. It reports true through
     * onResultPlayingTime only when the server answers with a 2xx status; a network failure or any
     * other status reports false.
     */
    fun requestPostPlayingTime(
        bTestMode: Boolean,
        strVodFieldId: String,
        nTimeOffset: Int,
        onResultPlayingTime: (bSuccessful: Boolean) -> Unit,
    ) {
        val strUrl = PATH_PLAYING_TIME + strVodFieldId

        val headers = getDefalultHeaders()

        val fields: MutableMap<String, String> = HashMap()
        // The offset travels as a decimal string under the key timeOffset; for example, 95 is sent
        // as "95".
        fields.put("timeOffset", nTimeOffset.toString())

        RetrofitClient.create(JTBC_API_URL)
            .postDataWithHeader(strUrl, headers, fields)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(
                    call: Call<JsonObject>,
                    t: Throwable,
                ) {
                    LoggingUtil.error(
                        "-- call.request().url() = ${
                            call.request().url()
                        }"
                    )
                    t.printStackTrace()
                    onResultPlayingTime.invoke(false)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>,
                ) {
                    val url = call.request().url()
                    val bSuccessful = response.isSuccessful

                    LoggingUtil.debug(
                        ">> strUrl = $url" +
                            ", bSuccessful = $bSuccessful"
                    )

                    // The body is only logged; success is judged by status alone, so a 2xx reply
                    // with an empty body still reports true.
                    if (bSuccessful) {
                        LoggingUtil.info(
                            ">> response?.body() = ${
                                response.body().toString()
                            }"
                        )
                    }

                    onResultPlayingTime.invoke(bSuccessful)
                }
            })
    }


    /**
     * Fetches VOD details and passes the parsed VodInfo to onResponse. A network failure, a
     * non-2xx status or an empty body each pass null.
     */
    fun requestGetVodInfo(
        bTestMode: Boolean,
        strVodFileId: String,
        onResponse: (vodInfo: VodInfo?) -> Unit,
    ) {
        // Unlike the playing-time calls, the path is the file id itself with no prefix added.
        val strUrl = strVodFileId.toString()

        val headers = getDefalultHeaders()

        RetrofitClient.create(JTBC_API_URL)
            .getDataWithHeader(strUrl, headers)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    onResponse.invoke(null)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>,
                ) {
                    LoggingUtil.debug(
                        ">> response.isSuccessful = ${response.isSuccessful}"
                    )

                    if (!response.isSuccessful) {
                        onResponse.invoke(null)
                        return
                    }

                    val url = call.request().url()
                    val body = response.body()

                    LoggingUtil.info(
                        ">> url = $url, body = $body" +
                            ", response.code() = ${response.code()}" +
                            ", response.isSuccessful = ${
                                response.isSuccessful
                            }"
                    )

                    body?.let {
                        val gson = Gson()
                        // Gson leaves fields that are absent from the JSON at their defaults, so a
                        // non-null VodInfo can still be partly empty.
                        val vodInfo: VodInfo = gson.fromJson(
                            it,
                            VodInfo::class.java
                        )
                        onResponse.invoke(vodInfo)
                    } ?: onResponse.invoke(null)
                }
            })
    }


}
