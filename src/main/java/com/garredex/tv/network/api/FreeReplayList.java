/*
 * Fetches one page of free replay VODs from GET v1/vodClip/list/allFreeReplayVodList and returns
 * it as a Response. The constructor stores the call in the inherited responseBodyCall. execute()
 * maps the JSON onto Response with Gson before calling the caller's Callback.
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
 * FreeReplayList
 * </pre>
 */
public class FreeReplayList extends API {

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * Gson fills fields by name. pageNum, rowCount and retMsg arrive as strings and keep their
     * empty defaults when absent.
     */
    public static class Response {
        public ArrayList<VodData> allFreeReplayVodList = null;

        public String retCd = "";
        public String pageNum  = "";
        public String rowCount  = "";
        public String retMsg  = "";
    }

    private interface APIAddress {

        @GET("v1/vodClip/list/allFreeReplayVodList")
        Call<ResponseBody> call(
                @Query("pageNum") int pageNum,
                @Query("rowCount") int rowCount);
    }

    /**
     * The page size is fixed at 20, so pageNum 2 sends pageNum=2&rowCount=20.
     */
    public FreeReplayList(APICallContext apiCallContext, int pageNum) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(pageNum, 20);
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

            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
