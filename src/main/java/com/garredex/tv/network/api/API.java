/*
 * Base for the REST request classes, sharing one OkHttp client, one Retrofit instance, one Gson
 * and the latest call context through static fields. A subclass constructor calls super, which
 * rebuilds Retrofit and ensures the header interceptor, then may switch the base URL with
 * changeRealUrl and stores a Call from create in responseBodyCall. execute waits 500 ms, enqueues
 * that call, reads the error-code and error-message headers and routes the result to one
 * APICallback method. Since a Retrofit Call runs only once, each instance serves a single request.
 */
package com.garredex.tv.network.api;

import android.os.Handler;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.account.AccountUtil;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.Util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {

    protected String TAG = "JTBCNOWAPI";

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    protected static Gson gson;
    /**
     * Set by each subclass constructor; cancel clears it.
     */
    protected Call<ResponseBody> responseBodyCall = null;
    /**
     * Static field, so each new API replaces the context for every instance. execute keeps the
     * context that is set when it is called.
     */
    public static APICallContext apiCallContext;

    /**
     * onExecute fires after execute's delay, before the request is sent, and onFinished fires once
     * per response or failure, before the result is routed.
     */
    public interface APICallContext {

        void onExecute();

        void onFinished();

        void onRequestError();

        void onServerError();

        void onServerDown();

        void onNetworkError(Throwable t);

        void onUnauthorizedError();
    }

    /**
     * Error methods forward to the context passed in, skipping a null one, and onSuccess does
     * nothing by default, so subclasses override only what they need and the rest reaches the
     * screen context.
     */
    public static abstract class APICallback {

        APICallContext apiCallContext;

        APICallback(APICallContext apiCallContext) {
            this.apiCallContext = apiCallContext;
        }

        void onSuccess(Headers header, JsonElement jsonElement, int httpResponseCode, int inErrorCode, String inErrorMessage) { }

        void onRequestError() {
            if (apiCallContext != null) {
                apiCallContext.onRequestError();
            }
        }

        void onServerError() {
            if (apiCallContext != null) {
                apiCallContext.onServerError();
            }
        }

        void onServerDown() {
            if (apiCallContext != null) {
                apiCallContext.onServerDown();
            }
        }

        void onNetworkError(Throwable t) {
            if (apiCallContext != null) {
                apiCallContext.onNetworkError(t);
            }
        }

        void onUnauthorizedError() {
            if (apiCallContext != null) {
                apiCallContext.onUnauthorizedError();
            }
        }
    }

    static {
        // Runs once at class load, so the client and Gson exist before any constructor; cookies
        // are synced first so the jar reads current state.
        CookieUtil.INSTANCE.syncCookie();

        if(okHttpClient == null){
            okHttpClient = new OkHttpClient.Builder()
                                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler())).build();
        }

        if(gson == null){
            gson = new Gson();
        }
    }

    /**
     * Every construction drops and rebuilds Retrofit and replaces the shared context, so an
     * earlier changeRealUrl never carries over to the next request.
     */
    public API(APICallContext apiCallContext) {

        setRetrofitNull();

        API.apiCallContext = apiCallContext;

        if(okHttpClient == null){
            okHttpClient = new OkHttpClient.Builder()
                            .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler())).build();
        }

        if(gson == null){
            gson = new Gson();
        }

        // Add the header interceptor only once
        boolean alreadyAdded = false;
        // Without this scan each new API would wrap the client again and stack another
        // HeaderInterceptor, adding the two headers once per copy.
        if (okHttpClient.interceptors() != null) {
            for (int i = 0; i < okHttpClient.interceptors().size(); i++) {
                Interceptor interceptor = okHttpClient.interceptors().get(i);
                if (interceptor instanceof HeaderInterceptor) {
                    alreadyAdded = true;
                    break;
                }
            }
        }
        if (alreadyAdded == false) {
            okHttpClient = okHttpClient.newBuilder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler())).addInterceptor(new HeaderInterceptor()).build();
        }

        // Retrofit captures the client when built, so this must follow the interceptor step; an
        // exception here is swallowed and leaves retrofit null.
        try {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder().baseUrl(ApiConstants.BASE_NOW_API).client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create()).build();
            }
        }catch(Exception e){

        }


    }

    // 실제 now api로 변경
    protected void changeRealUrl() {
        // Must run before create so the subclass's Call binds to this base URL; the next
        // constructor resets it.
        try {

            retrofit = null;

            retrofit = new Retrofit.Builder().baseUrl("https://api.tv-service.example/").client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create()).build();

        }catch(Exception e){

        }
    }

    /**
     * Uses the static Retrofit as it is now, so the base URL is fixed at this call, not at
     * execute.
     */
    public <T> T create(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Needs a thread with a Looper, because new Handler() binds to the caller's; the request only
     * starts 500 ms later.
     */
    protected void execute(final APICallback apiCallback) {

            final Handler handler = new Handler();
            final APICallContext callContext = apiCallContext;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callContext != null) {
                        callContext.onExecute();
                    }

                    // A cancel during the delay nulls this, so nothing is enqueued although
                    // onExecute has already fired.
                    if (responseBodyCall != null) {
                        responseBodyCall.enqueue(new Callback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                // The request URL goes to AccountUtil on every response, whatever
                                // its status; a failure there is printed so routing still runs.
                                try {
                                    LoggingUtil.INSTANCE.info(">> ResponseRequestURL : " + response.raw().request().url());
                                    AccountUtil.saveAccountInfo(response.raw().request().url().toString());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                if (callContext != null) {
                                    callContext.onFinished();
                                }

                                String strErrorCode;
                                String strErrorMessage = "";
                                int intErrorCode = 0;
                                // A missing or non-numeric header makes parseInt throw, leaving 0;
                                // a header of 500 gives 500, no header gives 0.
                                strErrorCode = response.headers().get("error-code");

                                try{
                                    intErrorCode = Integer.parseInt(strErrorCode);

                                    LoggingUtil.INSTANCE.info(">> errorCode : " + intErrorCode);

                                }catch(Exception e){
                                    intErrorCode = 0;
                                }

                                // Decoded from Base64 as UTF-8; if decoding throws the raw header
                                // is kept, and a missing header stays null.
                                try{
                                    strErrorMessage = response.headers().get("error-message");
                                    if(strErrorMessage != null){
                                        strErrorMessage = new String(Base64.decode(strErrorMessage, 0), StandardCharsets.UTF_8);
                                    }
                                }catch(Exception e){
                                    strErrorMessage = response.headers().get("error-message");
                                }


                                // Only a success reads the body; any other answer's body is
                                // closed here.
                                if ((intErrorCode != 0 || response.code() != 200) && response.body() != null) {
                                    response.body().close();
                                }

                                // Success needs HTTP 200 and error code 0; HTTP 200 with
                                // error-code 500 goes to onServerError, while HTTP 500 with no
                                // header ends in onNetworkError.
                                if (intErrorCode == 0 && response.code() == 200) {   // 성공

                                    try {
                                        JsonElement jsonElement = null;
                                        // string() reads and closes the body; an unparsable body
                                        // or running out of memory leaves jsonElement null, and
                                        // onSuccess still receives that null.
                                        try {
                                            jsonElement = gson.fromJson(response.body().string(), JsonElement.class);
                                        }catch (Exception e) {

                                        }catch (OutOfMemoryError e) {

                                        }

                                        if (apiCallback != null) {
                                            apiCallback.onSuccess(response.headers(), jsonElement, response.code(), intErrorCode, strErrorMessage);
                                        }
                                    } catch (Exception e) {
                                        if ( !response.raw().request().url().toString().contains("/v1/live/detail/progSchedule/list/") ){
                                            if (apiCallback != null) {
                                                apiCallback.onNetworkError(new Throwable());
                                            }
                                        } else {
                                            Util.e("SendPlayLog","fail");
                                        }
                                    }


                                } else if (response.code() == 401) {            // 인증오류

                                    if (apiCallback != null) {
                                        apiCallback.onUnauthorizedError();
                                    }

                                } else if (intErrorCode == 404) {            // 요청오류

                                    if (apiCallback != null) {
                                        apiCallback.onRequestError();
                                    }

                                } else if (intErrorCode == 500) {            // 서버오류

                                    if (apiCallback != null) {
                                        apiCallback.onServerError();
                                    }

                                } else if (intErrorCode == 503) {            // 모듈내 리소스 Down 상태

                                    if (apiCallback != null) {
                                        apiCallback.onServerDown();
                                    }

                                } else {

                                    if (apiCallback != null) {
                                        apiCallback.onNetworkError(new Throwable());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {

                                LoggingUtil.INSTANCE.error();

                                if (callContext != null) {
                                    callContext.onFinished();
                                }

                                if (apiCallback != null) {
                                    apiCallback.onNetworkError(t);
                                }
                            }
                        });
                    }
                }
            }, 500);

    }

    /**
     * A second call finds the field null and does nothing.
     */
    public void cancel(){
        if(responseBodyCall != null){
            responseBodyCall.cancel();
            responseBodyCall = null;
        }
    }

    /**
     * Drops the shared Retrofit after syncing cookies, so the next constructor builds it anew with
     * the default base URL.
     */
    public static void setRetrofitNull(){
        CookieUtil.INSTANCE.syncCookie();
        if(retrofit != null) {
            retrofit = null;
        }
    }

    /**
     * Returns the context of the most recently constructed API, not necessarily the caller's.
     */
    public static APICallContext getApiCallContext() {
        return apiCallContext;
    }

    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            builder.addHeader("request-with-os", "android");
            builder.addHeader("request-with-app","now");

            return chain.proceed(builder.build());
        }
    }
}
