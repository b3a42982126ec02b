package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * @class public class LiveDetailScheduleList extends API
 * @brief 채널별 방송 스케쥴을 모두 가져온다
 */
public class LiveDetailScheduleList extends API {
    /**
     * Schedule endpoint keyed only by channel. No date is sent, so the server decides which days
     * are returned.
     */
    private interface APIAddress {
        @GET("v1/live/detail/progSchedule/list/{chIdx}")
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
         * The field name must match the JSON key exactly as spelled, since Gson maps by field
         * name. Correcting the spelling here alone would leave the list null.
         */
        public ArrayList<VodData> proSchedulList = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public LiveDetailScheduleList(APICallContext apiCallContext, String chIdx)
     */
    public LiveDetailScheduleList(APICallContext apiCallContext, String chIdx) {
        super(apiCallContext);
        // Logs the channel index before the call is built, so the entry appears even if building
        // later fails.
        LoggingUtil.INSTANCE.debug(">> ResponseRequestURL -> " + chIdx);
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
                // The throwable is discarded and the base class handler is skipped.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
