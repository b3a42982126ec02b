/*
 * Asks the server to delete a registered push device by sending its key as a deviceKey query
 * parameter on a POST to v1/device/del. The constructor prepares the call. execute runs it through
 * the parent API and hands an optional Callback either the reply, mapped by the shared gson into a
 * Response with a deviceKey, or a network-error signal.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class PushDeviceDelete extends API{
    public PushDeviceDelete(
            APICallContext apiCallContext,
            String deviceKey
    ) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call(deviceKey);
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int ssoResult, String message) {
                Response response = API.gson.fromJson(jsonElement, Response.class);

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
        @POST("v1/device/del")
        Call<ResponseBody> call(
                @Query("deviceKey") String deviceKey
        );
    }

    public static class Response {
        /**
         * This field has no initializer, so it stays null when the reply omits it.
         */
        public String deviceKey;
    }

    public interface Callback {
        void onSuccess(PushDeviceDelete.Response response);
        void onNetworkError();
    }
}
