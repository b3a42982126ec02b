/*
 * Reports a comment, or a user through a comment, to the server, and the constructor used picks
 * the endpoint. The form that takes an option builds a POST to the user-report path, with that
 * option as the last path segment. The form with articleKey and reportType builds a POST to the
 * comment-report path. Both store their call in the inherited responseBodyCall, so one execute
 * serves either. It passes the parsed Response on success and signals network failures without the
 * Throwable.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 턴요 댓글 신고
 *
 */
public class CommentReport extends SnsInfoCheckAPI {

    public static class Response {
        public String retCd = "";
        public String retMsg = "";
        public String message = "";
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    private interface APIAddress {
        @FormUrlEncoded
        @POST("v1/common/comment/report")
        Call<ResponseBody> report(
                @Field("contentId")     String contentId,
                @Field("articleKey")    String articleKey,
                @Field("commentKey")    String commentKey,
                @Field("reason")        String reason,
                @Field("detail")        String detail,
                @Field("reportType")    String reportType);
    }

    /**
     * option fills the {option} segment of the path, so the URL changes with each value. The other
     * four values go in the form body.
     */
    private interface APIAddress2 {
        @FormUrlEncoded
        @POST("v1/common/user/report/{option}")
        Call<ResponseBody> block(
                @Path("option") String option,
                @Field("contentId") String contentId,     // 댓글 작성 시 사용한 contentId
                @Field("commentKey") String commentKey,   // 댓글 고유 번호
                @Field("reason") String reason,           // 신고 사유 option-code(retrieve option-list 참고)
                @Field("detail") String detail            // 신고 사유 세부 내용
        );
    }

    /**
     * Five String arguments after the context select this constructor. It puts option in the URL
     * path and sends no articleKey or reportType.
     */
    public CommentReport(
            API.APICallContext apiCallContext,
            String option,
            String contentId,
            String commentKey,
            String reason,
            String detail) {
        super(apiCallContext);
        LoggingUtil.INSTANCE.debug();

        APIAddress2 apiAddress2 = create(APIAddress2.class);
        responseBodyCall = apiAddress2.block(option, contentId, commentKey, reason, detail);
    }

    /**
     * Six String arguments after the context select this constructor. Unlike the other one, it
     * also sends articleKey and reportType as form fields.
     */
    public CommentReport(
            API.APICallContext apiCallContext,
            String contentId,
            String articleKey,
            String commentKey,
            String reason,
            String detail,
            String reportType) {
        super(apiCallContext);
        LoggingUtil.INSTANCE.debug();

        APIAddress apiAddress = create(APIAddress.class);
        responseBodyCall = apiAddress.report(contentId, articleKey, commentKey, reason, detail, reportType);
    }

    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement responseJsonElem, int resultCode, int snsCode, String snsMessage) {
                Response response = gson.fromJson(responseJsonElem, Response.class);
                // The Response is passed on whatever retCd it holds. Callers decide whether the
                // report was accepted.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // The parent's handling runs before the caller's onNetworkError, which gets no
                // error details.
                super.onNetworkError(t);
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
