/*
 * Fetches one page of the latest VODs for a given vodType from GET
 * v1/vodClip/list/theLatestVodList and returns it as a Response. Both constructors store the call
 * in the inherited responseBodyCall. execute() maps the JSON onto Response before calling the
 * caller's Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <pre>
 * CommonVodList
 * </pre>
 */
public class CommonVodList extends API {

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * Gson fills fields by name and absent keys keep their defaults, so a reply without
     * theLatestVodList leaves it null and retCd empty.
     */
    public static class Response {
        public ArrayList<VodData> theLatestVodList = null;

        public String retCd = "";
        public String rowCount = "";
        public String vodType = "";
    }

    private interface APIAddress {
        @GET("v1/vodClip/list/theLatestVodList")
        Call<ResponseBody> call(
            @Query("vodType") String vodType,
            @Query("pageNum") int pageNum,
            @Query("rowCount") int rowCount);
    }

    /**
     * Fixes rowCount at 20. The four-argument constructor lets the caller choose it, for example
     * 50.
     */
    public CommonVodList(APICallContext apiCallContext, String vodType, int pageNum) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(vodType, pageNum, 20);
    }

    public CommonVodList(APICallContext apiCallContext, String vodType, int pageNum, int rowCount) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(vodType, pageNum, rowCount);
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

            // The Throwable is dropped, so the caller only learns that the request failed.
            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
