/*
 * Builds the Retrofit setup for the backend. It picks a base URL from a system property and
 * attaches an OkHttp client with 30-second connect and read timeouts and three interceptors. It
 * also adds RxJava2 call adapting and a default Gson converter. Callers get an unbuilt
 * Retrofit.Builder and finish it themselves.
 */
package com.ralvidor.babyinside.data.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvidor.babyinside.data.network.interceptors.ErrorInterceptor;
import com.ralvidor.babyinside.data.network.interceptors.HeaderInterceptor;
import com.ralvidor.babyinside.data.network.interceptors.TimeoutInterceptor;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApiFactory {

    /**
     * Requests go to PROD_URL unless API_URL_PROPERTY names another base; DEV_URL is declared
     * alongside but never passed to baseUrl.
     */
    private static final String PROD_URL = "https://api-prod.app.example/";
    private static final String DEV_URL = "https://api-dev.app.example/";

    /**
     * System property that points the app at another backend, e.g. the stand-in server on this
     * machine; without it requests go to PROD_URL.
     */
    public static final String API_URL_PROPERTY = "babyinside.api.url";

    public static Retrofit.Builder builder(Context context, RepositoryPreferences storage) {

        // Retrofit rejects a base URL whose path does not end in '/', so any value set under
        // API_URL_PROPERTY needs that trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, PROD_URL))
                .client(createHttpClient(context, storage))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(createGson()));
    }

    /**
     * Each call makes a fresh client with its own interceptor instances, so nothing is shared
     * between builders.
     */
    private static OkHttpClient createHttpClient(Context context, RepositoryPreferences storage) {

        long TIMEOUT = 30L;

        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(context, storage))
                .addInterceptor(new ErrorInterceptor(context))
                .addInterceptor(new TimeoutInterceptor())
                .build();
    }

    private static Gson createGson() {
        return new GsonBuilder()
                .create();
    }


}
