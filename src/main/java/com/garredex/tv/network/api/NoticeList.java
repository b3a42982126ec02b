/*
 * Fetches the notice list with a parameterless request and hands the parsed list to the caller.
 * The constructor prepares the call, and execute passes it to the inherited execute. On success it
 * logs, converts the JSON body into Response with Gson and forwards it. On a network failure it
 * logs and reports the failure without its Throwable.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.NoticeData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @class public class NoticeList extends API
 * @brief noticeList
 */
public class NoticeList extends API {
    private interface APIAddress {
        @GET("v1/common/notice/list")
        Call<ResponseBody> call();
    }

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public ArrayList<NoticeData> noticeList = null;    // noticeList
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public NoticeList(APICallContext apiCallContext)
     */
    public NoticeList(APICallContext apiCallContext) {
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
                // The log call comes before parsing, so it is recorded even if Gson then fails on
                // the body.
                LoggingUtil.INSTANCE.debug();
                Response _response = gson.fromJson(response, Response.class);

                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                LoggingUtil.INSTANCE.error();
                // t is passed neither to the logger nor to the caller; only the fact of the
                // failure is reported.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
