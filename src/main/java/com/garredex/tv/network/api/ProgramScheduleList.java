/*
 * Fetches a program's play and schedule list for one selected date from
 * v1/vodClip/programHome/programSchedulesList. The constructor builds the GET call from the three
 * query values. execute passes that call to the inherited execute, with a callback that turns the
 * parsed JSON into a Response. On success the caller's Callback gets the Response. On failure it
 * gets a bare onNetworkError, after the inherited network-error handling has run.
 */
package com.garredex.tv.network.api;

import com.google.gson.JsonElement;
import com.garredex.tv.network.apidata.ProgramBroadCastData;
import com.garredex.tv.network.apidata.ProgramVodData;

import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 프로그램 상세 > 재생(편성) 목록
 */
public class ProgramScheduleList extends API {

    private interface APIAddress {
        /**
         * Each argument becomes a query parameter of the same name, and Retrofit leaves out any
         * parameter whose value is null.
         */
        @GET("v1/vodClip/programHome/programSchedulesList")
        Call<ResponseBody> call(@Query("programId") String programId, @Query("contentsDiv") String contentsDiv, @Query("selectedDate") String selectedDate);
    }

    public interface Callback {
        void onSuccess(Response response);
        void onNetworkError();
    }

    /**
     * Gson fills these fields by JSON key name, and a key missing from the answer keeps the
     * default set here, so either list can stay null and the strings empty.
     */
    public static class Response {
        public ArrayList<ProgramVodData> programVodList = null;
        public ArrayList<ProgramBroadCastData> programBroadCastDateList = null;
        public String retCd = "";
        public String retMsg = "";
        public String programId = "";
        public String selectedDate = "";
    }

    /* 생성자 */
    public ProgramScheduleList(APICallContext apiCallContext, String programId, String contentsDiv, String selectedDate)
    {
        super(apiCallContext);

        responseBodyCall = create(APIAddress.class).call(programId, contentsDiv, selectedDate);
    }

    /* 실행 */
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

            @Override
            void onNetworkError(Throwable t)
            {
                // The inherited handler runs first, then the caller is told, but the Throwable is
                // not passed on to the caller.
                super.onNetworkError(t);

                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

}
