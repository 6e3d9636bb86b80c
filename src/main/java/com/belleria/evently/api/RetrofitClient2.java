/*
 * Builds and holds, in static fields, the Retrofit instances for the event API. init must run
 * before createService or createDefaultService, which otherwise throw IllegalStateException. Both
 * instances share one cached OkHttp builder that carries logging, gzip inflation and the config's
 * own interceptors, and both use a Gson set to the given date format.
 */
package com.belleria.evently.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belleria.evently.model.EventlyConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient2 {

    public static RetrofitClient2 instance;
    public static Retrofit retrofit;
    public static Retrofit noRetryRetrofit;

    public static Object lock = new Object();
    public static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create();

    /**
     * Built once from the first config passed to getClientBuilder; the interceptors of any later
     * config are never added.
     */
    public static OkHttpClient.Builder clientBuilder;

    public static OkHttpClient.Builder newClientBuilder() {
        // Logging is added first, so it logs the request before Accept-Encoding is added and the
        // response after it has been inflated.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new GzipResponseInterceptor())
                ;
    }

    public static OkHttpClient.Builder getClientBuilder(EventlyConfig config){
        if (clientBuilder == null) {
            clientBuilder = newClientBuilder()
                    .addInterceptor(config.getInterceptor())
                    .addNetworkInterceptor(config.getNetworkInterceptor());
        }
        return clientBuilder;
    }

    public static RetrofitClient2 getInstance(){
        synchronized (lock) {
            if (instance == null) {
                instance = new RetrofitClient2();
            }
        }
        return instance;
    }

    public static <S> S createService(Class<S> serviceClass) {
        if (noRetryRetrofit == null) {
            throw new IllegalStateException("call init() before creating service");
        }
        return noRetryRetrofit.create(serviceClass);
    }

    public static <S> S createDefaultService(Class<S> serviceClass) {
        if (retrofit == null) {
            throw new IllegalStateException("call init() before creating service");
        }
        return retrofit.create(serviceClass);
    }


    /**
     * The value of getApiKey() is used as the base URL (BackendUrl points it at the backend
     * stand-in when that is set). Retrofit rejects it unless its path ends in "/".
     */
    public void init(EventlyConfig config) {
        if (retrofit == null) {
            // Only the first init builds this instance, so a later config with a different
            // getApiKey() changes only the no-retry instance's base URL.
            OkHttpClient client = getClientBuilder(config).build();

            // On the first init this client is built before the shared builder is switched to
            // retryOnConnectionFailure(false) below. That switch stays on the cached builder, so
            // every client built from it afterwards also skips connection retries.
            retrofit = new Retrofit.Builder()
                    .baseUrl(com.belleria.backend.BackendUrl.of(config.getApiKey()))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        // This client is rebuilt on every init call. createService uses it, and
        // createDefaultService uses the retrying one.
        noRetryRetrofit = new Retrofit.Builder()
                .baseUrl(com.belleria.backend.BackendUrl.of(config.getApiKey()))
                .client(getClientBuilder(config)
                        .retryOnConnectionFailure(false)
                        .build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

}
