/*
 * Builds the Retrofit service with Gson parsing and RxJava 2 observables; a new service is made on
 * every call.
 */
package com.obvevik.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    /**
     * When set, this system property replaces every base URL written in the code.
     */
    public static final String API_URL_PROPERTY = "shoppingguide.api";

    public static ApiService create(String baseUrl) {
        // System.getProperty falls back to the given URL when the property is unset; Retrofit
        // requires whichever URL is used to end with '/'.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
