/*
 * Retrofit service for on-air channel info and status, news and VOD details, and replay episode
 * lists, each returned as a Call of raw JSON.
 */
package com.garredex.tv.network.retrofit

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ICommonApi {
    @GET("v1/{chIdx}")
    fun getOnairInfo(
        @Path(value = "chIdx", encoded = true) chIdx: String = ""
    ): Call<JsonObject>

    @GET("v1/{chIdx}/status/check")
    fun getOnairStatusCheck(
        @Path(value = "chIdx", encoded = true) chIdx: String = ""
    ): Call<JsonObject>

    /**
     * Unlike chIdx, vodFileId is not encoded, so Retrofit escapes it and a slash becomes %2F.
     */
    @GET("v1/news/{vodFileId}")
    fun getNewsVodInfo(
        @Path("vodFileId") vodFileId: String = ""
    ): Call<JsonObject>

    @GET("v1/vod/{vodFileId}")
    fun getVodInfo(
        @Path("vodFileId") vodFileId: String = ""
    ): Call<JsonObject>

    /**
     * A null page or episode omits that query parameter.
     */
    @GET("v1/onair/replay")
    fun getOtherEpisode(
        @Query("page") index: Int? = 0,
        @Query("program") programId: String = "",
        @Query("episode") episodeId: String? = null,
    ): Call<JsonObject>
}
