package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * @class public class LiveChannelDetailList extends API
 * @brief 채널의 상세 리스트
 */
public class LiveChannelDetailList extends API {
    /**
     * Both values fill path segments. Retrofit rejects a null path value with an
     * IllegalArgumentException instead of sending the request. Path values are URL-encoded by
     * default.
     */
    private interface APIAddress {
        @GET("v1/live/channel/detail/list/{chIdx}/{schedDate}")
        Call<ResponseBody> call(@Path("chIdx") String chIdx, @Path("schedDate") String schedDate);
    }

    // [schedDate]
    // yyyymmdd(일자, 2자리)

    // GET 파라미터
    // schedDate	String	O	스케줄정보를 얻고자하는 날자

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public ArrayList<VodData> liveChannelDetailList = null;
        /**
         * retCd, retMsg and resDate are only passed through. Nothing in this class checks retCd
         * before reporting success.
         */
        public String retCd = "";
        public String retMsg = "";
        public String resDate = "";
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public LiveChannelDetailList(APICallContext apiCallContext, String chIdx, String schedDate)
     */
    public LiveChannelDetailList(APICallContext apiCallContext, String chIdx, String schedDate) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(chIdx, schedDate);
    }

    /**
     * @fn public void execute(Callback callback)
     */
    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement response, int statusCode, int resultCode, String message) {
                // liveChannelDetailList stays null when the key is absent, so callers must check
                // it before iterating. Gson maps JSON keys by field name, so renaming a field
                // stops it being filled.
                Response _response = gson.fromJson(response, Response.class);
                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // Only the fact of a failure reaches the caller. The throwable and the base class
                // handling are both skipped here.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
