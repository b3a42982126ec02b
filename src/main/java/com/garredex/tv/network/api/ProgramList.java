package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ProgramData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @class public class ProgramList extends API
 * @brief 프로그램 상세 VOD 영상 리스트
 */
public class ProgramList extends API {
    private interface APIAddress {
        /**
         * Retrofit leaves out a null query value. Passing null genreType therefore gives the "not
         * sent" case the parameter notes require for popular programs and Saturday movies.
         */
        @GET("v1/vodClip/list/allProgramViewList")
        Call<ResponseBody> call(@Query("programType") String programType, @Query("genreType") String genreType,
                                @Query("pageNum") int pageNum, @Query("rowCount") int rowCount);
    }

    // GET 파라미터
    // programType	String	O	프로그램type포드(1:TV프로그램,2:팟보)
    // genreType		String	O	영상 장르 Code(P:인기프로그램,N:뉴스, T:토요특선영화, R:보도스페셜, C:예능,D:드라마,A:시사교양, L:legacy)
    //								A일 경우, 서브장르코드[B:연예오락영상, E:현장에나가다, S:강적들4, H:헬로, K:살롱드립]추가하여 전송
    //								※ 인기프로그램일 경우, 미전송
    //								※ 토요특선 영화일 경우, 미전송
    // pageNum			Int	X	페이지 번호
    // rowCount		Int	X	페이지 row Cnt

    /**
     * @class public static class Response {
     */
    public static class Response {
        // 필수
        public String retCd = "";                    // 결과 코드
        public String retMsg = "";                   // 결과 메세지

        public String programType = "";     // 프로그램 Type
        public String genreType = "";      // 장르 Type

        /**
         * Returned as strings although requested as ints, so they must be parsed before comparing
         * them with pageNum.
         */
        public String rowCount = "";
        public String pageNum = "";
        /**
         * Null when the key is missing. An empty page and a missing list are distinct cases for
         * the caller.
         */
        public ArrayList<ProgramData> allProgramViewList = null;
    }

    /**
     * @interface public interface Callback
     */
    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * @fn public ProgramList(APICallContext apiCallContext, String programType, String genreType, int pageNum)
     */
    public ProgramList(APICallContext apiCallContext, String programType, String genreType, int pageNum) {
        super(apiCallContext);
        // The page size is fixed at 15 here, unlike the 20 used by the clip and replay lists.
        // Offsets computed elsewhere must match this value.
        responseBodyCall = create(APIAddress.class).call(programType, genreType, pageNum, 15);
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
                // The throwable is dropped and the base class handler is not called.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
