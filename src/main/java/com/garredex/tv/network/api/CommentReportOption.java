/*
 * Fetches the list of comment report reasons with a GET that takes no parameters. The parsed
 * Response goes to the caller, and its reportOptionList holds the reason entries. The call is
 * built in the constructor but sent only when execute runs. Network failures reach the caller's
 * onNetworkError after the parent handler.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.CommentReportOptionData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 턴요 댓글 신고 사유 코드 호출
 *
 */
public class CommentReportOption extends SnsInfoCheckAPI {

    public static class Response {
        public String retCd = "";
        public String retMsg = "";
        /**
         * Stays null when the body has no list, so callers must check it before iterating.
         */
        public ArrayList<CommentReportOptionData> reportOptionList = null;
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    private interface APIAddress {
        @GET("v1/common/comment/report/option/list/")
        Call<ResponseBody> call();
    }

    public CommentReportOption(API.APICallContext apiCallContext) {
        super(apiCallContext);

        APIAddress apiAddress = create(APIAddress.class);
        responseBodyCall = apiAddress.call();
    }

    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement responseJsonElem, int resultCode, int snsCode, String snsMessage) {
                Response response = gson.fromJson(responseJsonElem, Response.class);
                // retCd is not checked here, and the caller receives the Response as parsed.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
