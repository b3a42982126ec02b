/*
 * Posts to a caller-given path through the TVClipsAPI setup and maps the JSON answer onto
 * SNSResponse's clip, program, synopsis, URL and image fields. Results reach a small Callback as
 * either the parsed response or a bare network error.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class TVClipSNSInfoReq extends TVClipsAPI {

    public interface Callback {
        void onSuccess(SNSResponse response);
        void onNetworkError();
    }

    public class SNSResponse
    {
        public String clip_title;
        public String program_title;
        public String synopsis;
        public String url;
        public String content_img;
    }

    private interface APIAddress {
        /**
         * With encoded = true, Retrofit inserts url as given without escaping it, so slashes in
         * the path are kept.
         */
        @POST("{url}")
        Call<ResponseBody> call(@Path(encoded = true, value = "url") String url);
    }

    public TVClipSNSInfoReq(String programId, String url, API.APICallContext apiContext) {
        super(programId, apiContext);

        // The call is only built here, and nothing is sent until execute.
        this.responseBodyCall = create(APIAddress.class).call(url);
    }

    public void execute(TVClipSNSInfoReq.Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement object, int statusCode, int errorCode, String errorMessage) {
                // Gson matches the element's keys to the SNSResponse field names. A null element
                // yields a null response.
                SNSResponse response = gson.fromJson(object, SNSResponse.class);
                if(callback != null) callback.onSuccess(response);
            }

            @Override
            void onNetworkError(Throwable throwable) {
                // The throwable is not passed on, so callback only learns that an error happened.
                if(callback != null) callback.onNetworkError();
            }
        });
    }
}
