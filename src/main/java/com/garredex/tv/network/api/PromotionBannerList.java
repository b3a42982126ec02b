/*
 * Loads the promotion banner list from v1/main/banner/list, a GET with no parameters. The
 * constructor logs a debug line and prepares the call. execute parses a successful answer into
 * Response and hands it to the caller's Callback.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.PromotionBannerData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 홍보 배너 정보 API
 */
public class PromotionBannerList extends API {

    private interface APIAddress {
        @GET("v1/main/banner/list")
        Call<ResponseBody> call();
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    public static class Response {
        /**
         * Stays null when the answer has no mainPromotionBannerList key, so callers must check for
         * null before they iterate.
         */
        public ArrayList<PromotionBannerData> mainPromotionBannerList = null;
        public String retCd = "";
        public String retMsg = "";
        public String promoType = "";
    }

    public PromotionBannerList(APICallContext apiCallContext)
    {
        super(apiCallContext);
        LoggingUtil.INSTANCE.debug();
        responseBodyCall = create(APIAddress.class).call();
    }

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

            // This override never calls the inherited onNetworkError, so only the caller's
            // callback hears of the failure, and it gets no Throwable.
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
