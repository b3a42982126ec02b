/*
 * Asks v1/common/search/text/ for auto-complete suggestions for a search text. The constructor
 * prepares the GET with searchText as a query parameter. execute parses a successful answer into
 * Response and hands it to the caller's Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SearchAutoCompletList extends API {
    private interface APIAddress {
        @GET("v1/common/search/text/")
        Call<ResponseBody> call(@Query("searchText") String searchText);
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    public static class Response {
        /**
         * Suggestions come as plain strings, and this stays null if the answer has no
         * searchResultList key.
         */
        public ArrayList<String> searchResultList = null;
        public String retCd = "";
        public String retMsg = "";
    }

    /* 생성자 */
    public SearchAutoCompletList(APICallContext apiCallContext, String searchText)
    {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call(searchText);
    }

    /* 실행 */
    public void execute(final Callback callback)
    {
        super.execute(new APICallback(super.apiCallContext) {
            @Override
            void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int errorCode, String errorMsg) {
                Response response = gson.fromJson(jsonElement, Response.class);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            // The inherited onNetworkError is not called, and the caller learns of the failure
            // without its Throwable.
            @Override
            void onNetworkError(Throwable t)
            {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
