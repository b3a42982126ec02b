/*
 * Wraps one Retrofit call to the BASE_NOW_API base URL and turns its HTTP answer into callback
 * events. A shared OkHttp client carries cookies from CookieUtil, and a HeaderInterceptor tags
 * each request with OS and app headers. A subclass assigns responseBodyCall after construction and
 * then calls execute. execute waits 500 ms on a Handler and enqueues the call. It then reads the
 * error-code and error-message headers to choose between onSuccess, onRequestError, onServerError
 * and onNetworkError on the given APICallback.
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

/**
 * Each constructor overwrites the shared static client, Retrofit and context, so every instance
 * works against the newest setup. The instance itself holds the call that a subclass assigns
 * to responseBodyCall and the context passed to its constructor.
 */
public class SnsInfoCheckAPI {

    protected String TAG = "JTBCNOWAPI";

    /**
     * Default hooks for the outcomes of execute. onSuccess does nothing unless a subclass
     * overrides it. Each error hook forwards to the context given here and does nothing when that
     * context is null. The constructor and hooks are package-private, so subclasses must live in
     * this package.
     */
    public abstract static class APICallback {
        API.APICallContext apiCallContext;
        APICallback(API.APICallContext apiContext)
        {
            this.apiCallContext = apiContext;
        }
        void onSuccess(Headers headers, JsonElement object, int statusCode, int errorCode, String errorMessage){}
        void onRequestError()
        {
            if(apiCallContext!=null) apiCallContext.onRequestError();
        }
        void onServerError()
        {
            if(apiCallContext!=null) apiCallContext.onServerError();
        }
        void onNetworkError(Throwable throwable)
        {
            if(apiCallContext!=null) apiCallContext.onNetworkError(throwable);
        }
    }

    /**
     * Stays null until a subclass sets it. If it is still null when the delayed run fires, execute
     * reports onExecute and nothing more, with no onFinished.
     */
    protected Call<ResponseBody> responseBodyCall = null;

    /**
     * Shared by every instance. Once a constructor has added HeaderInterceptor, later constructors
     * find it and keep the same client.
     */
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    /**
     * Created once and reused, both by execute to parse bodies and by subclasses to map results.
     */
    protected static Gson gson;

    /**
     * This is static, so it holds the context of the most recently constructed instance. execute
     * reports onExecute and onFinished to the context given to this instance's constructor.
     */
    public static API.APICallContext apiCallContext;

    private final API.APICallContext ownCallContext;



    /**
     * Runs once when the class loads. It syncs cookies and builds a plain cookie-carrying client,
     * which the first constructor then extends with HeaderInterceptor.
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
     * Needs a constructor to have run since the last setRetrofitNull, because setRetrofitNull
     * leaves retrofit null.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Adds the request-with-os and request-with-app headers to every request that passes through
     * the shared client. It reads no state from the instance that created it.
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
     * Order matters here. setRetrofitNull first drops the old Retrofit, so the null check at the
     * end builds a new Retrofit over the client as it stands after the interceptor step. The null
     * checks on client and gson only matter if the static block left them unset.
     */
    public SnsInfoCheckAPI(API.APICallContext apiContext)
    {
        LoggingUtil.INSTANCE.debug();




        setRetrofitNull();
        apiCallContext = apiContext;
        ownCallContext = apiContext;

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

        // Scans the application interceptors for any HeaderInterceptor so that repeated
        // constructions do not stack duplicate headers. On the first construction the list is
        // empty, so the client is rebuilt with one.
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
            // newBuilder keeps the existing settings and interceptors, while the cookie jar is
            // recreated over the current CookieUtil handler.
            okHttpClient = okHttpClient.newBuilder()
                    .cookieJar(new JavaNetCookieJar(CookieUtil.INSTANCE.getCookieHandler()))
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }


