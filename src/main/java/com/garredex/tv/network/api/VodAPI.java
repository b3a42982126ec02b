/*
 * Shared base for the VOD request classes. It keeps one static OkHttpClient, Gson and Retrofit for
 * all instances, and each subclass constructor builds a Retrofit call with create() and stores it
 * in responseBodyCall. execute() later enqueues that call after a 500 ms delay, reads the
 * error-code and error-message headers, and routes the result to an APICallback: onSuccess with
 * parsed JSON, or onNetworkError. Cookies come from CookieUtil's handler, and requests made
 * through create() also carry fixed headers from HeaderInterceptor.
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

public class VodAPI {

    /**
     * Shared by all instances. The constructor may replace it with a copy that carries
     * HeaderInterceptor, and later constructions find that interceptor and keep the same client.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Cleared at the start of every constructor by setRetrofitNull, so each new instance rebuilds
     * it on the current okHttpClient; create() depends on it being set.
     */
    private static Retrofit retrofit;
    protected static Gson gson;
    /**
     * Static, so each new instance overwrites the context stored by earlier ones, and
     * getApiCallContext returns whichever was stored last.
     */
    public static API.APICallContext apiCallContext;
    /**
     * Set by each subclass constructor. A Retrofit call can be enqueued only once, so each
     * instance serves a single execute.
     */
    protected Call<ResponseBody> responseBodyCall = null;
    private final boolean executeCallbackEnable = false;


    static {

        CookieUtil.INSTANCE.syncCookie();

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }

        if (gson == null) {
            gson = new Gson();
        }
    }

    public VodAPI(API.APICallContext apiCallContext) {

        // Drops the shared Retrofit so that the null check below rebuilds it with the client that
        // has the header interceptor.
        setRetrofitNull();
        VodAPI.apiCallContext = apiCallContext;

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }

        if (gson == null) {
            gson = new Gson();
        }

        // Scans the client's interceptors so that HeaderInterceptor is added only once, even
        // though every construction runs this; newBuilder copies the client's settings into a new
        // client.
        boolean addInter = true;
        if (okHttpClient.interceptors() != null) {
            for (int i = 0; i < okHttpClient.interceptors().size(); i++) {
                if (okHttpClient.interceptors().get(i) instanceof HeaderInterceptor) {
                    addInter = false;
                    break;
                }
            }
        }

        if (addInter) {
            okHttpClient = okHttpClient
                    .newBuilder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }

        // True after setRetrofitNull above. GsonConverterFactory creates its own Gson, and
        // ResponseBody results go through Retrofit's built-in converter, not this Gson.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiConstants.BASE_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    /**
     * Builds a Retrofit proxy for a service interface; it only works once the constructor has set
     * retrofit.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    protected void execute(final VodAPI.APICallback callback) {
        LoggingUtil.INSTANCE.debug();

        // new Handler() binds to the calling thread's Looper, so execute must be called on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();

        // The request is enqueued only 500 ms after execute. If responseBodyCall is still null
        // then, nothing is sent and the callback is never called.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (responseBodyCall != null) {

                    responseBodyCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            // Logging, and saving account info from the request URL, are wrapped
                            // so that a failure there does not stop the response handling below.
                            try {
                                LoggingUtil.INSTANCE.info(">> ResponseRequestURL : " + response.raw().request().url());
                                AccountUtil.saveAccountInfo(response.raw().request().url().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A missing or non-numeric error-code header leaves errCode at 0. For
                            // example, "1001" gives 1001 and sends the response to the failure
                            // branch even with HTTP 200.
                            String errorCodeString = response.headers().get("error-code");
                            int errCode = 0;

                            if (null != errorCodeString) {
                                try {
                                    errCode = Integer.parseInt(errorCodeString);
                                } catch (Exception e) {
                                    //error 0
                                }
                            }

                            // errMsg is Base64-decoded as UTF-8. If decoding throws, the raw
                            // header text is used instead; with no header it stays empty.
                            String errMsg = "";
                            try {
                                if (null != response.headers().get("error-message")) {
                                    String messageHeader = response.headers().get("error-message");
                                    errMsg = new String(Base64.decode(messageHeader, Base64.DEFAULT), StandardCharsets.UTF_8);
                                }
                            } catch (Exception e) {
                                errMsg = response.headers().get("error-message");
                            }

                            // Success needs both errCode 0 and exactly HTTP 200, so a 201 or 204
                            // takes the failure branch.
                            if (errCode == 0 && response.code() == 200) {

                                JsonElement jsonElement = null;
                                try {
                                    // string() reads the whole body and closes it. On a parse
                                    // failure jsonElement stays null, and onSuccess still receives
                                    // null.
                                    jsonElement = gson.fromJson(response.body().string(), JsonElement.class);

                                } catch (Exception e) {
                                    //error null
                                }

                                // An exception thrown inside the caller's onSuccess becomes
                                // onNetworkError, carrying only the exception's message.
                                try {
                                    if (callback != null) {
                                        callback.onSuccess(response.headers(), jsonElement, response.code(), errCode, errMsg);

                                    }
                                } catch (Exception e) {
                                    if (callback != null) {
                                        callback.onNetworkError(new Throwable((e.getMessage())));
                                    }
                                }
                            } else {
                                // Closing the unread body releases the connection.
                                if (response.body() != null) {
                                    response.body().close();
                                }

                              // Failures of the play-on-log request are only logged and never
                              // reach the callback. Any other failure reports an empty Throwable,
                              // so errCode and errMsg are not passed on.
                              if(response.raw().request().url().toString().contains("vod/play-on-log")){
                                 Util.e("SendPlayLog","fail");

                                }else if (callback != null) {
                                    callback.onNetworkError(new Throwable());
                                }


                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            LoggingUtil.INSTANCE.error();
                            t.printStackTrace();
                            if (callback != null) {
                                // Transport failures pass the original Throwable, so callbacks can
                                // test its type, for example for SocketTimeoutException.
                                callback.onNetworkError(t);
                            }
                        }
                    });
                }
            }
        }, 500);

    }

    /**
     * Cancelling does not remove the posted Runnable. If this is called within the 500 ms delay,
     * the Runnable still calls enqueue on the cancelled call.
     */
    public void cancel() {
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }


    /**
     * Syncs cookies and clears the shared Retrofit so that the next constructor rebuilds it.
     */
    public static void setRetrofitNull() {

        CookieUtil.INSTANCE.syncCookie();

        if (retrofit != null) {
            retrofit = null;
        }
    }

    public static API.APICallContext getApiCallContext() {
        return apiCallContext;
    }

    /**
     * addHeader appends rather than replaces, and these two headers go on every request sent
     * through the client built in the constructor.
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();

            builder.addHeader("request-with-os", "android");
            builder.addHeader("request-with-app", "now");

            return chain.proceed(builder.build());
        }
    }

    /**
     * Default handlers: onSuccess ignores the result, and onNetworkError forwards to the stored
     * context when one is set. Both are package-private, so subclasses that override them must be
     * in this package.
     */
    public static abstract class APICallback {

        API.APICallContext apiCallContext = null;

        APICallback(API.APICallContext apiCallContext) {
            this.apiCallContext = apiCallContext;
        }

        @SuppressWarnings("unused")
        void onSuccess(Headers headers, JsonElement response, int httpCode, int errCode, String errMsg) {
        }

        @SuppressWarnings("unused")
        void onNetworkError(Throwable throwable) {

            if(apiCallContext != null) {
                apiCallContext.onNetworkError(throwable);
            }
        }
    }
}
