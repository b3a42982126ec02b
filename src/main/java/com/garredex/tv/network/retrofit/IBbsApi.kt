/*
 * Retrofit service for comment and notice endpoints: listing, posting, reporting, recommending and
 * deleting comments, blocking and unblocking users, and fetching claim types and the notice list.
 * Every method returns an unexecuted Call carrying raw Gson JSON, so callers choose synchronous or
 * asynchronous execution and read fields themselves. Path parameters marked encoded are inserted
 * without URL-escaping.
 */
package com.garredex.tv.network.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IBbsApi {
    /**
     * refContentDiv is joined straight onto "comment" with no slash, so the caller supplies any
     * separator; since it is encoded, a value like "/x" keeps its slash. A null prevSeq or sort
     * leaves that query parameter out.
     */
    @GET("v1/comment{refContentDiv}/{refContentId}")
    fun getCommentList(
        @Path(value = "refContentDiv", encoded = true) refContentDiv: String = "",
        @Path(value = "refContentId", encoded = true) refContentId: String = "",
        @Query("prevSeq") prevSeq: String? = null,
        @Query("sort") sort : String? = null,
        @Query("size") size: Int = 5
    ): Call<JsonObject>

    @POST("v1/comment/block-user/{articleSeq}")
    fun blockUser(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    @POST("v1/comment/block-user-release/{articleSeq}")
    fun releaseBlockUser(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    @Headers("Content-Type: application/json")
    @POST("v1/comment/post{refContentDiv}/{refContentId}")
    fun postComment(
        @Path(value = "refContentDiv", encoded = true) refContentDiv: String = "",
        @Path(value = "refContentId", encoded = true) refContentId: String = "",
        @Body jsonObject: JsonObject,
    ): Call<JsonObject>

    @Headers("Content-Type: application/json")
    @POST("v1/comment/claim/{articleSeq}")
    fun claimComment(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = "",
        @Body jsonObject: JsonObject
    ): Call<JsonObject>

    @GET("v1/code/claim-type")
       fun getClaimType(): Call<JsonArray>

    @POST("v1/comment/recommend/{articleSeq}")
    fun recommend(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    @POST("v1/comment/delete/{articleSeq}")
    fun deleteOnairComment(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    /**
     * The leading slash makes this path absolute from the host root, dropping any path segment in
     * the base URL, unlike the relative paths above.
     */
    @GET("/v1/app/support/notice/list")
    fun getNoticeList(): Call<JsonArray>

}
