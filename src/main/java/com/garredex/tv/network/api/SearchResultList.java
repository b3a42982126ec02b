/*
 * Runs a program search on v1/search/program/list/ and hands back three VodData lists and a total
 * count. The constructor prepares the GET with searchText as a query parameter. execute parses a
 * successful answer into Response and hands it to the caller's Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SearchResultList extends API {
    private interface APIAddress {
        @GET("v1/search/program/list/")
        Call<ResponseBody> call(@Query("searchText") String searchText);
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    public static class Response {
        /**
         * Gson fills each list by its key, and a list stays null when its key is missing from the
         * answer.
         */
        public ArrayList<VodData> programListByPopularity = null;
        public ArrayList<VodData> programList = null;
        public ArrayList<VodData> smrProgramList = null;
        public String retCd = "";
        public String retMsg = "";
        /**
         * Stays -1 when the answer has no totalCount, which keeps a missing count apart from a
         * real count of 0.
         */
        public int totalCount = -1;
    }

    /* 생성자 */
    public SearchResultList(APICallContext apiCallContext, String searchText)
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

            // The inherited handler is not called, so the caller hears of the failure without its
            // Throwable.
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
