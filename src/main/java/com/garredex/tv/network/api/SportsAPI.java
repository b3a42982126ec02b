/*
 * Wraps one Retrofit call to the BASE_SPORT_BIG_EVENT_API base URL, with its own shared client,
 * Retrofit and Gson. The client carries CookieUtil cookies, and the first constructor gives it a
 * HeaderInterceptor. Each constructor drops and rebuilds the Retrofit. A subclass sets
 * responseBodyCall, then execute waits 500 ms and enqueues it. The answer is sorted into two
 * outcomes: onSuccess with the parsed JSON when HTTP is 200 and the error-code header is 0 or
 * absent, and onNetworkError otherwise.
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

public class SportsAPI {

    protected String TAG = "JTBCNOWAPI";

    /**
     * Has only two hooks. onSuccess does nothing unless overridden, and onNetworkError forwards to
     * the context given here when that context is not null.
     */
    public abstract static class APICallback {
        API.APICallContext apiCallContext;
        APICallback(API.APICallContext apiContext)
        {
            this.apiCallContext = apiContext;
        }
        void onSuccess(Headers headers, JsonElement object, int statusCode, int errorCode, String errorMessage){}

        void onNetworkError(Throwable throwable)
        {
            if(apiCallContext!=null) apiCallContext.onNetworkError(throwable);
        }
    }

    /**
     * If this is still null when the delayed run fires, only onExecute is reported and nothing
     * follows.
     */
    protected Call<ResponseBody> responseBodyCall = null;

    /**
     * These statics belong to this class alone, so this client and this Retrofit are separate from
     * any other class's.
     */
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    protected static Gson gson;

    /**
     * This is static, so it holds the context of the most recently constructed instance. execute
     * reports onExecute and onFinished to the context that is set when it is called.
     */
    public static API.APICallContext apiCallContext;



    /**
     * Runs once at class load. It syncs cookies and builds a cookie-carrying client with no
     * interceptors yet.
     */
    static
    {
        CookieUtil.INSTANCE.syncCookie();

        if(okHttpClient == null)
        {
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }

        if(gson == null)
        {
            gson = new Gson();
        }
    }
    /**
     * Needs retrofit to have been rebuilt by a constructor, because setRetrofitNull leaves it
     * null.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Adds the request-with-os and request-with-app headers to each request that passes through
     * this class's client.
     */
    public class HeaderInterceptor implements Interceptor
    {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException
        {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("request-with-os", "android");
            requestBuilder.addHeader("request-with-app", "now");
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * setRetrofitNull runs first, so the check at the end rebuilds Retrofit over the client as
     * updated by the interceptor step.
     */
    public SportsAPI(API.APICallContext apiContext)
    {
        LoggingUtil.INSTANCE.debug();

        setRetrofitNull();
        apiCallContext = apiContext;

        if(okHttpClient == null)
        {
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .build();
        }

        if(gson == null)
        {
            gson = new Gson();
        }

        // Finding an existing HeaderInterceptor stops later constructions from adding duplicate
        // headers.
        boolean isContain = false;
        if (okHttpClient.interceptors() != null && okHttpClient.interceptors().size() > 0)
        {
            for (int i = 0; i < okHttpClient.interceptors().size(); i++) {
                if (okHttpClient.interceptors().get(i) instanceof HeaderInterceptor) {
                    isContain = true;
                    break;
                }
            }
        }
        if (!isContain)
        {
            okHttpClient = okHttpClient.newBuilder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }


        if (retrofit == null)
        {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiConstants.BASE_SPORT_BIG_EVENT_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    /**
     * The context is copied now, so the context current at this call receives onExecute and
     * onFinished. This holds even if another SportsAPI is built during the 500 ms wait.
     */
    protected void execute(final APICallback apiCallback)
    {
        final API.APICallContext callContext = apiCallContext;
        // new Handler() needs a Looper on the calling thread, and the runnable runs on that thread
        // after 500 ms.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (callContext != null) callContext.onExecute();
                if (responseBodyCall != null) {
                    responseBodyCall.enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            // Any exception from saving account info is printed and ignored, so
                            // the callbacks below still run.
                            try
                            {
                                AccountUtil.saveAccountInfo(response.raw().request().url().toString());
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }


                            // onFinished fires before any callback, whatever the outcome.
                            if (callContext != null) callContext.onFinished();

                            String error_code_str = response.headers().get("error-code");

                            // A missing or non-numeric error-code header is treated as 0, meaning
                            // no application error.
                            int error_code = 0;
                            if (error_code_str != null)
                            {
                                try
                                {
                                    error_code = Integer.parseInt(error_code_str);
                                }
                                catch (Exception e)
                                {
                                    error_code = 0;
                                }
                            }

                            String err_count_str = response.headers().get("Notification-Count");
                            String request_cnt_str = response.headers().get("Request-Count");

                            // Success needs HTTP 200 and error code 0. An unreadable or non-JSON
                            // body leaves a null element rather than causing an error.
                            if (error_code == 0 && response.code() == 200)
                            {
                                JsonElement jsonElement = null;
                                try
                                {
                                    jsonElement = gson.fromJson(response.body().string(), JsonElement.class);
                                }
                                catch (Exception e)
                                {
                                }
                                try
                                {
                                    // Here errorMessage receives the raw error-code header text,
                                    // which is null when the header is missing. A throw from
                                    // onSuccess becomes onNetworkError with its message.
                                    if (apiCallback != null) apiCallback.onSuccess(response.headers(), jsonElement, response.code(), error_code, error_code_str);
                                }
                                catch (Exception e)
                                {
                                    if (apiCallback != null) apiCallback.onNetworkError(new Throwable(e.getMessage()));
                                }
                            }
                            else
                            {
                                // Every other answer closes the body unread and reports
                                // onNetworkError with an empty Throwable. For example, an HTTP 500
                                // and a 200 carrying error-code 404 both end here.
                                if (response.body() != null) response.body().close();
                                if (apiCallback != null) apiCallback.onNetworkError(new Throwable());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            // Transport failures, including a cancelled call, report onFinished
                            // before the callback receives the Throwable.
                            if (callContext != null) callContext.onFinished();
                            if (apiCallback != null)
                            {
                                apiCallback.onNetworkError(t);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Has no effect when no call was assigned, and does not remove a run already posted by
     * execute.
     */
    public void cancel()
    {
        if (responseBodyCall != null)
        {
            responseBodyCall.cancel();
        }
    }

    /**
     * Syncs cookies and makes the next constructor build a fresh Retrofit, keeping the client as
     * it is.
     */
    public static void setRetrofitNull()
    {

        CookieUtil.INSTANCE.syncCookie();
        if (retrofit != null)
        {
            retrofit = null;
        }
    }

    /**
     * Returns the context of the most recently constructed instance, which may not be the
     * caller's.
     */
    public static API.APICallContext getApiCallContext()
    {
        return apiCallContext;
    }
}
