package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.network.apidata.VodInfo;

import java.net.SocketTimeoutException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Vod정보 API <br>
 */
public class VodInfoReq extends VodAPI {

    /**
     * Vod 정보 요청
     *
     * @param apiCallContext apiCallContext
     * @param vodFileid  vodFileid
     */
    public VodInfoReq(API.APICallContext apiCallContext, String vodFileid ) {
        super(apiCallContext );
        // contentsType defaults to an empty string. Retrofit still sends an empty query value,
        // unlike null. Every overload sends version V2.
        responseBodyCall = create(APIAddress.class).vodCall(vodFileid,"","V2");

    }
    /**
     * contentsType을 지정한 Vod 정보 요청
     *
     * @param apiCallContext apiCallContext
     * @param vodFileid  vodFileid
     * @param contentsType contentsType
     */
    public VodInfoReq(API.APICallContext apiCallContext, String vodFileid, String contentsType ) {
        super(apiCallContext );
        responseBodyCall = create(APIAddress.class).vodCall(vodFileid,contentsType,"V2");

    }
    /**
     * 뉴스 Vod 정보 요청
     *
     * @param apiCallContext apiCallContext
     * @param vodFileid      vodFileid
     * @param isNews         뉴스 요청 구분용 (값은 사용하지 않음)
     */
    public VodInfoReq(API.APICallContext apiCallContext, String vodFileid, Boolean isNews) {
        // Which overload runs is decided only by the Boolean parameter's type. A null literal
        // needs a (Boolean) cast to avoid clashing with the String constructor.
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).newsVodCall(vodFileid, "", "V2");
    }
    /**
     * contentsType을 지정한 뉴스 Vod 정보 요청
     *
     * @param apiCallContext apiCallContext
     * @param vodFileid      vodFileid
     * @param isNews         뉴스 요청 구분용 (값은 사용하지 않음)
     * @param contentsType   contentsType
     */
    public VodInfoReq(API.APICallContext apiCallContext, String vodFileid,  Boolean isNews, String contentsType) {
        super(apiCallContext);
        responseBodyCall = create(APIAddress.class).newsVodCall(vodFileid, contentsType, "V2");
    }

    private interface APIAddress {
        /**
         * vodFileid is placed in the path, so Retrofit URL-encodes it as a path segment.
         */
        @GET("vod/now/{vodFileid}")
        Call<ResponseBody> vodCall(@Path("vodFileid") String vodFileid, @Query("contentsType") String  contentsType, @Query("version") String  version);

        @GET("news/now/{vodFileid}")
        Call<ResponseBody> newsVodCall(@Path("vodFileid") String vodFileid, @Query("contentsType") String  contentsType, @Query("version") String  version);
    }

    public interface Callback {
        void onSuccess(VodInfo response);
        void onNetworkError(boolean isTimeout);
    }

    public void execute(final VodInfoReq.Callback callback) {
        super.execute(new VodAPI.APICallback(apiCallContext) {

            @Override
            public void onSuccess(Headers headers, JsonElement response, int httpCode, int errCode, String errMsg) {
                LoggingUtil.INSTANCE.debug("-- success");

                VodInfo newsVideo = VodAPI.gson.fromJson(response, VodInfo.class);

                if (callback != null) {
                    callback.onSuccess(newsVideo);
                }
            }

            // Overriding here means the failure is not forwarded to apiCallContext.
            @Override
            void onNetworkError(Throwable throwable) {
                LoggingUtil.INSTANCE.error("-- error");
                // Only a SocketTimeoutException reports true. Non-200 responses, nonzero error
                // codes and exceptions wrapped from onSuccess all report false.
                if (throwable instanceof SocketTimeoutException) {
                    if (callback != null) {
                        callback.onNetworkError(true);
                    }
                }else {
                    if (callback != null) {
                        callback.onNetworkError(false);
                    }
                }
            }
        });
    }
}