        if (retrofit == null)
        {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiConstants.BASE_NOW_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so execute must be called on a thread
     * that has one. The runnable then runs on that thread after 500 ms. cancel does not remove
     * this posted runnable, so onExecute still fires after a cancel.
     */
    protected void execute(final APICallback apiCallback) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ownCallContext != null) ownCallContext.onExecute();
                if (responseBodyCall != null) {
                    responseBodyCall.enqueue(new Callback<ResponseBody>()
                    {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                        {
                            // The request URL is logged and handed to AccountUtil. Any exception
                            // from these steps is printed and ignored, so it cannot stop the
                            // callbacks below.
                            try {
                                LoggingUtil.INSTANCE.info(">> ResponseRequestURL : " + response.raw().request().url());
                                AccountUtil.saveAccountInfo(response.raw().request().url().toString());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            // onFinished fires before any callback, whatever the outcome.
                            if (ownCallContext != null) ownCallContext.onFinished();

                            String error_code_str = response.headers().get("error-code");

                            // A missing or non-numeric error-code header counts as 0, meaning no
                            // application error. For example, "abc" throws on parsing and leaves
                            // 0.
                            int error_code = 0;
                            if (error_code_str != null) {
                                try {
                                    error_code = Integer.parseInt(error_code_str);
                                } catch (Exception e) {
                                    error_code = 0;
                                }
                            }

                            String err_count_str = response.headers().get("Notification-Count");
                            String request_cnt_str = response.headers().get("Request-Count");


                            // Stays empty when no error-message header is sent. The header is
                            // Base64-decoded with default flags into UTF-8 text. If decoding
                            // throws, the raw header text is passed on instead.
                            String error_message_str = "";

                            try {
                                if (response.headers().get("error-message") != null)
                                    error_message_str = new String(Base64.decode(response.headers().get("error-message"), 0), StandardCharsets.UTF_8);

                            } catch (Exception e) {
                                error_message_str = response.headers().get("error-message");
                            }

                            // Only a success reads the body; any other answer's body is closed
                            // here.
                            if ((error_code != 0 || response.code() != 200) && response.body() != null)
                                response.body().close();

                            // Success needs both HTTP 200 and error code 0. If the body cannot be
                            // read or is not JSON, the exception is swallowed and onSuccess
                            // receives a null element.
                            if (error_code == 0 && response.code() == 200) {
                                JsonElement jsonElement = null;
                                try {
                                    jsonElement = gson.fromJson(response.body().string(), JsonElement.class);
                                } catch (Exception e) {
                                }

                                // An exception thrown by the callback's onSuccess is turned into
                                // onNetworkError carrying its message.
                                try {
                                    // errorMessage receives the decoded error-message header text.
                                    if (apiCallback != null)
                                        apiCallback.onSuccess(response.headers(), jsonElement, response.code(), error_code, error_message_str);
                                } catch (Exception e) {
                                    if (apiCallback != null)
                                        apiCallback.onNetworkError(new Throwable(e.getMessage()));

                                }
                            } else if (error_code == 404) {
                                // The 404 and 500 branches test the error-code header, not the
                                // HTTP status. An HTTP 500 without the header has error code 0 and
                                // falls through to onNetworkError. A 200 carrying error-code 500
                                // reaches onServerError.
                                if (apiCallback != null)
                                    apiCallback.onRequestError();
                            } else if (error_code == 500) {
                                if (apiCallback != null)
                                    apiCallback.onServerError();
                            } else {
                                // Every other case ends in onNetworkError with an empty Throwable,
                                // for example error-code 403, or HTTP 404 without the header.
                                if (apiCallback != null)
                                    apiCallback.onNetworkError(new Throwable());
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t)
                        {
                            // Transport failures, including a cancelled call, also close the
                            // lifecycle with onFinished before the callback receives the
                            // Throwable.
                            if (ownCallContext != null) ownCallContext.onFinished();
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
     * Has no effect when no call has been assigned.
     */
    public void cancel() {
        if (responseBodyCall != null) {
            responseBodyCall.cancel();
        }
    }

    /**
     * Besides syncing cookies, this forces the next constructor to build a fresh Retrofit. The
     * client and its interceptors are left in place.
     */
    public static void setRetrofitNull() {

        CookieUtil.INSTANCE.syncCookie();
        if (retrofit != null) {
            retrofit = null;
        }
    }

    /**
     * Returns the shared static context, which may differ from the one this instance's execute
     * reports to.
     */
    public static API.APICallContext getApiCallContext() {
        return apiCallContext;
    }
}
