/*
 * Reports that a VOD has started playing by POSTing to vod/play-on-log, with every value sent as a
 * query parameter rather than in a body. The constructor unpacks payment details from a
 * pay=...&amount=...&voucher=... string and turns the preview flag into Y or N. execute only tells
 * the caller whether the request succeeded and ignores the response body.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SendPlayLog extends VodAPI {
    private interface APIAddress {
        @POST("vod/play-on-log")
        Call<ResponseBody> call(@Query("vod") String vod, @Query("channel") String channel, @Query("referCode") String referCode, @Query("pay") String payId, @Query("amount") String amount, @Query("voucher") String voucherYN, @Query("preview") String preview);
    }

    public interface Callback {
        void onSuccess();
        void onNetworkError();
    }

    /* 생성자 */
    public SendPlayLog(API.APICallContext apiCallContext, String vodId, String channelCode, String referCode, String payInfoH, boolean previewYN, boolean isClip)
    {
        super(apiCallContext);
        LoggingUtil.INSTANCE.debug();

        String payId = "";
        String amount = "";
        String voucherYN = "";

        // Splits on & and then on =, and reads only the keys pay, amount and voucher; other keys
        // are ignored. Example: "pay=P1&amount=1000&voucher=Y" gives payId P1, amount 1000 and
        // voucherYN Y. A pair with no value, such as "amount=", splits to one element and is
        // skipped. A value containing another = keeps only the part before it, and a repeated key
        // keeps its last value. A null string leaves all three values empty.
        if(payInfoH != null) {
            String[] arrayPayInfoH = payInfoH.split("&");
            for (String item : arrayPayInfoH) {
                String[] keyValueArray = item.split("=");
                if (keyValueArray.length > 1) {
                    switch (keyValueArray[0]) {
                        case "pay":
                            payId = keyValueArray[1];
                            break;

                        case "amount":
                            amount = keyValueArray[1];
                            break;

                        case "voucher":
                            voucherYN = keyValueArray[1];
                            break;
                    }
                }
            }
        }
        String confPreview="N";
        if(previewYN){
            confPreview="Y";
        }
        // Argument order sets the mapping: vodId goes out as vod, channelCode as channel, referCode
        // as referCode.
        responseBodyCall = create(APIAddress.class).call(vodId, channelCode, referCode, payId, amount, voucherYN,confPreview);
    }

    /* 실행 */
    public void execute(final Callback callback)
    {
        super.execute(new APICallback(super.apiCallContext) {
            @Override
            void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            void onNetworkError(Throwable t)
            {
                // The inherited handler reports the failure before the caller's callback runs.
                super.onNetworkError(t);

                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
