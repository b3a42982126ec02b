/*
 * Requests the initial data for the live home screen and returns its list of home entries. Its
 * callback has three outcomes: success with the parsed Response, network failure, and an
 * unauthorized response. An unauthorized response first goes through the base APICallback handling
 * and is then reported through onUnauthorizedError, kept separate from the other two.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.LiveHomeListData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @class public class LiveMainList extends API
 * @brief 최초 라이브 화면 return
 */
public class LiveMainList extends API {
    private interface APIAddress {
        @GET("v2/live/home/list")
        Call<ResponseBody> call();
    }

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public ArrayList<LiveHomeListData> liveHomeList = null; // 배너목록
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        /**
         * Implementers must handle an authorization failure here; it is not folded into
         * onNetworkError.
         */
        void onUnauthorizedError();
        void onNetworkError();
    }

    /**
     * @fn public LiveMainList(APICallContext apiCallContext)
     */
    public LiveMainList(APICallContext apiCallContext) {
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

            @Override
            void onUnauthorizedError() {
                // The base handling runs before the caller is notified, so whatever it does for an
                // unauthorized response has already happened when the caller's onUnauthorizedError
                // runs.
                super.onUnauthorizedError();
                if (callback != null) {
                    callback.onUnauthorizedError();
                }
            }
        });
    }
}
