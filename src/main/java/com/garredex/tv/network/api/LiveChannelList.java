/*
 * Fetches the live TV channel list from the v2 endpoint and hands it to the caller. The
 * constructor only prepares a request with no parameters. execute passes it to the inherited
 * execute, parses the JSON body into Response with Gson and forwards it. A network failure becomes
 * a bare onNetworkError, and the Throwable is dropped.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.LiveChannelData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @class public class LiveChannelList extends API
 * @brief 실시간 TV 채널 리스트
 */
public class LiveChannelList extends API {
    private interface APIAddress {
        @GET("v2/live/channel/list/info")
        Call<ResponseBody> call();
    }

    /**
     * @class public static class Response {
     */
    public static class Response {
        /**
         * A key missing from the JSON leaves its default in place, so a caller sees an empty
         * string or a null list rather than an error.
         */
        public String currentDayOfWeek = "";     // 현재 요일

        public String retCd = "";
        public ArrayList<LiveChannelData> liveChannelList = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public LiveChannelList(APICallContext apiCallContext)
     */
    public LiveChannelList(APICallContext apiCallContext) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call();
    }

    /**
     * @fn public void execute(Callback callback)
     */
    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement response, int statusCode, int resultCode, String message) {
                Response _response = gson.fromJson(response, Response.class);

                // A null callback is allowed: the request still runs, and the parsed result is
                // simply discarded.
                if (callback != null) {
                    callback.onSuccess(_response);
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
}
