/*
 * Holds the process-wide Retrofit and OkHttp setup. init builds the main Retrofit from a base URL
 * read through FileUtils and gives ImageLoader a disk-cached client; only after that can
 * createService build API proxies. Both OkHttp builders and both Retrofit instances are created
 * lazily on first use and then reused, so later callers share one interceptor chain.
 * createServiceWithContext keeps a separate Retrofit whose base URL comes from a string resource
 * and whose client does not retry on connection failure.
 */
package com.zalridex.belleria.app.business.api.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.api.SessionManager;
import com.zalridex.belleria.app.common.api.AppIdentifierInterceptor;
import com.zalridex.belleria.app.common.api.GzipInterceptor;
import com.zalridex.belleria.app.common.api.LocationInterceptor;
import com.zalridex.belleria.app.common.api.OAuthInterceptor;
import com.zalridex.belleria.app.common.util.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Set only by init; createService throws while it is null.
     */
    private static Retrofit retrofit;
    private static Retrofit contextRetrofit;
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

    /**
     * Cached and handed out as-is, so a caller that changes the returned builder changes every
     * client built from it afterwards.
     */
    private static OkHttpClient.Builder clientBuilder;
    private static OkHttpClient.Builder cacheClientBuilder;

    /**
     * Calculates the cache size as 1/50th of the directory's total space, kept between 5MB and 50MB
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long calculateCacheSize(File directory) {
        // Default cache size 5MB
        long size = 5 * 1024 * 1024;
        // Default max size 50MB
        long defaultMax = 50 * 1024 * 1024;
        try {
            StatFs statFs = new StatFs(directory.getAbsolutePath());
            // Before API 18 only the int-returning getters exist, so the branch picks them on
            // older devices.
            long totalBlocks = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockCount() : statFs.getBlockCountLong();
            long blockSize = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSize() : statFs.getBlockSizeLong();
            // Using 1/50th of the total space
            size = totalBlocks * blockSize / 50;
        } catch (IllegalArgumentException e) {
        }
        // Example: a 16 GiB volume gives about 328 MiB, which is capped to 50 MiB. A 100 MiB
        // volume gives 2 MiB, which is raised to 5 MiB. A StatFs failure keeps the 5 MiB default.
        return Math.max(Math.min(size, defaultMax), 5 * 1024 * 1024);
    }

    public static <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            throw new IllegalStateException("call init() before creating service");
        }
        return retrofit.create(serviceClass);
    }

    public static <S> S createServiceWithContext(Class<S> serviceClass, Context context) {
        if (contextRetrofit == null) {
            // The string resource is read only on the first call; later calls reuse this instance
            // whatever context they pass. newBuilder copies the shared client's settings, so
            // turning off retries here does not alter clientBuilder.
            contextRetrofit = new Retrofit.Builder()
                    .baseUrl(com.belleria.backend.BackendUrl.of(context.getString(R.string.java_base_url)))
                    .client(createClientBuilder().build().newBuilder().retryOnConnectionFailure(false).build())
                    .addConverterFactory(
                            GsonConverterFactory.create(gson)
                    )
                    .build();

        }
        return contextRetrofit.create(serviceClass);
    }

    public static OkHttpClient.Builder createClientBuilder() {
        if (clientBuilder == null) {
            // OkHttp runs application interceptors in the order they are added, so
            // OAuthInterceptor runs first and GzipInterceptor last.
            clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).addInterceptor(new OAuthInterceptor())
                    .addInterceptor(new AppIdentifierInterceptor()).addInterceptor(new LocationInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .addInterceptor(new GzipInterceptor());
        }

        return clientBuilder;
    }

    public static void init(Context context) {
        // Only the first call does anything. It clears the session and local state before building
        // the client, so later calls keep the existing session.
        if (retrofit == null) {
            SessionManager.clearSession();
            SessionManager.clearLocalState();

            OkHttpClient client = ApiClient.createClientBuilder().build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(com.belleria.backend.BackendUrl.of(FileUtils.getBaseUrl(context)))
                    .client(client)
                    .addConverterFactory(
                            GsonConverterFactory.create(gson)
                    )
                    .build();

            ImageLoader.getInstance().init(context, ApiClient.createCacheClientBuilder(context).build());
        }
    }

    public static OkHttpClient.Builder createCacheClientBuilder(Context context) {
        if (cacheClientBuilder == null) {
            File cacheDir = context.getCacheDir();
            // Unlike the main client, this one has a disk cache in the app cache directory sized
            // by calculateCacheSize, and it omits the app identifier and location interceptors.
            cacheClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).cache(new Cache(cacheDir, calculateCacheSize(cacheDir)))
                    .addInterceptor(new OAuthInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .addInterceptor(new GzipInterceptor());
        }

        return cacheClientBuilder;
    }
}
