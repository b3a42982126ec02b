/*
 * Sends requests to the fixed ApiConstants.BASE_API address through a Retrofit and an OkHttpClient
 * that belong to this class alone. Each request carries "request-with-os" and "request-with-app"
 * headers, and cookies go through CookieUtil's handler. As in the other API classes, a subclass
 * fills responseBodyCall and calls execute. execute waits 500 ms, enqueues the call, records the
 * request URL with AccountUtil, and reports success or error to an APICallback, framed by
 * onExecute and onFinished on the context. Unlike TVClipsAPI, instances keep no context of their
 * own. execute reads the static one, which the newest construction overwrites.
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

public class UpdateLoginInfoAPI {
    protected String TAG = "JTBCNOWAPI";
    /**
     * These statics are separate from TVClipsAPI's, so rebuilding one class's Retrofit does not
     * affect the other's.
     */
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    protected static Gson gson;
    /**
     * Written by every constructor and read by execute, so it links instances that are created one
     * after another.
     */
    public static API.APICallContext apiCallContext;
    /**
     * Needs to be set before execute; while it is null, the delayed runnable only calls onExecute.
     */
    protected Call<ResponseBody> responseBodyCall = null;


    static {
        // The first client is created with a cookie jar over the synced CookieUtil handler.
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
     * Drops and rebuilds the shared Retrofit on every construction. It also overwrites the static
     * apiCallContext; execute keeps the context that is set when it is called.
     */
    public UpdateLoginInfoAPI(API.APICallContext apiCallContext) {
        LoggingUtil.INSTANCE.debug();
        // After this call the Retrofit is null, so the check near the end of the constructor
        // always builds a new one.
        setRetrofitNull();

        UpdateLoginInfoAPI.apiCallContext = apiCallContext;

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }
        if (gson == null) {
            gson = new Gson();
        }
        // Only this class's HeaderInterceptor type counts; an interceptor from TVClipsAPI would
        // not match.
        boolean isExistHeaderInterceptor = false;
        if (okHttpClient.interceptors() != null) {
            for (int i = 0; i < okHttpClient.interceptors().size(); i++) {
                if (okHttpClient.interceptors().get(i) instanceof UpdateLoginInfoAPI.HeaderInterceptor) {
                    isExistHeaderInterceptor = true;
                    break;
                }
            }
        }

        if (!isExistHeaderInterceptor) {
            // The interceptor is added to the first constructed client only; after that, the scan
            // finds it and the client is reused.
            okHttpClient = okHttpClient.newBuilder().cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler())).addInterceptor(new UpdateLoginInfoAPI.HeaderInterceptor()).build();
        }

        if (retrofit == null) {
            // The base URL is always ApiConstants.BASE_API, whatever context is passed in.
            retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(ApiConstants.BASE_API).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }


    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // addHeader appends the header, so a value already set on the request is kept next to
            // these two.
            requestBuilder.addHeader("request-with-os","android");
            requestBuilder.addHeader("request-with-app","now");
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Works only after a construction has rebuilt the Retrofit that setRetrofitNull cleared.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


    protected void execute(final UpdateLoginInfoAPI.APICallback apiCallback) {

        Handler handler = new Handler();
        // The context is read once, at call time; a construction inside the 500 ms delay does not
        // change which context receives onExecute and onFinished.
        final API.APICallContext callContext = apiCallContext;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // onExecute runs after the delay, not when execute is called.
                if (callContext != null) {
                    callContext.onExecute();
                }

                if (responseBodyCall != null) {
                    responseBodyCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Runs for every HTTP response, error statuses included, and any
                                // exception it throws is swallowed.
                                AccountUtil.saveAccountInfo(response.raw().request().url().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Called before error checking, so a context that shows progress stops
                            // it for both outcomes.
                            if (callContext != null) {
                                callContext.onFinished();
                            }

                            String aszErrCode = response.headers().get("error-code");
                            int errCode = 0;
                            if (aszErrCode != null) {
                                try {
                                    // A non-numeric value falls back to 0 and is treated as no
                                    // error; "-1" parses to -1 and fails the check below.
                                    errCode = Integer.parseInt(aszErrCode);
                                } catch (Exception e) {
                                    errCode = 0;
                                }
                            }
                            String pushCnt = response.headers().get("Notification-Count");
                            String reqCnt = response.headers().get("Request-Count");
                            try {

                                String errorDescription = "";
                                // The null check means a missing header leaves an empty string and
                                // does not go to the catch branch.
                                if (response.headers().get("error-message") != null) {
                                    errorDescription = new String(Base64.decode(response.headers().get("error-message"), 0), StandardCharsets.UTF_8);
                                }
                            } catch (Exception e) {
                                String errorDescription = response.headers().get("error-message");
                            }
                            // Success requires exactly HTTP 200; a 201 reply, or a 200 reply with
                            // error-code 5, is reported as an error.
                            if (errCode == 0 && response.code() == 200) {
                                JsonElement je = null;
                                try {
                                    // Reading the body consumes it; a read or parse failure yields
                                    // a null element rather than an error.
                                    je = gson.fromJson(response.body().string(), JsonElement.class);
                                } catch (Exception e) {
                                    je = null;
                                }
                                try {
                                    if (apiCallback != null) {
                                        apiCallback.onSuccess(response.headers(), je, response.code(), errCode, aszErrCode);
                                    }
                                } catch (Exception e) {
                                    // Any exception from the callback's onSuccess is turned into
                                    // an error report that keeps only its message.
                                    if (apiCallback != null) {
                                        apiCallback.onNetworkError(new Throwable(e.getMessage()));
                                    }
                                }
                            } else {
                                // Closing releases the connection's resources for a body that is
                                // never read on this path.
                                if (response.body() != null) {
                                    response.body().close();
                                }
                                // Matched as a substring of the full request URL; those failures
                                // are logged and not reported to apiCallback.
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

                            // Failures such as lost connectivity or a cancelled call end here,
                            // still finishing the context first.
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
     * Cancels the stored call; the delayed runnable still calls onExecute and hands the call to
     * enqueue.
     */
    public void cancel() {
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    /**
     * Static, so calling it also affects instances that already exist; their create calls then
     * need a new construction first.
     */
    public static void setRetrofitNull() {
        CookieUtil.INSTANCE.syncCookie();
        if (retrofit != null) {
            retrofit = null;
        }
    }

    /**
     * Gives the context of the latest construction, which is the one the next execute call will
     * use.
     */
    public static API.APICallContext getApiCallContext() {
        return apiCallContext;
    }


    /**
     * Its package-private constructor and methods limit subclasses that override them to this
     * package.
     */
    abstract public static class APICallback {
        API.APICallContext apiCallContext;

        APICallback(API.APICallContext apiCallContext) {
            this.apiCallContext = apiCallContext;
        }

        /**
         * The default handling passes the error to the context stored in this callback, not to the
         * static one.
         */
        void onNetworkError(Throwable t) {
            if (apiCallContext != null) {
                apiCallContext.onNetworkError(t);
            }
        }

        /**
         * Left empty, so a subclass that does not override it ignores successful results.
         */
        void onSuccess(Headers headers, JsonElement result, int limitExceeded, int errorCode, String errorCodeString) {

        }
    }
}
