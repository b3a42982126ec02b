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
 * @class public class ProgramReplayList extends API
 * @brief 프로그램 다시보기
 */
public class ProgramReplayList extends API {
    private interface APIAddress {
        /**
         * Retrofit omits a null sort, leaving the ordering to the server. The defined values are N
         * for date and P for view count.
         */
        @GET("v1/vodClip/programHome/programReplayVodList")
        Call<ResponseBody> call(@Query("programId") String programId, @Query("contentsDiv") String contentsDiv,
                                @Query("pageNum") int pageNum,        @Query("rowCount") int rowCount,  @Query("sort") String sort);
    }

    // GET 파라미터
    // programId      String    O    프로그램 아이디
    // contentsDiv    String    O    S:다시보기, C:TV클립, P:인기프로그램, A:방송시간표, K:Kf프로그램
    // pageNum        Int       X	  페이지 번호
    // rowCount	      Int       X	  페이지 row Cnt
    // sort		      String	X	  sort정렬기준추가(N:날짜, P:조회수)

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String retCd = "";
        public String retMsg = "";
        public String programId = "";       // 프로그램 ID
        public String rowCount = "";
        public String pageNum = "";
        /**
         * Defaults to "0" rather than empty, so it still parses as a number when the server omits
         * it.
         */
        public String totalCount = "0";

        public ArrayList<VodData> programReplayVodList = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public ProgramReplayList(APICallContext apiCallContext, String programId, String contentsDiv, int pageNum, String sort)
     */
    public ProgramReplayList(APICallContext apiCallContext, String programId, String contentsDiv, int pageNum, String sort) {
        super(apiCallContext);
        // The page size is fixed at 20. For example, totalCount "45" means three pages, the last
        // holding 5 items.
        responseBodyCall = create(APIAddress.class).call(programId, contentsDiv, pageNum, 20, sort);
    }

    /**
     * @fn public void execute(Callback callback)
     */
    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement response, int statusCode, int resultCode, String message) {
                // programReplayVodList stays null when absent, and retCd is not checked here.
                Response _response = gson.fromJson(response, Response.class);

                if (callback != null) {
                    callback.onSuccess(_response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // Only the fact of failure reaches the caller. The base class handler is skipped.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
