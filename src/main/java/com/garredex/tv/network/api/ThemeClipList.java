/*
 * Requests one page of clip entries for a program and returns it through a two-method Callback.
 * The constructor builds the GET call and stores it in responseBodyCall. execute wraps the
 * Callback in an APICallback that maps the returned JSON onto Response.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ProgramClipData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ThemeClipList extends API{
    public interface Callback {
        void onSuccess(ThemeClipList.Response r);
        void onNetworkError();
    }

    public ThemeClipList(API.APICallContext apiCallContext, String programId, String contentsDiv, int pageNum) {
        super(apiCallContext);
        // Page size is fixed at 20; for example, pageNum 3 sends pageNum=3&rowCount=20 together
        // with programId and contentsDiv.
        responseBodyCall = create(APIAddress.class).call(programId, contentsDiv, pageNum, 20);
    }

    public void execute(final ThemeClipList.Callback callback) {
        execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement result, int limitExceeded, int errorCode, String errorMessage) {
                // If the body could not be parsed, result is null and Gson returns null, so the
                // callback may receive a null Response.
                ThemeClipList.Response response = gson.fromJson(result, ThemeClipList.Response.class);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    private interface APIAddress {
        @GET("v1/vodClip/programHome/programClipVodList")
        Call<ResponseBody> call(@Query("programId") String programId, @Query("contentsDiv") String contentsDiv, @Query("pageNum") int pageNum, @Query("rowCount") int rowCount);
    }

    /**
     * Gson uses the no-argument constructor, so fields missing from the JSON keep these defaults:
     * empty strings and a null list.
     */
    public static class Response {
        public ArrayList<ProgramClipData> programClipVodList = null;
        public String retCd = "";
        public String pageNum = "";
        public String rowCount = "";
        public String retMsg = "";
        public String programId = "";
    }
}
