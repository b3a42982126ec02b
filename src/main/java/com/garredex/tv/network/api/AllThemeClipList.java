/*
 * Requests one page of themed clips, twenty rows at a time, and hands the parsed page to its own
 * callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ThemeClipData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AllThemeClipList extends API {

    private interface APIAddress {
        @GET("v1/vodClip/list/allThemeVodList")
        Call<ResponseBody> call(@Query("pageNum") int nPageNumber, @Query("rowCount") int nRowCount);
    }

    public interface Callback {

        void onSuccess(Response response);

        void onNetworkError();
    }

    /**
     * Gson builds this through its no-argument constructor, so fields absent from the JSON keep
     * their empty-string or null defaults.
     */
    public static class Response {

        public String retCd = "";

        public String pageNum = "";

        public String rowCount = "";

        public ArrayList<ThemeClipData> allThemeVodList = null;

        public String retMsg = "";
    }

    public AllThemeClipList(APICallContext apiCallContext, int pageNumber) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call(pageNumber, 20 );
    }

    /**
     * Only success and network errors reach the callback; request, server, down and unauthorized
     * errors fall back to the call context, and a null body yields a null Response.
     */
    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers header, JsonElement jsonElement, int httpResponseCode, int inErrorCode, String inErrorMessage) {
                Response response = gson.fromJson(jsonElement, Response.class);
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            void onNetworkError(Throwable t) {
                if (callback != null) callback.onNetworkError();
            }
        });
    }
}
