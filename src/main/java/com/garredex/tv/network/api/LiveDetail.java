/*
 * Loads the live broadcast detail for one channel, together with its list of replay programs. Two
 * constructors build requests to the same path and differ only in whether a vodFileId query
 * parameter is sent. Either way, execute parses the body into Response with Gson and passes it on.
 * A network failure is first handled by the base callback, then reported to the caller.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ArchiveProgramData;
import com.garredex.tv.network.apidata.LiveDetailData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @class public class LiveDetail extends API
 * @brief 실시간 방송 상세 보기
 */
public class LiveDetail extends API {
    private interface APIAddress {
        @GET("v1/live/detail/info/{chIdx}")
        Call<ResponseBody> call(@Path("chIdx") String chIdx);

        @GET("v1/live/detail/info/{chIdx}")
        Call<ResponseBody> recall(@Path("chIdx") String chIdx, @Query("vodFileId") String vodFileId);
    }

    // [chIdx]
    // 채널 숀번 (01,02,…)

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public ArrayList<ArchiveProgramData> archiveProgList = null;  // 다시보기 정보 리스트
        public LiveDetailData liveDetailInfo = null;     // live 디테일 정보
        public String retCd = "";
        public String retMsg = "";
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public LiveDetail(APICallContext apiCallContext, String chIdx)
     */
    public LiveDetail(APICallContext apiCallContext, String chIdx) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(chIdx);
    }

    /**
     * Use this overload to ask for detail tied to a particular VOD file. The request is only
     * prepared here and is sent when execute runs.
     */
    public LiveDetail(APICallContext apiCallContext, String chIdx, String vodFileId) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).recall(chIdx, vodFileId);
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
                // Lets the base APICallback handle the failure first, then notifies the caller
                // without the Throwable.
                super.onNetworkError(t);
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
