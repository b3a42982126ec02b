/*
 * Requests v1/common/my/voucher with no parameters, through the SnsInfoCheckAPI base rather than
 * API. execute() maps the JSON onto Response, an isVoucher flag plus an optional VoucherPack,
 * using SnsInfoCheckAPI.gson, and reduces network errors to a bare onNetworkError.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public class Voucher  extends SnsInfoCheckAPI  {

    private interface APIAddress {
        @GET("v1/common/my/voucher")
        Call<ResponseBody> call();
    }

    public Voucher(API.APICallContext apiCallContext) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call();
    }

    public void execute(final Callback callback) {
        super.execute(new SnsInfoCheckAPI.APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement response, int httpCode, int errCode, String errMsg) {
                // A null JSON element gives a null Response, which is passed on to the caller
                // unchanged.
                Response voucher = SnsInfoCheckAPI.gson.fromJson(response, Response.class);

                if (callback != null) {

                    callback.onSuccess(voucher);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                // The Throwable is dropped, so callers cannot tell a timeout from any other
                // failure.
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    public static class Response {

        /**
         * Stays false, and voucherPack stays null, when the JSON lacks those keys.
         */
        public boolean isVoucher = false;

        public VoucherPack voucherPack;

    }

    /**
     * Gson fills these by field name; absent long fields are 0 and absent booleans are false.
     */
    public static class VoucherPack {
        public String goodsId;
        public String goodsName;
        public String description;
        public String packId;
        public String voucherStatus;
        public String goodsType;
        public long startOn;
        public long endOn;
        public long expireOn;
        public long createdOn;
        public String autoPaymentKey;
        public boolean entireProgram;
        public String useDays;
        public String useCount;
    }

    public interface Callback {
        void onSuccess(Response response);

        void onNetworkError();
    }
}
