/*
 * Sends the device's etiquette setting, with its start and end times, as a JSON body to POST
 * v1/device/add-update and returns the deviceKey from the reply. The constructor reads the stored
 * hours and minutes from SharedPreferencesManager, formats them and stores the call in the
 * inherited responseBodyCall. execute() maps the reply onto Response, and exit() abandons the
 * request.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garredex.tv.JTBCNowApplication;
import com.garredex.tv.common.util.SharedPreferencesManager;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <pre>
 * EtiquetteDeviceAdd
 * </pre>
 */
public class EtiquetteDeviceAdd extends PushAPI {

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    public static class Response {
        public String deviceKey;
    }

    private interface APIAddress {
        @POST("v1/device/add-update")
        Call<ResponseBody> call(
            @Body JsonObject jsonObject);
    }

    public EtiquetteDeviceAdd(API.APICallContext apiCallContext, String etiquetteYn) {
        super(apiCallContext);
        SharedPreferencesManager spm = new SharedPreferencesManager(JTBCNowApplication.getContext());

        JsonObject object = new JsonObject();

        object.addProperty("etiquetteYn", etiquetteYn);
        // Each part is zero-padded to two digits. Hour 7 and minute 5 become "07:05", while hour
        // 22 and minute 30 stay "22:30".
        object.addProperty("etiquetteStartTime", String.format("%02d:%02d", spm.getEtiquetteStartHour(), spm.getEtiquetteStartMin()));
        object.addProperty("etiquetteEndTime", String.format("%02d:%02d", spm.getEtiquetteEndHour(), spm.getEtiquetteEndMin()));

        responseBodyCall = create(APIAddress.class).call(object);
    }

    public void execute(final Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement json, int responseCode, int errCode, String errMsg) {
                // If json is null, the caller receives a null response rather than one with a null
                // deviceKey.
                Response response = gson.fromJson(json, Response.class);
                if(callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    /**
     * Clears the inherited context, then cancels the call and drops the reference to it.
     */
    public void exit() {
        apiCallContext = null;

        if (responseBodyCall != null) {
            responseBodyCall.cancel();
            responseBodyCall = null;
        }
    }
}
