/*
 * Holds shared networking settings: an OkHttp client builder created once at class load, a
 * Retrofit builder slot and a base URL.
 */
package com.fennevan.schoolgoa.Utils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiConfig {
    public static final OkHttpClient.Builder httpClientBuilder;
    public static Retrofit.Builder retrofitBuilder;
    public static String baseUrl = "https://your.api-base.url";

    static {
        httpClientBuilder = new OkHttpClient.Builder();
    }
}
