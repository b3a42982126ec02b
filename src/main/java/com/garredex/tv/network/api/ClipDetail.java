/*
 * Requests clip detail from GET v2/clip/detail and delivers it as a Response holding the clip, its
 * related and recommended lists and its ids. Each constructor picks one of three endpoint methods,
 * which differ only in how many query parameters they send, and stores the call in the inherited
 * responseBodyCall. execute() then adapts the raw JSON callback to this class's Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ProgramClipData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <pre>
 * ClipDetail
 * </pre>
 */
public class ClipDetail extends API {

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * Gson fills fields by name, and keys absent from the JSON keep these initial values. A
     * missing retCd therefore reads as an empty string and a missing clipVodCnt as 0.
     */
    public static class Response {

        public ArrayList<VodData> recommendVodList = null;
        public ProgramClipData relatedClipList = null;
        public VodData clipDetail = null;

        public String retCd = "";
        public String retMsg = "";
        public String vodFileId = "";
        public String programId = "";
        public String episodeId = "";
        public int clipVodCnt = 0;
    }

    /**
     * All three methods hit one path. Retrofit omits a query parameter whose value is null, so
     * ThemeCall(id, path, null) sends the same request as NewsCall(id, path).
     */
    private interface APIAddress {
        @GET("v2/clip/detail")
        Call<ResponseBody> NormalCall(
            @Query("vodFileId") String vodFileId);

        @GET("v2/clip/detail")
        Call<ResponseBody> NewsCall(
                @Query("vodFileId") String vodFileId,
                @Query("inputPath") String inputPath);

        @GET("v2/clip/detail")
        Call<ResponseBody> ThemeCall(
                @Query("vodFileId") String vodFileId,
                @Query("inputPath") String inputPath,
                @Query("themeSeq") String themeSeq);
    }


    public ClipDetail(APICallContext apiCallContext, String vodFileId) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).NormalCall(vodFileId);
    }

    public ClipDetail(APICallContext apiCallContext, String vodFileId, String inputPath) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).NewsCall(vodFileId, inputPath);
    }

    public ClipDetail(APICallContext apiCallContext, String vodFileId, String inputPath, String themeSeq) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).ThemeCall(vodFileId, inputPath, themeSeq);
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement json, int responseCode, int errCode, String errMsg) {
                // A null json gives a null response, which is passed on unchanged.
                Response response = gson.fromJson(json, Response.class);
                if(callback != null) {
                    callback.onSuccess(response);
                }
            }

            // Reports the failure to the caller without the Throwable.
            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
