/*
 * Registers or updates this device for push notifications through v1/device/add-update. The
 * constructor POSTs a JSON body with the device token and the alarm setting, using the PushAPI
 * base class. execute maps the answer's deviceKey into Response. exit clears the shared context
 * and cancels the request.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * [JTBCNOW API] - 푸시단말추가
 */
public class PushDeviceAdd extends PushAPI{

    private interface APIAddress {
        @POST("v1/device/add-update")
        Call<ResponseBody> call(@Body JsonObject body);
    }

    public interface Callback{
        void onSuccess(PushDeviceAdd.Response response);
        void onNetworkError();
    }

    public static class Response{
        public String deviceKey;
    }

    //API 생성자
    public PushDeviceAdd(API.APICallContext apiCallContext, String deviceToken,String LiveAlarm)
    {
        super(apiCallContext);
        // Sent as {"deviceToken": ..., "alarmUseYn": ...}, and a null argument is added as a JSON
        // null.
        JsonObject reqBody=new JsonObject();
        reqBody.addProperty("deviceToken",deviceToken);
        reqBody.addProperty("alarmUseYn",LiveAlarm);
        responseBodyCall = create(APIAddress.class).call(reqBody);
    }

    //API 실행
    public void execute(final PushDeviceAdd.Callback callback)
    {
        super.execute(new PushAPI.APICallback(super.apiCallContext) {
            @Override
            void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int errorCode, String errorMsg) {
                PushDeviceAdd.Response response = gson.fromJson(jsonElement, PushDeviceAdd.Response.class);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            // The inherited handler is not called here, so the shared context does not hear of
            // network errors from this request.
            @Override
            void onNetworkError(Throwable t)
            {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    /**
     * apiCallContext is static, so clearing it affects every later PushAPI execute until a
     * constructor sets it again. A request already under way keeps the context it captured. With
     * responseBodyCall null, a later execute on this instance sends nothing.
     */
    public void exit() {
        apiCallContext = null;
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
            responseBodyCall = null;
        }
    }
}
