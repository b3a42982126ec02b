/*
 * Fetches a list of recommended channels for a given channel index from the v2 endpoint. The
 * constructor fills the chIdx path segment and prepares the call. execute passes it to the
 * inherited execute, maps the JSON body onto Response with Gson and forwards it. Network failures
 * are reported to the caller without the underlying Throwable.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ChannelData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * @class public class LiveDetailRecommendChannelList extends API
 * @brief 인기급상승 채널리스트 가져오기
 */
public class LiveDetailRecommendChannelList extends API {
    private interface APIAddress {
        /**
         * chIdx goes into the path exactly as passed; it is not padded or validated here.
         */
        @GET("v2/live/detail/recommend/list/{chIdx}")
        Call<ResponseBody> call(@Path("chIdx") String chIdx);
    }

    // [chIdx]
    // 모바일 신서비스에서 서비스중인 TV채널의 채널 숀번 (01~09,…)

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String retCd = "";
        public String retMsg = "";
        /**
         * Stays null when the body has no such key, so callers must null-check it before
         * iterating.
         */
        public ArrayList<ChannelData> recommendChannelList = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public LiveDetailRecommendChannelList(APICallContext apiCallContext, String chIdx)
     */
    public LiveDetailRecommendChannelList(APICallContext apiCallContext, String chIdx) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(chIdx);
    }

    /**
     * @fn public void execute(Callback callback)
     */
    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement response, int statusCode, int resultCode, String message) {
                Response _response = gson.fromJson(response, Response.class);
                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // Neither override here inspects retCd, so any check of the server result code is
                // left to the caller of onSuccess.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
