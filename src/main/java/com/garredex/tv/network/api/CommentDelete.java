/*
 * Sends a form-encoded POST that asks the server to delete one comment, given by content id and
 * comment key, and reports the result through a two-method callback. The constructor builds the
 * Retrofit call and stores it in the inherited responseBodyCall, so the object is ready before
 * execute sends it. execute gives the parent class a callback that parses the JSON body into
 * Response and then branches on retCd.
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
 * 턴요 댓글 삭제
 *
 */
public class CommentDelete extends SnsInfoCheckAPI {

    public static class Response {
        public String retCd = "";
        public String retMsg = "";
        public CommentData comment = null;
    }

    public interface Callback {
        void onSuccess();
        void onError(String retMsg);
    }

    private interface APIAddress {
        @FormUrlEncoded
        @POST("v1/common/comment/delete")
        Call<ResponseBody> call(
                @Field("contentId") String contentId,
                @Field("commentKey") int commentKey);
    }

    public CommentDelete(API.APICallContext apiCallContext, String contentId, int commentKey) {
        super(apiCallContext);

        APIAddress apiAddress = create(APIAddress.class);
        responseBodyCall = apiAddress.call(contentId, commentKey);
    }

    public void execute(Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement responseJsonElem, int resultCode, int snsCode, String snsMessage) {
                Response response = gson.fromJson(responseJsonElem, Response.class);
                // With no result code there is nothing to branch on, so neither callback is
                // called. Switching on a null String would throw NullPointerException.
                if (response.retCd==null) {
                    return;
                }

                // Only "0" and "1" are handled, and any other result code reaches no callback.
                switch (response.retCd) {
                    case "0":
                        // 성공
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        break;
                    case "1":
                        // 나의 댓글 아닌 경우 등 수행 불가능한 요청  (retMessage 확인)
                        if (callback != null) {
                            callback.onError(response.retMsg);
                        }
                        break;
                }
            }
        });
    }

}
