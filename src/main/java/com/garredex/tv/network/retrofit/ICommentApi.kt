/*
 * Declares the Retrofit endpoints for live comments, resolved against the base URL set in
 * CommentRetrofitClient.createCommentApi. It covers listing, posting and deleting comments,
 * reporting a comment, blocking or releasing a user, and fetching report reasons. Every call
 * except the reason lookup returns a raw JsonObject, which the client checks for errorCode and,
 * for the list, commentArticleList; the reasons come back as a JsonArray. Path values are marked
 * encoded, so Retrofit inserts chIdx and articleSeq without percent-encoding, and a slash in them
 * would add a path segment.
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

interface ICommentApi {

    /**
     * 생방송 댓글 목록
     */
    @GET("v1/comment/{chIdx}")
    fun getOnairCommentList(
        @Path(value = "chIdx", encoded = true) chIdx: String = "",
        @Query("prevSeq") prevSeq: String? = null,
        @Query("size") size: Int
    ): Call<JsonObject>

    /**
     * 생방송 댓글 쓰기
     */
    @POST("v1/comment/post/{chIdx}")
    @Headers("Content-Type: application/json")
    fun postOnairComment(
        @Path(value = "chIdx", encoded = true) chIdx: String = "",
        @Body jsonObject: JsonObject
    ): Call<JsonObject>

    /**
     * 생방송 댓글 삭제
     */
    @POST("v1/comment/delete/{articleSeq}")
    fun deleteOnairComment(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    /**
     * 생방송 댓글 신고
     */
    @POST("v1/comment/claim/{articleSeq}")
    @Headers("Content-Type: application/json")
    fun claimComment(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = "",
        @Body jsonObject: JsonObject
    ): Call<JsonObject>

    /**
     * 생방송 사용자 차단
     */
    @POST("v1/comment/block-user/{articleSeq}")
    fun blockUser(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    /**
     * 생방송 사용자 차단 해제
     */
    @POST("v1/comment/block-user-release/{articleSeq}")
    fun releaseBlockUser(
        @Path(value = "articleSeq", encoded = true) articleSeq: String = ""
    ): Call<JsonObject>

    /**
     * 신고사유 조회
     */
    @GET("v1/code/claim-type")
    fun getClaimType(): Call<JsonArray>

}
