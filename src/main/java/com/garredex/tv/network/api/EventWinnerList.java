/*
 * Fetches one page of event winners from GET v1/event/winner/list, sending only pageNum, and
 * returns it as a Response. The constructor stores the call in the inherited responseBodyCall.
 * execute() maps the JSON onto Response with Gson before calling the caller's Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.EventWinnerListData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <pre>
 * EventWinnerList
 * </pre>
 */
public class EventWinnerList extends API {

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * Gson fills fields by name, so a reply without eventWinnerList leaves it null and retCd
     * empty.
     */
    public static class Response {
        public ArrayList<EventWinnerListData> eventWinnerList = null;

        public String retCd = "";
        public String pageNum = "";
        public String retMsg = "";
    }

    private interface APIAddress {
        @GET("v1/event/winner/list")
        Call<ResponseBody> call(@Query("pageNum") int pageNum);
    }

    public EventWinnerList(APICallContext apiCallContext, int pageNum) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(pageNum);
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

            // The Throwable is dropped before the caller is told.
            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
