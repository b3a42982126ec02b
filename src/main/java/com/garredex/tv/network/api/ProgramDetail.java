package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ProgramData;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @class public class ProgramDetail extends API
 * @brief 프로그램 홈 설명 정보
 */
public class ProgramDetail extends API {
    private interface APIAddress {
        /**
         * Both values are required by the endpoint. Retrofit omits a null query value, so a null
         * contentsDiv silently sends an incomplete request.
         */
        @GET("v1/vodClip/programHome/programDescription")
        Call<ResponseBody> call(@Query("programId") String programId, @Query("contentsDiv") String contentsDiv);
    }

    // GET 파라미터
    // programId        String    O    프로그램 아이디
    // contentsDiv        String    O    S:다시보기, C:TV클립, P:인기프로그램, A:방송시간표, K:Kf프로그램

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String programId = "";       // 프로그램 ID
        public String retCd = "";
        public String retMsg = "";

        /**
         * Stays null when the server omits it, including on a non-success retCd. Check it before
         * use.
         */
        public ProgramData programDescription = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public ProgramDetail(APICallContext apiCallContext, String programId, String contentsDiv)
     */
    public ProgramDetail(APICallContext apiCallContext, String programId, String contentsDiv) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call(programId, contentsDiv);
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
                // The base class handler runs first, then the caller's onNetworkError.
                super.onNetworkError(t);
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
