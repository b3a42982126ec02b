/*
 * Fetches one page of theme VOD entries and delivers it through a Callback with success and error
 * methods. The constructor prepares the GET call in responseBodyCall, and execute converts the
 * JSON result to Response.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ThemeVodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ThemeVodList extends API {
    public interface Callback {
        void onSuccess(Response r);

        void onNetworkError();
    }

    public ThemeVodList(API.APICallContext apiCallContext, int pageNum) {
        super(apiCallContext);
        // Rows per page are fixed at 20, so pageNum 1 requests pageNum=1&rowCount=20.
        responseBodyCall = create(APIAddress.class).call(pageNum, 20);
    }


    public void execute(final Callback callback) {
        execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement result, int limitExceeded, int errorCode, String errorMessage) {
                // A null result, which comes from an unparseable body, makes Gson return null
                // here.
                Response response = gson.fromJson(result, Response.class);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    private interface APIAddress {
        @GET("v1/vod/theme/list")
        Call<ResponseBody> call(@Query("pageNum") int pageNum, @Query("rowCount") int rowCount);
    }

    public static class Response {
        /**
         * Stays null when the JSON has no allThemeVodList field.
         */
        public ArrayList<ThemeVodData> allThemeVodList = null;
        public String retCd = "";
        public String retMsg = "";
    }
}
