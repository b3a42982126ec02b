/*
 * Loads the clip main page from GET v2/clip/main/clipPageList, which takes no parameters, and
 * delivers its sections as one Response. The constructor stores the call in the inherited
 * responseBodyCall. execute() maps the JSON onto Response with Gson before calling the caller's
 * Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ClipOriginalMenuData;
import com.garredex.tv.network.apidata.VodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * <pre>
 * ClipMainList
 * </pre>
 */
public class ClipMainList extends API {

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * Each list maps to the JSON key of the same name. A section missing from the reply stays
     * null, so readers must check each list before use.
     */
    public static class Response {

        public ArrayList<VodData> clipMainPromotionList = null;
        public ArrayList<VodData> clipMainProgramList = null;
        public ArrayList<VodData> digitalOriginalFreeVodList = null;
        public ArrayList<VodData> realTimeHotVodList = null;
        public ArrayList<ClipOriginalMenuData> digitalOriginalProgramList = null;
        public ArrayList<VodData> recommendedThemeList = null;
        public ArrayList<VodData> theLatestUpdatedProgramList = null;
        public ArrayList<VodData> yesterdayUpdatedProgramList = null;
        public ArrayList<VodData> recommendedNewsClipList = null;
        public ArrayList<VodData> newsProgramTitleList = null;
    }

    private interface APIAddress {

        @GET("v2/clip/main/clipPageList")
        Call<ResponseBody> call();
    }

    public ClipMainList(APICallContext apiCallContext) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).call();
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement json, int responseCode, int errCode, String errMsg) {
                // When json is null Gson returns null, and the caller receives a null response.
                Response response = gson.fromJson(json, Response.class);
                if(callback != null) {
                    callback.onSuccess(response);
                }
            }

            // Only the caller is told of the failure, and the Throwable is dropped.
            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
