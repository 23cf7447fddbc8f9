/*
 * Builds a Retrofit implementation of APIAdmobInterface for a given base URL. The OkHttp builder
 * is first passed through ResourceHostOverride.apply, then given a 60-second connect timeout.
 * Responses are parsed with Gson and returned as RxJava 2 types.
 */
package com.privotra.photoeditor.remover.remote.ads;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class APIAdmobClient {
    public static final APIAdmobClient INSTANCE = new APIAdmobClient();

    private APIAdmobClient() {
    }

    public final APIAdmobInterface getClient(String baseUrl) {
        // Every call builds a new OkHttpClient and Retrofit, so callers should keep the returned
        // service rather than calling getClient repeatedly.
        OkHttpClient client = app.resource.ResourceHostOverride.apply(new OkHttpClient.Builder())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();

        Retrofit mRetrofitAPI = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return mRetrofitAPI.create(APIAdmobInterface.class);
    }
}
