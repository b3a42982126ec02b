/*
 * Requests the sports service-info document and delivers it as OlympicsServiceInfoResponseData. It
 * builds on SportsAPI rather than API but follows the same pattern. The constructor prepares the
 * call, and execute parses the body with Gson, forwarding network failures without their cause.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.OlympicsServiceInfoResponseData;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public class OlympicsServiceInfoApi extends SportsAPI {
    private interface APIAddress {
        /**
         * The leading slash makes Retrofit resolve this path against the host root of the base
         * URL, dropping any path the base URL carries.
         */
        @GET("/api/nowapp/service-info")
        Call<ResponseBody> call();
    }

    public interface Callback {
        void onSuccess(OlympicsServiceInfoResponseData response);

        void onNetworkError();
    }

    public OlympicsServiceInfoApi(API.APICallContext apiCallContext) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call();
    }

    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement response, int statusCode, int resultCode, String message) {
                OlympicsServiceInfoResponseData _response = gson.fromJson(response, OlympicsServiceInfoResponseData.class);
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
