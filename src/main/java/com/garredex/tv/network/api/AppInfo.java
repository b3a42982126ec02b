/*
 * Fetches app information and service notices for a given app version, forwarding each outcome one
 * to one to its own callback. When isRealUrl is false the constructor switches Retrofit to the
 * fixed alternate base URL before building the call; otherwise the ApiConstants base is used.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.AppInfoData;
import com.garredex.tv.network.apidata.ServiceNoticeData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AppInfo extends API {

    private interface APIAddress {
        @GET("v1/common/appinfo/android")
        Call<ResponseBody> call(@Query("app_version") String strAppVersion);
    }

    public interface Callback {

        void onSuccess(Response response);

        void onRequestError();

        void onServerError();

        void onServerDown();

        void onNetworkError();

        void onUnauthorizedError();
    }

    /**
     * Gson matches keys by exact spelling, so each upper-case or camel-case field fills only from
     * a key written the same way.
     */
    public static class Response {

        public String ERRORMESSAGE = "";
        public String retCd = "";
        public String retMsg = "";
        public String ERRORCODE = "";
        public ArrayList<AppInfoData> DATA = null;
        public ArrayList<ServiceNoticeData> serverNoticeList = null;
    }





    /**
     * changeRealUrl has to come before create, because the Call binds to whichever Retrofit exists
     * when create runs.
     */
    public AppInfo(APICallContext apiCallContext, String strAppVersion, boolean isRealUrl) {
        super(apiCallContext);

        if ( !isRealUrl )
            changeRealUrl();

        LoggingUtil.INSTANCE.debug();

        responseBodyCall = create(APIAddress.class).call(strAppVersion);
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override

            public void onSuccess(Headers header, JsonElement jsonElement, int httpResponseCode, int inErrorCode, String inErrorMessage) {

                // A null jsonElement, from a body that Gson could not parse, throws here;
                // API.execute catches that and reports onNetworkError instead.
                LoggingUtil.INSTANCE.debug(">> jsonElement = " + jsonElement.toString());
                LoggingUtil.INSTANCE.debug(">> httpResponseCode = " + httpResponseCode);

                Response response = gson.fromJson(jsonElement, Response.class);
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            void onRequestError() {
                if (callback != null) callback.onRequestError();
            }

            @Override
            void onServerError() {
                if (callback != null) callback.onServerError();
            }

            @Override
            void onServerDown() {
                if (callback != null) callback.onServerDown();
            }

            // The Throwable is dropped, so the callback only learns that a network error happened.
            @Override
            void onNetworkError(Throwable t) {
                if (callback != null) callback.onNetworkError();
            }

            @Override
            void onUnauthorizedError() {
                if (callback != null) callback.onUnauthorizedError();
            }
        });
    }

}
