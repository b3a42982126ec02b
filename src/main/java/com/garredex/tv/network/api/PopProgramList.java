/*
 * Fetches the popular program list with a parameterless request. The constructor prepares the
 * call. execute passes it to the inherited execute, converts the JSON body to Response with Gson
 * and forwards it. On a network failure, the base callback handles it first and the caller is
 * notified afterwards.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ProgramData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @class public class PopProgramList extends API
 * @brief 인기 프로그램
 */
public class PopProgramList extends API {
    private interface APIAddress {
        @GET("v1/search/pop/list")
        Call<ResponseBody> call();
    }

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String retCd = "";                    // 결과 코드
        public String retMsg = "";                   // 결과 메세지

        /**
         * Null when the body lacks this key. retCd and retMsg arrive as parsed strings, and this
         * class does not check them.
         */
        public ArrayList<ProgramData> popProgramList = null;  // 인기 프로그램 리스트
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public PopProgramList(APICallContext apiCallContext)
     */
    public PopProgramList(APICallContext apiCallContext) {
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
                // A null callback is accepted: the response is still parsed and then dropped.
                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // The base APICallback handling of the failure runs first; the caller is then
                // notified without the Throwable.
                super.onNetworkError(t);
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
