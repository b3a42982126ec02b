/*
 * Sends a form-encoded POST to app/post that carries a member division, a user id and a hash in
 * the REF_SITE field, and reports only success or a network error. The constructor builds the
 * Retrofit call and stores it in the inherited responseBodyCall. execute then passes it to the
 * parent's execute with an APICallback that logs any non-null JSON body and gives a result with no
 * payload to the optional Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginInfoPost extends UpdateLoginInfoAPI {
    public LoginInfoPost(
            API.APICallContext apiCallContext,
            String memberDiv,
            String userId,
            String hash
    ) {
        super(apiCallContext);
        LoggingUtil.INSTANCE.debug();
        
        // Building a Retrofit Call does not send it, so nothing goes out until execute is invoked.
        responseBodyCall = create(APIAddress.class).call(memberDiv, userId, hash);
    }

    private interface APIAddress {
        @FormUrlEncoded
        @POST("app/post")
        Call<ResponseBody> call(
                @Field("MEM_DIV") String memberDiv,
                @Field("MEM_ID") String userId,
                @Field("REF_SITE") String hash
        );
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int ssoResult, String message) {
                if(!jsonElement.isJsonNull()){
                    LoggingUtil.INSTANCE.info("JsonisNotNull=" + jsonElement);
                }

                // The callback may be null, so the request can be fired without anyone listening
                // for its result.
                if (callback != null) {
                    callback.onSuccess();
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

    public interface Callback {
        void onSuccess();
        void onNetworkError();
    }
}
