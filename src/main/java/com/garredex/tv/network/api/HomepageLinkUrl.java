package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @class public class HomepageLinkUrl extends API
 * @brief 방송편성표 페이지에 사용가능한 홈페이지 URL 가져오기
 */
public class HomepageLinkUrl extends API {
    /**
     * Retrofit endpoint for the homepage link. The path has no leading slash, so it resolves
     * relative to the base URL of the shared client.
     */
    private interface APIAddress {
        @GET("v1/common/homepageLinkUrl")
        Call<ResponseBody> call(@Query("vodFileId") String vodFileId);
    }

    // GET 파라미터
    // vodFileId	String	O	vod 파일의 아이디

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String homepageLinkUrl = "";  // 홈페이지 URL
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);

        void onNetworkError();
    }

    /**
     * @fn public HomepageLinkUrl(APICallContext apiCallContext, String vodFileId)
     */
    public HomepageLinkUrl(APICallContext apiCallContext, String vodFileId) {
        super(apiCallContext);
        // This only builds the Retrofit call and sends nothing. Retrofit leaves out a query
        // parameter whose value is null, so a null vodFileId sends the request without it.
        responseBodyCall = create(APIAddress.class).call(vodFileId);
    }

    /**
     * @fn public void execute(Callback callback)
     */
    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement response, int statusCode, int resultCode, String message) {
                // Gson returns null for a JSON null element. A key missing from the JSON leaves
                // homepageLinkUrl at its empty-string default.
                Response _response = gson.fromJson(response, Response.class);

                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // The throwable is dropped and the base class handler is not called, so the caller
                // learns only that the request failed.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
