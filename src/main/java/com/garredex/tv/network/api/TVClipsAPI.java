/*
 * Sends HTTP calls through a Retrofit instance and an OkHttpClient that are shared across the
 * class and built against a base URL given at construction. Cookies go through the cookie handler
 * from CookieUtil. A subclass stores a prepared call in responseBodyCall and then calls execute,
 * which waits 500 ms before enqueueing it. When the response arrives, execute records the request
 * URL with AccountUtil, signals the instance's call context, checks the HTTP status and the
 * error-code header, and passes either the parsed JSON or an error to an APICallback.
 */
package com.garredex.tv.network.api;

import android.os.Handler;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.tv.account.AccountUtil;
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

public class TVClipsAPI {
    protected String TAG = "JTBCNOWAPI";
    /**
     * Shared by every instance and rebuilt on each construction, so it always carries the newest
     * base_url.
     */
    private static Retrofit retrofit;
    /**
     * Shared client that keeps its interceptors between constructions; it is replaced only when
     * HeaderInterceptor has not been added yet.
     */
    private static OkHttpClient okHttpClient;
    protected static Gson gson;
    public static API.APICallContext apiCallContext;
    /**
     * Fixed per instance, unlike the static apiCallContext, so a later construction does not
     * redirect this instance's onExecute and onFinished.
     */
    private final API.APICallContext callContext;
    /**
     * Must be assigned before execute runs; if it is still null, execute calls only onExecute, and
     * onFinished never follows.
     */
    protected Call<ResponseBody> responseBodyCall = null;


    static {
        // Syncs cookies before the first client is built so the cookie jar starts from the current
        // cookie state.
        CookieUtil.INSTANCE.syncCookie();
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Every construction drops and rebuilds the Retrofit, so later create() calls use the base_url
     * of the most recent construction. The static apiCallContext is also overwritten, but onExecute
     * and onFinished go to the context given to this instance.
     */
    public TVClipsAPI(String base_url, API.APICallContext apiCallContext) {
        // Clearing the Retrofit first makes the null check below true on every construction, so
        // base_url is always applied.
        setRetrofitNull();

        TVClipsAPI.apiCallContext = apiCallContext;
        this.callContext = apiCallContext;

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }
        if (gson == null) {
            gson = new Gson();
        }
        // Scans the static client for a HeaderInterceptor so repeated constructions do not stack
        // copies of it.
        boolean isExistHeaderInterceptor = false;
        if (okHttpClient.interceptors() != null) {
            for (int i = 0; i < okHttpClient.interceptors().size(); i++) {
                if (okHttpClient.interceptors().get(i) instanceof HeaderInterceptor) {
                    isExistHeaderInterceptor = true;
                    break;
                }
            }
        }

        if (!isExistHeaderInterceptor) {
            // newBuilder keeps the existing client setup and only appends the interceptor,
            // producing a new client that replaces the shared one.
            okHttpClient = okHttpClient.newBuilder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler())).addInterceptor(new HeaderInterceptor()).build();
        }

        if (retrofit == null) {
            retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(base_url).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }


    /**
     * Rebuilds each request from the original without changes; its type is also the marker the
     * constructor looks for.
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Requires a Retrofit built by a constructor since the last setRetrofitNull call.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


    /**
     * Uses responseBodyCall and callContext; no result reaches apiCallback until the 500 ms delay
     * has passed and the call has completed.
     */
    protected void execute(final APICallback apiCallback) {

        // The no-argument Handler binds to the Looper of the calling thread, so execute has to be
        // called on a thread that has one.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The context given to this instance's constructor is used.
                if (callContext != null) {
                    callContext.onExecute();
                }

                if (responseBodyCall != null) {
                    responseBodyCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            try {
                                // Any failure while saving account info is printed and ignored so
                                // that the callbacks still run.
                                AccountUtil.saveAccountInfo(response.raw().request().url().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // onFinished is called before the result is checked, so it fires for
                            // success and error alike.
                            if (callContext != null) {
                                callContext.onFinished();
                            }

                            // A missing or non-numeric error-code header counts as 0; for example
                            // "401" gives 401, and "abc" gives 0.
                            String aszErrCode = response.headers().get("error-code");
                            int errCode = 0;
                            if (aszErrCode != null) {
                                try {
                                    errCode = Integer.parseInt(aszErrCode);
                                } catch (Exception e) {
                                    errCode = 0;
                                }
                            }
                            String pushCnt = response.headers().get("Notification-Count");
                            String reqCnt = response.headers().get("Request-Count");
                            try {
                                String errorDescription = new String(Base64.decode(response.headers().get("error-message"), 0), StandardCharsets.UTF_8);

                            } catch (Exception e) {
                                String errorDescription = response.headers().get("error-message");
                            }
                            // Both conditions must hold; HTTP 200 with error-code 401 goes to the
                            // error branch, and so does HTTP 204 with no header.
                            if (errCode == 0 && response.code() == 200) {
                                JsonElement je = null;
                                try {
                                    // If the body cannot be read or parsed, onSuccess still runs,
                                    // but with a null element.
                                    je = gson.fromJson(response.body().string(), JsonElement.class);
                                } catch (Exception e) {
                                    je = null;
                                }
                                // An exception thrown inside onSuccess is passed to onNetworkError
                                // with the same message.
                                try {
                                    if (apiCallback != null) {
                                        apiCallback.onSuccess(response.headers(), je, response.code(), errCode, aszErrCode);
                                    }
                                } catch (Exception e) {
                                    if (apiCallback != null) {
                                        apiCallback.onNetworkError(new Throwable(e.getMessage()));
                                    }
                                }
                            } else {
                                // The unread body is closed here because this branch never
                                // consumes it.
                                if (response.body() != null) {
                                    response.body().close();
                                }
                                // A failed request whose URL contains "vod/play-on-log" is only
                                // logged, and apiCallback is not notified.
                                if (!response.raw().request().url().toString().contains("vod/play-on-log") ) {
                                    if (apiCallback != null) {
                                        apiCallback.onNetworkError(new Throwable());
                                    }
                                } else {
                                    Util.e("SendPlayLog", "fail");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                            // On a transport failure the context is also finished first, and then
                            // the Throwable is passed on unchanged.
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
        }, 500L);
    }

    /**
     * Has no effect if no call has been assigned.
     */
    public void cancel() {
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    /**
     * Syncs cookies and then discards the shared Retrofit; the next construction builds a new one.
     */
    public static void setRetrofitNull() {
        CookieUtil.INSTANCE.syncCookie();
        if (retrofit != null) {
            retrofit = null;
        }
    }

    /**
     * Returns the context from the most recent construction, which may belong to a different
     * instance.
     */
    public static API.APICallContext getApiCallContext() {
        return apiCallContext;
    }

    /**
     * Receives the outcome of execute; subclasses override onSuccess and may override
     * onNetworkError.
     */
    abstract public static class APICallback {
        API.APICallContext apiCallContext;

        APICallback(API.APICallContext apiCallContext) {
            this.apiCallContext = apiCallContext;
        }

        /**
         * By default an error is forwarded to the context given to this callback, and nothing
         * happens if that context is null.
         */
        void onNetworkError(Throwable t) {
            if (apiCallContext != null) {
                apiCallContext.onNetworkError(t);
            }
        }

        /**
         * The third argument receives the HTTP status code, and the last receives the raw
         * error-code header, which may be null.
         */
        void onSuccess(Headers headers, JsonElement result, int limitExceeded, int errorCode, String errorCodeString) {

        }
    }
}
