/*
 * Fetches the VOD main data with a parameterless GET to v2/vod/main, built in the constructor and
 * stored in responseBodyCall. execute() maps the parsed JSON onto Response, whose vodMain list
 * holds VodMainData entries, and passes it to the caller; network errors reach the caller with no
 * detail.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.VodMainData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public class VodMain extends API {

    public VodMain(API.APICallContext apiCallContext) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call();

    }

    private interface APIAddress {
        @GET("v2/vod/main")
        Call<ResponseBody> call();
    }

    public void execute(final VodMain.Callback callback) {
        super.execute(new API.APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement response, int httpCode, int errCode, String errMsg) {
                // Gson fills only the vodMain key, so a response without it leaves the list null.
                Response  vodMainResponse =  API.gson.fromJson(response, Response.class);
                if (callback != null) {
                    callback.onSuccess(vodMainResponse);
                }
            }

            @Override
            void onNetworkError(Throwable throwable) {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

  public static class Response {
        public ArrayList<VodMainData> vodMain = null;
    }

    public interface Callback {
        void onSuccess(Response response);

        void onNetworkError();
    }
}
