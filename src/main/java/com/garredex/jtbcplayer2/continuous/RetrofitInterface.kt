/*
 * Declares the HTTP calls made through the proxies from RetrofitClient. Each call appends a
 * caller-supplied path to the base URL, adds optional query parameters, and returns the body as an
 * untyped Gson JsonObject. Calls come back unexecuted, so the caller chooses execute or enqueue.
 */
package com.garredex.jtbcplayer2.continuous

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RetrofitInterface {
    /**
     * With encoded set to true, slashes in path are not escaped, so "a/b" reaches the server as
     * two path segments.
     */
    @GET("{path}")
    fun getData(@Path(value = "path", encoded = true) path : String,
                @QueryMap mapParams : Map<String, String> = HashMap()) : Call<JsonObject>

    @GET("{path}")
    fun getDataWithHeader(@Path(value = "path", encoded = true) path : String,
                          @HeaderMap mapHeaders : Map<String, String>,
                          @QueryMap mapParams : Map<String, String> = HashMap()) : Call<JsonObject>

    /**
     * Parameters go into the query string, and no request body is sent.
     */
    @POST("{path}")
    fun postDataWithHeader(@Path(value = "path", encoded = true) path : String,
                          @HeaderMap mapHeaders : Map<String, String>,
                          @QueryMap mapParams : Map<String, String> = HashMap()) : Call<JsonObject>
}
