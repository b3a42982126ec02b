/*
 * Base class for calls to the push server over Retrofit. A subclass constructor first calls one of
 * these constructors, then stores its Retrofit call in responseBodyCall, then calls execute with
 * an APICallback. The OkHttp client, Gson and Retrofit objects are static and shared by every
 * instance. Each constructor makes sure the client carries one HeaderInterceptor and then rebuilds
 * Retrofit, so the latest constructor decides the base URL for later create calls. execute
 * enqueues the call, tells the APICallContext when the request starts and finishes, and routes the
 * answer to the APICallback by HTTP status and the error-code header.
 */
package com.garredex.tv.network.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.account.AccountUtil;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.util.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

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

public class PushAPI {
    protected String TAG = "JTBCNOWAPI";

    protected static Gson gson;
    protected Call<ResponseBody> responseBodyCall = null;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    /**
     * Static and replaced by every constructor. Each request reports to the context that was set
     * when it was executed.
     */
    public static API.APICallContext apiCallContext;

    static {
        // Runs once when the class loads: it syncs cookies and builds the shared client and Gson.
        // The client built here has no HeaderInterceptor yet; the constructors add it.
        CookieUtil.INSTANCE.syncCookie();
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Default handler for each outcome of execute. onSuccess does nothing, and each error handler
     * forwards to the context given at construction when that context is not null. An override
     * that does not call super keeps that outcome from reaching the context.
     */
    public abstract static class APICallback {
        API.APICallContext apiCallContext;

        APICallback(API.APICallContext apiCallContext) {
            this.apiCallContext = apiCallContext;
        }

        void onSuccess(Headers headers, JsonElement jsonElement, int statusCode, int errorCode, String errorMsg) {}

        void onRequestError() {
            if (this.apiCallContext != null) {
                this.apiCallContext.onRequestError();
            }
        }

        void onServerError() {
            if (this.apiCallContext != null) {
                this.apiCallContext.onServerError();
            }
        }

        void onServerDown() {
            if (this.apiCallContext != null)
                this.apiCallContext.onServerDown();
        }

        void onNetworkError(Throwable t) {
            if (this.apiCallContext != null)
                this.apiCallContext.onNetworkError(t);
        }
    }

    /**
     * Installed once on the shared client, so every request sent through it gets the two
     * identifying headers on top of the caller's own headers. addHeader appends, so if a request
     * already has a header of the same name, it carries both values.
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            LoggingUtil.INSTANCE.debug();
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("request-with-os", "android");
            requestBuilder.addHeader("request-with-app", "now");

            Request request = requestBuilder.build();

            return chain.proceed(request);
        }
    }



    /* 생성자 */
    public PushAPI(API.APICallContext apiCallContext) {
        // Clearing retrofit here means the block at the end of this constructor always builds a
        // fresh Retrofit on the client as it stands after the steps below.
        setRetrofitNull();

        PushAPI.apiCallContext = apiCallContext;

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        if (gson == null)
            gson = new Gson();

        // Looks for a HeaderInterceptor among the client's application interceptors. Without this
        // check, every constructor would stack one more interceptor, and each request would carry
        // the headers once more per stacked copy.
        boolean duplication=false;
        if(okHttpClient.interceptors() != null){
            for(int j=0;j<okHttpClient.interceptors().size();j++) {
                final Interceptor interceptor = okHttpClient.interceptors().get(j);
                if (interceptor instanceof HeaderInterceptor) {
                    duplication = true;
                    break;
                }
            }
        }
        if(!duplication) {
            // newBuilder keeps the existing timeouts and interceptors, and the result replaces the
            // shared client. So the first constructor to get here installs the interceptor, and
            // later constructors find it already there.
            okHttpClient = okHttpClient.newBuilder().addInterceptor(new HeaderInterceptor())
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        // This is always true at this point because setRetrofitNull ran above. The new Retrofit
        // uses the client that has the interceptor, with BASE_NOW_API as its base URL.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(ApiConstants.BASE_NOW_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    /* 생성자 */
    public PushAPI(API.APICallContext apiCallContext, String baseUrl) {
        // Same steps as the other constructor, except that Retrofit is rebuilt on baseUrl. That
        // base URL then applies to every later create call until another constructor runs.
        setRetrofitNull();

        PushAPI.apiCallContext = apiCallContext;
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        if (gson == null)
            gson = new Gson();

        boolean duplication=false;
        if(okHttpClient.interceptors() != null){
            for(int j=0;j<okHttpClient.interceptors().size();j++) {
                final Interceptor interceptor = okHttpClient.interceptors().get(j);
                if (interceptor instanceof HeaderInterceptor) {
                    duplication = true;
                    break;
                }
            }
        }
        if(!duplication) {
            okHttpClient = okHttpClient.newBuilder().addInterceptor(new HeaderInterceptor())
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        if (retrofit == null) {
            retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    /**
     * Subclasses call this from their own constructor after super(), when retrofit has just been
     * rebuilt, so the service uses that constructor's base URL.
     */
    public <T> T create(Class<T> cls) {
        return retrofit.create(cls);
    }

    /**
     * Works asynchronously: onExecute is reported at once, and the outcome arrives later through
     * Retrofit's callback. If responseBodyCall is null, only onExecute is reported and no
     * APICallback method ever runs.
     */
    protected void execute(APICallback apiCallback) {
        final API.APICallContext callContext = apiCallContext;
        if (callContext != null) {
            callContext.onExecute();
        }

        if (responseBodyCall != null) {
            responseBodyCall.enqueue(new Callback<ResponseBody>(){


                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The value passed to AccountUtil.saveAccountInfo is the request URL
                        // string. Any exception from it is printed and ignored, so handling of the
                        // answer still goes on.
                        String transmitCookie = response.raw().request().url().toString();
                        AccountUtil.saveAccountInfo(transmitCookie);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // onFinished is reported before any APICallback method runs, so the context
                    // has finished before the caller's callback gets the result.
                    if (callContext != null) {
                        callContext.onFinished();
                    }

                    // The error-code header picks the outcome. If the header is missing or not a
                    // number, parseInt throws and retCode stays 0. For example, HTTP 200 with no
                    // header takes the success path, and HTTP 200 with error-code 503 goes to
                    // onServerDown. HTTP 404 with no header has retCode 0 but fails the 200 test,
                    // so it ends in the final else as a network error.
                    int retCode = 0;
                    String err = response.headers().get("error-code");
                    try {
                        retCode = Integer.parseInt(err);
                    } catch (Exception e) {
                    }

                    // Only a success reads the body; any other answer's body is closed here.
                    if ((retCode != 0 || response.code() != 200) && response.body() != null) {
                        response.body().close();
                    }

                    if(retCode == 0 && response.code() == 200) {
                        JsonElement jsonElement = null;
                        try {
                            // If reading or parsing fails, the error is reported and onSuccess
                            // does not run.
                            jsonElement = gson.fromJson(response.body().string(), JsonElement.class);
                        } catch (Exception e) {
                            if (apiCallback != null)
                                apiCallback.onNetworkError(e);
                            return;
                        } catch (OutOfMemoryError e) {
                            // OutOfMemoryError is an Error, not an Exception, so it needs a catch
                            // of its own to reach the callback when a body is too large to read.
                            e.printStackTrace();
                            if (apiCallback != null)
                                apiCallback.onNetworkError(e);
                            return;
                        }

                        // If the subclass's onSuccess throws (for example, on a Gson mapping
                        // failure), the exception becomes a network error. The exception to this
                        // is a request whose URL contains the progSchedule list path; it only logs
                        // a failure.
                        try {
                            if (apiCallback != null)
                                apiCallback.onSuccess(response.headers(), jsonElement, response.code(), retCode, err);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(!response.raw().request().url().toString().contains("/v1/live/detail/progSchedule/list/"))//SendPlayLog 일시 무시
                            {
                                if (apiCallback != null)
                                    apiCallback.onNetworkError(new Throwable());
                            }else{
                                Util.e("SendPlayLog","fail");
                            }
                            return;
                        }
                    } else if (retCode == 404) {
                        if (apiCallback != null)
                            apiCallback.onRequestError();
                    } else if (retCode == 500) {
                        if (apiCallback != null)
                            apiCallback.onServerError();
                    } else if (retCode == 503) {
                        if (apiCallback != null)
                            apiCallback.onServerDown();
                    } else {
                        if (apiCallback != null)
                            apiCallback.onNetworkError(new Throwable());
                    }
                }

                // Transport failures such as no connection or a timeout arrive here. As in
                // onResponse, onFinished is reported first.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (callContext != null) {
                        callContext.onFinished();
                    }
                    if (apiCallback != null){
                        apiCallback.onNetworkError(t);}
                }
            });
        }
    }

    /**
     * Cancels only this instance's call; the shared client and Retrofit are not touched.
     */
    public void cancel() {
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    /**
     * Each constructor calls this, so the next Retrofit is built from the current client and base
     * URL, and cookies are synced each time.
     */
    public static void setRetrofitNull() {
        CookieUtil.INSTANCE.syncCookie();
        if (retrofit != null) {
            retrofit = null;
        }
    }
    public static API.APICallContext getApiCallContext(){
        return apiCallContext;
    }
}
