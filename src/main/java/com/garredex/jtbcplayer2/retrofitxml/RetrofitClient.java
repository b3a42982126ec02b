/*
 * Builds Retrofit services against the API base URL from ApiRequestUtil, one parsing XML responses
 * with Simple XML and one using Gson for JSON. Each public call builds a fresh OkHttpClient and
 * Retrofit, so nothing is shared or cached between services.
 */
package com.garredex.jtbcplayer2.retrofitxml;

import com.garredex.jtbcplayer2.continuous.ApiRequestUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitClient {
    public static ApiService getXmlApiService(){
        return getXmlInstance().create(ApiService.class);
    }

    public static ApiService getGsonApiService(){
        return getGsonInstance().create(ApiService.class);
    }

    private static Retrofit getXmlInstance(){
        OkHttpClient client = new OkHttpClient();
        // The non-strict converter skips XML elements and attributes that the model classes don't
        // declare.
        return new Retrofit.Builder().baseUrl(ApiRequestUtil.INSTANCE.getJTBC_API_URL()).client(client)
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .build();
    }

    private static Retrofit getGsonInstance(){
        OkHttpClient client = new OkHttpClient();
        return new Retrofit.Builder().baseUrl(ApiRequestUtil.INSTANCE.getJTBC_API_URL()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
