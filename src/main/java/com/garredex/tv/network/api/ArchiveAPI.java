/*
 * Runs a prepared Retrofit call after a short delay and turns its raw reply into success or
 * network-error callbacks for request subclasses. All instances share a static OkHttpClient
 * carrying a cookie jar and HeaderInterceptor, a static Gson and a static Retrofit, and each
 * constructor rebuilds the Retrofit. A subclass constructor calls super, builds its call through
 * create() and stores it in responseBodyCall. execute() later enqueues that call, reports
 * onExecute and onFinished to this instance's context and maps the reply onto an APICallback.
 */
package com.garredex.tv.network.api;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garredex.commonlib.network.CookieUtil;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.account.AccountUtil;
import com.garredex.tv.common.define.ApiConstants;

import java.io.IOException;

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

/**
 * <pre>
 * ArchiveAPI
 * </pre>
 */
public class ArchiveAPI {

    protected String TAG = "JTBCNOWAPI";

    private static OkHttpClient okHttpClient = null;
    protected static Gson gson = null;

    private static Retrofit retrofit = null;

    /**
     * Set by the subclass constructor after super() returns. A Retrofit Call can be enqueued only
     * once, so each instance serves one execute().
     */
    protected Call<ResponseBody> responseBodyCall = null;

    private final API.APICallContext ownApiCallContext;

    /**
     * Static, so each new instance replaces the context returned by getApiCallContext(). Requests
     * report to the context of the instance that made them.
     */
    public static API.APICallContext apiCallContext = null;

    static {
        CookieUtil.INSTANCE.syncCookie();
        if(okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }
        if(gson == null) {
            gson = new Gson();
        }
    }

    public ArchiveAPI(API.APICallContext apiCallContext) {
        super();
        LoggingUtil.INSTANCE.debug();
        // Clearing Retrofit here makes the block below build a new one on the current client for
        // every instance.
        setRetrofitNull();
        ArchiveAPI.apiCallContext = apiCallContext;
        this.ownApiCallContext = apiCallContext;

        if(okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }

        if(gson == null) {
            gson = new Gson();
        }

        // HeaderInterceptor must be added only once. After the first constructor the static client
        // already has it, so this loop ends with added true.
        boolean added = false;
        if(okHttpClient.interceptors() != null) {
            for (int j = 0; j < okHttpClient.interceptors().size(); j++) {
                Interceptor i = okHttpClient.interceptors().get(j);
                if (i instanceof HeaderInterceptor) {
                    added = true;
                    break;
                }
            }
        }

        if(!added) {
            // newBuilder() keeps the existing settings and interceptors, so the result is the old
            // client plus HeaderInterceptor.
            okHttpClient = okHttpClient.newBuilder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }

        if(null == retrofit) {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiConstants.BASE_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    public static API.APICallContext getApiCallContext() {
        return apiCallContext;
    }

    /**
     * retrofit create -> service create
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Callback용 객체
     */
    public static abstract class APICallback {

        API.APICallContext apiCallContext;

        APICallback(API.APICallContext apiCallContext) {
            this.apiCallContext = apiCallContext;
        }

        /**
         * Default does nothing. execute() calls it only for HTTP 200 with no non-zero error-code
         * header, and json is null when the body cannot be read or parsed.
         */
        void onSuccess(Headers headers, JsonElement json, int responseCode, int errCode, String errMsg) {}

        /**
         * Default forwards to the context given at construction. Exceptions thrown by onSuccess
         * also end up here, carrying the same message.
         */
        void onNetworkError(Throwable t) {
            if (this.apiCallContext != null) {
                this.apiCallContext.onNetworkError(t);
            }
        }
    }

    protected void execute(final APICallback callback) {

        // the request is started after a 500 ms delay
        final Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so execute() needs a thread that has
        // one, and the runnable runs on that thread.
        final Runnable runner = new Runnable() {
            @Override
            public void run() {
                // A cancel() during the delay skips onExecute as well as the request.
                if(responseBodyCall != null && responseBodyCall.isCanceled()) {
                    return;
                }
                if(ownApiCallContext != null) {
                    ownApiCallContext.onExecute();
                }

                if(responseBodyCall != null) {
                    responseBodyCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            // Runs for every reply, error statuses included. Any exception is
                            // printed and ignored so the reply is still delivered.
                            try {
                                String callDomain = response.raw().request().url().toString();
                                AccountUtil.saveAccountInfo(callDomain);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if(ownApiCallContext != null) {
                                ownApiCallContext.onFinished();
                            }
                            // A numeric error-code header turns even a 200 reply into an error.
                            // Header "12" gives errCode 12 and the else branch, while a missing or
                            // non-numeric header leaves 0.
                            int errCode = 0;
                            String errorCode = response.headers().get("error-code");
                            if(errorCode != null) {
                                try {
                                    errCode = Integer.parseInt(errorCode);
                                } catch(Exception e) {}
                            }
                            response.headers().get("Notification-Count");
                            response.headers().get("Request-Count");

                            if(errCode == 0 && response.code() == 200) {
                                JsonElement json = null;
                                try {
                                    json = gson.fromJson(response.body().string(), JsonElement.class);
                                } catch(Exception e) {}
                                // Exceptions from the callback's onSuccess, such as a Gson mapping
                                // error in a subclass, become onNetworkError with the exception
                                // message.
                                try {
                                    if(callback != null) {
                                        callback.onSuccess(response.headers(), json, response.code(), errCode, errorCode);
                                    }
                                } catch(Exception e) {
                                    if(callback != null) {
                                        callback.onNetworkError(new Throwable(e.getMessage()));
                                    }
                                }
                            } else {
                                // The body is closed to release the connection. The Throwable
                                // passed on carries neither a message nor the status code.
                                if(response.body() != null) {
                                    response.body().close();
                                }
                                if(callback != null) {
                                    callback.onNetworkError(new Throwable());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Transport failures arrive here, and so do calls cancelled after they
                            // were enqueued. onFinished comes before the callback, as in
                            // onResponse.
                            if(ownApiCallContext != null) {
                                ownApiCallContext.onFinished();
                            }
                            if(callback != null) {
                                callback.onNetworkError(t);
                            }
                        }
                    });
                }
            }
        };

        handler.postDelayed(runner, 500);
    }

    /**
     * This does not remove the delayed runnable from the Handler. If it is called within the
     * delay, the runnable still runs but skips the cancelled call.
     */
    public void cancel() {
        if(responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    /**
     * Added once to the shared client, so every request from any subclass carries both headers.
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("request-with-os", "android");
            requestBuilder.addHeader("request-with-app", "now");
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Syncs cookies and clears Retrofit, so the next constructor builds a new one.
     */
    public static void setRetrofitNull() {
        CookieUtil.INSTANCE.syncCookie();
        if(retrofit != null) {
            retrofit = null;
        }
    }

}
