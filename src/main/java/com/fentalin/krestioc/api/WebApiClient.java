/*
 * Builds the Retrofit instance for the app's REST calls: an OkHttp client with a logging
 * interceptor, lenient Gson parsing, scalar conversion and the RxJava call adapter, all on one
 * base URL.
 */
package com.fentalin.krestioc.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fentalin.krestioc.interfaces.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebApiClient implements Constants {

    /**
     * Nothing is cached: each call builds a fresh OkHttpClient and Retrofit.
     */
    public Retrofit retrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        Gson gson = new GsonBuilder().setLenient().create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Requests carry passwords and tokens: they are logged, bodies and all, only where the
        // OkHttp log tag is switched on for debugging (adb shell setprop log.tag.OkHttp DEBUG).
        logging.setLevel(Log.isLoggable("OkHttp", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(logging);
        // Converters are tried in the order added: the scalars converter takes String and
        // primitive bodies, and every other type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("krestioc.base_url", BASE_URL))
                .client(httpClient.build())
                .build();
        return retrofit;
    }
}
