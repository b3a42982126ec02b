/*
 * Fetches the server notice list from v1/common/server/notice. The constructor prepares the GET.
 * execute parses a successful answer into Response and passes failures to the caller's Callback,
 * which also has its own onRequestError.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ServiceNoticeData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 서비스 공지 API
 */
public class ServiceNoticeList extends API {

    //API Interface
    private interface APIAddress {
        @GET("v1/common/server/notice")
        Call<ResponseBody> call();
    }

    //Callback Interface
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
        void onRequestError();
    }

    //View에 사용할 Data
    public static class Response {
        /**
         * Null when the answer has no serverNoticeList key.
         */
        public ArrayList<ServiceNoticeData> serverNoticeList = null;
        public String retCd = "";
        public String retMsg = "";
    }

    //API 생성자
    public ServiceNoticeList(APICallContext apiCallContext)
    {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call();
    }

    //API 실행
    public void execute(final Callback callback)
    {
        super.execute(new APICallback(super.apiCallContext) {
            @Override
            void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int errorCode, String errorMsg) {
                Response response = gson.fromJson(jsonElement, Response.class);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            // Neither this override nor the next calls the inherited handler, so this callback
            // passes these outcomes only to the caller, and network errors arrive without their
            // Throwable.
            @Override
            void onNetworkError(Throwable t)
            {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }

            // Request errors reach the caller through a separate route instead of being folded
            // into onNetworkError.
            @Override
            void onRequestError()
            {
                if (callback != null) {
                    callback.onRequestError();
                }
            }
        });
    }
}
