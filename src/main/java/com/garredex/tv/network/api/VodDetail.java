/*
 * Requests one VOD's detail with a GET to v1/vod/detail, passing the constructor's vodDetailEnc
 * string as the vodFileId query parameter. The call is built at construction and stored in
 * responseBodyCall. execute() gives API an APICallback that maps the parsed JSON onto Response
 * with API.gson and forwards it, and reduces any network error to a bare onNetworkError.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.network.apidata.VodDetailData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class VodDetail extends API {

    public VodDetail(API.APICallContext apiCallContext, String vodDetailEnc) {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call(vodDetailEnc);

    }

    private interface APIAddress {
        @GET("v1/vod/detail")
        Call<ResponseBody> call(@Query("vodFileId") String vodId);
    }

    public void execute(final VodDetail.Callback callback) {
        super.execute(new API.APICallback(apiCallContext) {
            @Override
            public void onSuccess(Headers headers, JsonElement response, int httpCode, int errCode, String errMsg) {
                // If the JSON arrived as null, Gson returns null here, so callback.onSuccess can
                // receive null.
                Response  vodDetailDataResponse = API.gson.fromJson(response, Response.class);
                if (callback != null) {
                    callback.onSuccess(vodDetailDataResponse);
                }
            }

            @Override
            void onNetworkError(Throwable throwable) {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

  /**
   * Fields missing from the JSON keep these defaults: null lists and detail, empty strings, and a
   * count of 0.
   */
  public static class Response {

        public ArrayList<VodData> recommendVodList = null;
        public ArrayList<VodData> replayEpisodeList = null;
        public VodDetailData vodDetail = null;
        public String retCd = "";
        public String retMsg = "";
        public String vodFileId = "";
        public String programId = "";
        public int clipVodCnt = 0;

    }

    public interface Callback {
        void onSuccess(VodDetail.Response response);

        void onNetworkError();
    }
}
