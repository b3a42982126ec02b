/*
 * Polls the login/verification endpoint with a bare GET and maps the JSON reply into a Response
 * that holds a single election string. The constructor prepares the call in responseBodyCall.
 * execute runs it through the parent and passes either the mapped Response or a bare network-error
 * signal to an optional Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public class PollLoginVerify extends VodAPI {
    public PollLoginVerify(
            API.APICallContext apiCallContext
    ) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call();
    }

    private interface APIAddress {
        @GET("login/verification")
        Call<ResponseBody> call();
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int ssoResult, String message) {
                Response response = gson.fromJson(jsonElement, Response.class);

                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    public static class Response {
        public String election;

        /**
         * election starts empty, so a reply that lacks the field leaves it as an empty string
         * rather than null.
         */
        public Response() {
            election = "";
        }
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }
}
