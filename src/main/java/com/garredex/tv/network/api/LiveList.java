package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ChannelList;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @class public class LiveList extends API
 * @brief 라이브 리스트 조회 (실시간 채널 정보 제공)
 */
public class LiveList extends API {
    /**
     * v2 live list with no parameters, resolved relative to the base URL.
     */
    private interface APIAddress {
        @GET("v2/live/list")
        Call<ResponseBody> call();
    }

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public ArrayList<ChannelList> channelList = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public LiveList(APICallContext apiCallContext)
     */
    public LiveList(APICallContext apiCallContext) {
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
                // channelList stays null when the key is missing. No result code is parsed for
                // this response.
                Response _response = gson.fromJson(response, Response.class);

                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // The caller gets no error detail, and the base class handler is not invoked.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
