/*
 * Fetches one VOD's info from GET vod/now/{vodFileId} with version V2 and hands it to the caller
 * as a VodInfo. The constructor builds the call through the ArchiveAPI base. execute() wraps the
 * caller's Callback in an APICallback, which the base invokes after its delay.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.VodInfo;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ArchiveInfoReq extends ArchiveAPI {

    public interface Callback {
        void onSuccess(VodInfo vodInfo);
        void onNetworkError();
    }

    private interface APIAddress {
        @GET("vod/now/{vodFileId}")
        Call<ResponseBody> vodCall(
                @Path("vodFileId") String vodFileId,
                @Query("version") String version);

    }

    public ArchiveInfoReq(API.APICallContext apiCallContext, String vodFileId) {
        super(apiCallContext);
        LoggingUtil.INSTANCE.debug();
        responseBodyCall = create(APIAddress.class).vodCall(vodFileId, "V2");
    }

    public void execute(final ArchiveInfoReq.Callback callback) {
        super.execute(new APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement json, int responseCode, int errCode, String errMsg) {
                LoggingUtil.INSTANCE.debug();

                // Gson returns null for a null JsonElement, so an unreadable body arrives as a
                // null VodInfo. A mapping exception is turned by the base into onNetworkError.
                VodInfo vodInfo = gson.fromJson(json, VodInfo.class);
                if(callback != null) {
                    callback.onSuccess(vodInfo);
                }
            }

            // Replacing the default means the context is not notified and the Throwable is
            // dropped.
            @Override
            void onNetworkError(Throwable t) {
                if(callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }
}
