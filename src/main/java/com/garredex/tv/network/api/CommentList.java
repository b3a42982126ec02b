/*
 * Fetches one page of comments for a content id with a POST that puts the id in the path and the
 * page number and row count in the query. The constructor prepares the Retrofit call, and execute
 * sends it through the parent class. On success the caller gets the Gson-parsed Response. When the
 * request fails at the network level, the parent handler runs first and then the caller's
 * onNetworkError.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.CommentListData;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 턴요 댓글 목록 가져오기
 *
 */
public class CommentList extends SnsInfoCheckAPI {

    public static class Response {
        public String retCd = "";
        public CommentListData commentList = null;
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    private interface APIAddress {
        @POST("v1/common/comment/list/{contentId}")
        Call<ResponseBody> call(
                @Path("contentId") String contentId,
                @Query("pageNum")          int pageNum,
                @Query("rowCount")         int rowCount);
    }

    /**
     * pageNum and rowCount are sent exactly as given, with no range check here.
     */
    public CommentList(API.APICallContext apiCallContext, String contentId, int pageNum, int rowCount) {
        super(apiCallContext);

        APIAddress apiAddress = create(APIAddress.class);
        responseBodyCall = apiAddress.call(contentId, pageNum, rowCount);
    }

    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement responseJsonElem, int resultCode, int snsCode, String snsMessage) {
                LoggingUtil.INSTANCE.debug();
                Response response = gson.fromJson(responseJsonElem, Response.class);
                // The whole Response is handed on without looking at retCd, so callers must check
                // it themselves.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // The parent's handling runs before the caller is told. The Throwable itself is
                // not passed on to the caller.
                super.onNetworkError(t);
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
