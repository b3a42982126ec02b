/*
 * Posts the text of a new comment for a content id as a form-encoded POST and turns the server's
 * answer into one of six callbacks. The constructor builds the call, and execute parses the JSON
 * into Response. It branches first on retCd and then, for rejected posts, on exCode. Success hands
 * over the whole Response, including the created CommentData. Each rejection passes only a message
 * string: limitDayMsg for CBE and retMsg for the rest.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.CommentData;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 턴요 댓글 작성
 *
 */
public class CommentPost extends SnsInfoCheckAPI {

    /**
     * exCode is read only when retCd is "1", and limitDayMsg is read only in the CBE case.
     */
    public static class Response {
        public String retCd = "";
        public String exCode = "";
        public String retMsg = "";
        public String limitDayMsg = "";
        public CommentData comment = null;
    }

    public interface Callback {
        void onSuccess(Response response);
        void onError(String retMsg);
        void onErrorCBE(String limitDayMsg);
        void onErrorCIE(String retMsg);
        void onErrorCLE(String retMsg);
        void onErrorSIE(String retMsg);
    }

    private interface APIAddress {
        @FormUrlEncoded
        @POST("v1/common/comment/post")
        Call<ResponseBody> call(
                @Field("contentId") String contentId,
                @Field("content") String content);
    }

    public CommentPost(API.APICallContext apiCallContext, String contentId, String content) {
        super(apiCallContext);

        APIAddress apiAddress = create(APIAddress.class);
        responseBodyCall = apiAddress.call(contentId, content);
    }

    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement responseJsonElem, int resultCode, int snsCode, String snsMessage) {
                Response response = gson.fromJson(responseJsonElem, Response.class);
                // A null result code ends handling with no callback, since a switch on null would
                // throw.
                if (response.retCd==null) {
                    return;
                }

                // Result codes other than "0" and "1" match no case, so no callback is called.
                switch (response.retCd) {
                    case "0":
                        // 성공
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                        break;
                    case "1":
                        // 금칙어 필터링, 제한그룹 등 : exCode, retMessage 확인
                        switch (response.exCode == null ? "" : response.exCode) {
                            case "CIE": // disallow word(금칙어가 존재할 경우)
                                if (callback != null) {
                                    callback.onErrorCIE(response.retMsg);
                                }
                                break;
                            case "CLE": // link exception(링크 제한 글자가 존재할 경우)
                                if (callback != null) {
                                    callback.onErrorCLE(response.retMsg);
                                }
                                break;
                            case "SIE": // service inspection exception(현재 서비스 점검 중)
                                if (callback != null) {
                                    callback.onErrorSIE(response.retMsg);
                                }
                                break;
                            // Unlike the other rejections, CBE passes limitDayMsg to the caller
                            // rather than retMsg.
                            case "CBE":
                                if (callback != null) {     // 레벨, 작성 제한일, 사진등록 여부 제한
                                    callback.onErrorCBE(response.limitDayMsg);
                                }
                                break;
                            default:
                                if (callback != null) {
                                    // The general onError receives any exCode without its own
                                    // callback, so new server codes still reach the caller.
                                    callback.onError(response.retMsg);
                                }
                        }
                        break;
                }
            }
        });
    }

}
