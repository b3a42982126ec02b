/*
 * Fetches the latest push notification list with no parameters and passes the parsed list, or a
 * network error, to its callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.AppPushListData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public class AppPushList extends API {

    private interface APIAddress {
        @GET("v1/push/latestAppPushList")
        Call<ResponseBody> call();
    }

    public interface Callback {

        void onSuccess(Response response);

        void onNetworkError();
    }

    public static class Response {

        public ArrayList<AppPushListData> latestAppPushList = null;
    }



    public AppPushList(APICallContext apiCallContext) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call();
    }

    /**
     * Other errors go to the call context through APICallback's defaults; an empty or unparsable
     * body gives a null Response, and a body without latestAppPushList leaves that list null.
     */
    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement jsonElement, int httpResponseCode, int inErrorCode, String inErrorMessage) {
                Response response = gson.fromJson(jsonElement, Response.class);
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            void onNetworkError(Throwable t) {
                if (callback != null) callback.onNetworkError();
            }
        });
    }
}
