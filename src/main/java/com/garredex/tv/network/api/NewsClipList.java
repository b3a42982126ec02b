package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @class public class NewsClipList extends API
 * @brief 전체 클립 VOD
 */
public class NewsClipList extends API {
    /**
     * pageNum and rowCount are primitive ints, so they are always sent and can never be omitted
     * the way null query values are.
     */
    private interface APIAddress {
        @GET("v1/vodClip/list/allNewsClipList")
        Call<ResponseBody> call(@Query("pageNum") int pageNum, @Query("rowCount") int rowCount);
    }

    // GET 파라미터
    // pageNum	String	X	페이지 번호
    // rowCount	String	X	페이지 row Cnt

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String retCd = "";                     // 결과 코드

        public ArrayList<VodData> allNewsClipList = null;   // 전체 클립 리스트

        /**
         * These come back as strings even though they are sent as ints. Parse them before doing
         * any paging arithmetic.
         */
        public String pageNum = "";
        public String rowCount = "";
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public NewsClipList(APICallContext apiCallContext, int pageNum)
     */
    public NewsClipList(APICallContext apiCallContext, int pageNum) {
        super(apiCallContext);
        // Every page requests exactly 20 rows. A caller that computes offsets itself must assume
        // the same page size.
        responseBodyCall = create(APIAddress.class).call(pageNum, 20);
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
                // Only the fact of failure is forwarded. The throwable and the base handler are
                // skipped.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
