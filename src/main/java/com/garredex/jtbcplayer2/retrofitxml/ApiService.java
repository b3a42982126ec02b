/*
 * Declares the Retrofit endpoints the player calls: XML reads that map VAST and VMAP ad responses
 * onto SmrData and VmapData, raw reads that return the unparsed ResponseBody, and one POST of a
 * media log record. Methods taking @Url use the given address as is, and an absolute one replaces
 * the base URL. The others resolve against the base URL of whichever Retrofit instance created the
 * service, so the same interface serves both the XML and the Gson clients.
 */
package com.garredex.jtbcplayer2.retrofitxml;

import com.garredex.customplayer.data.SmrMediaData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<SmrData> getXmlVastExtensionData(@Url String url);

    @GET
    Call<VmapData> getXmlVmapDataExtensionData(@Url String url);

    /**
     * The id fills the whole relative path and is URL-encoded, so slashes in it are escaped rather
     * than treated as path segments.
     */
    @GET("{vodFileId}")
    Call<ResponseBody> liveCall(@Path("vodFileId") String vodFileId);

    @GET
    Call<ResponseBody> getXmlAdsData(@Url String url);

    /**
     * A fixed relative path with no arguments, sent verbatim, so callers cannot vary this request.
     */
    @GET("bid/uFB1_z_UT6mFeluC8muvnA/eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.eyJ1c2VyIjp7ImV4dCI6eyJhZ2UiOjk5fSwiY3VzdG9tZGF0YSI6IjQ4OTg0QjYzMUQ4QzYyRDY3NTk4MDc4MjczNkRCQTZFIiwiZ2VuZGVyIjoiTyIsInlvYiI6MH0sImV4dCI6e30sInRlc3QiOjAsImRldmljZSI6eyJsbXQiOjEsInciOjAsImgiOjAsImlmYSI6IjQ4OTg0QjYzMUQ4QzYyRDY3NTk4MDc4MjczNkRCQTZFIiwiaXAiOiIxLjIwOS45LjE2NiIsImRldmljZXR5cGUiOjEsInVhIjoiTW96aWxsYS81LjAgKE1hY2ludG9zaDsgSW50ZWwgTWFjIE9TIFggMTBfMTRfNikgQXBwbGVXZWJLaXQvNTM3LjM2IChLSFRNTCwgbGlrZSBHZWNrbykgQ2hyb21lLzgzLjAuNDEwMy4xMDYgU2FmYXJpLzUzNy4zNiIsIm9zIjoiRVRDIiwibW9kZWwiOiIifSwiaW1wIjpbeyJiaWRmbG9vciI6MC4wLCJiaWRmbG9vcmN1ciI6IlVTRCIsInZpZGVvIjp7ImV4dCI6eyJzbG90cyI6MX0sImJveGluZ2FsbG93ZWQiOjEsInciOjAsImFwaSI6WzJdLCJza2lwYWZ0ZXIiOjAsInNraXBtaW4iOjAsInN0YXJ0ZGVsYXkiOi0zLCJoIjowfSwidGFnaWQiOiJ1RkIxX3pfVVQ2bUZlbHVDOG11dm5BIiwiaW5zdGwiOjB9XSwiaWQiOiIiLCJhdCI6MiwiYWxsaW1wcyI6MCwiYXBwIjp7Im5hbWUiOiJOT1ciLCJjb250ZW50Ijp7ImV4dCI6eyJlbmR0aW1lIjoiMjE0NSIsIm51bWJlciI6NDMsInBhaWQiOjAsImJyb2FkZGF0ZSI6IjIwMTUwOTIwIiwic2VjdGlvbiI6IjAwMiIsInZvZHR5cGUiOjEsImNsaXAiOiJKMDFfVk8xMDA4MDI3MCIsImNoYW5uZWwiOiJKMDEiLCJzbXJfc2VjdGlvbiI6IjAwMiIsInN0YXJ0dGltZSI6IjIwMzAiLCJwcm9ncmFtIjoiSjAxX1BSMTAwMTAzMjMiLCJvbmFpciI6MX0sImNhdCI6W10sImxlbiI6MTM5LCJsaXZlc3RyZWFtIjowfX0sInRtYXgiOjIwMH0.xrL3RhphCrS6ScIR7tnpRCfISX4TnIn7G9Gyy_39WQE")
    Call<SmrData> getData();

    /**
     * With encoded = true the path is passed through untouched, so callers can supply a
     * multi-segment path with its own escapes.
     */
    @GET("{path}")
    Call<SmrData> getData(@Path(value = "path", encoded = true) String path);

    /**
     * The body goes through the service's converter, so it is written as JSON only when the
     * service comes from the Gson client.
     */
    @Headers("Content-Type: application/json")
    @POST("ad/mediaLog")
    Call<SmrMediaData> getPostData(@Body SmrMediaData data);
}
