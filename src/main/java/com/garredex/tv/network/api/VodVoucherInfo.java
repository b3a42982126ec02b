/*
 * Reads voucher info for a given os value with a GET to v2/voucher/info. execute() takes only the
 * voucherInfo member of the returned JSON object and maps it onto Response, which holds the goods
 * id, name and description.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class VodVoucherInfo extends API {

    public VodVoucherInfo(API.APICallContext apiCallContext, String  os) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call(os);

    }

    private interface APIAddress {
        @GET("v2/voucher/info")
        Call<ResponseBody> call(@Query("os") String os);
    }

    public void execute(final VodVoucherInfo.Callback callback) {
        super.execute(new API.APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement response, int httpCode, int errCode, String errMsg) {
            // getAsJsonObject throws if the response is null or not a JSON object. A missing
            // voucherInfo key gives null, which Gson turns into a null Response.
            VodVoucherInfo.Response vodVoucherInfoResponse =  API.gson.fromJson(response.getAsJsonObject().get("voucherInfo"), VodVoucherInfo.Response.class);
                if (callback != null) {
                    callback.onSuccess(vodVoucherInfoResponse);
                }
            }

            @Override
            void onNetworkError(Throwable throwable) {
                // The Throwable is dropped, so callers cannot tell a timeout from any other
                // failure.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

  public static class Response {

        public String goodsId;
        public String goodsName;
        public String description;
    }

    public interface Callback {
        void onSuccess(VodVoucherInfo.Response response);

        void onNetworkError();
    }
}
