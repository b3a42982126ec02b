/*
 * Declares the Retrofit calls that read and save a VOD's playback position. Both calls use
 * playing/time/{vodId} and return raw JSON objects. The id goes into the path unencoded, so the
 * caller must pass it already encoded.
 */
package com.garredex.customplayer.playingtime

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.HashMap

interface PlayingTimeApi {
    /* 재생위치 정보 */
    @GET("playing/time/{vodId}")
    fun getPlayingTime(@Path(value = "vodId", encoded = true) vodId: String = "") : Call<JsonObject>

    /* 재생위치 저장 */
    @POST("playing/time/{vodId}")
    fun postPlayingTime(@Path(value = "vodId", encoded = true) vodId: String = "",
                        @QueryMap mapParams: MutableMap<String, String> = HashMap()
    ) : Call<JsonObject>
}
