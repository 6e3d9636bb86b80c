/*
 * Fluent helper for asynchronous HTTP GET with OkHttp. from binds an instance to a Context, setUrl
 * and setCacheEnabled configure it, and fetch or fetchBytes start the request. Each fetch builds
 * its own client and enqueues the call, so callbacks run on OkHttp's worker threads rather than
 * the caller's. An empty url fails at once with onError(null, null), and transport failures report
 * the request url and the exception. Set the url and cache flag before fetching; changing them
 * later affects only later fetches.
 */
package com.zalridex.common.framework.media.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class UrlFetcher {

    private static final String TAG = "a";

    // build type this code was compiled with
    private static final String BUILD_TYPE = "release";

    /**
     * Used only to find the cache directory when caching is on.
     */
    private Context context;
    private String url;
    private boolean cacheEnabled;
    /**
     * Static, so one disk cache with a fixed directory and size is shared by every instance and
     * client in the process. It is created lazily on the first cached fetch.
     */
    private static Cache sharedCache;

    private UrlFetcher(Context context) {
        this.context = context;
    }

    public static UrlFetcher from(Context context) {
        UrlFetcher downloader = new UrlFetcher(context);
        return downloader;
    }

    /**
     * A new client is built on every fetch; with caching enabled, all fetches share one cache.
     * BUILD_TYPE is fixed to "release", so the logging level is always NONE.
     */
    private OkHttpClient buildClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel((BUILD_TYPE.equals("release")) ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logInterceptor);

        if (cacheEnabled) {
            final String cacheDirName = "x-http-res-cache";
            final File cacheDir = new File(context.getCacheDir(), cacheDirName);
            // Upper bound of 20 MiB; OkHttp evicts entries beyond this size.
            final int cacheSizeBytes = 20 * 1024 * 1024;

            // Locks on the class so two threads fetching at once cannot each create a Cache over
            // the same directory.
            synchronized (UrlFetcher.class) {
                if (sharedCache == null) {
                    sharedCache = new Cache(cacheDir, cacheSizeBytes);
                }
            }
            builder.cache(sharedCache);
        }

        return builder.build();
    }

    public UrlFetcher setUrl(String url) {
        this.url = url;
        return this;
    }

    public UrlFetcher setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    /**
     * Reads the whole body into memory whatever the status code, so an error page reaches onBytes
     * as ordinary bytes.
     */
    public void fetchBytes(final BytesCallback callback) {

        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(null, null);
            }
            return;
        }

        OkHttpClient client = buildClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                String url = call.request().url().toString();
                if (callback != null) {
                    callback.onError(url, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = call.request().url().toString();
                if (callback != null) {
                    try {
                        callback.onBytes(url, response.body().bytes());
                    } catch (Exception e) {
                        callback.onError(url, e);
                    }
                } else {
                    // With no callback, the response is closed so its connection is released.
                    response.close();
                }
            }
        });
    }


    /**
     * Hands the open Response to the callback, which then owns it and must close it. This code
     * closes it only when onResponse throws, and then reports onError.
     */
    public void fetch(final ResponseCallback callback) {

        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(null, null);
            }
            return;
        }

        OkHttpClient client = buildClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                String url = call.request().url().toString();
                if (callback != null) {
                    callback.onError(url, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url = call.request().url().toString();
                if (callback != null) {
                    try {
                        callback.onResponse(url, response);
                    } catch (Exception e) {
                        response.close();
                        callback.onError(url, e);
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    //Callback to receive response
    public interface ResponseCallback {
        /**
         * Called on an OkHttp worker thread for any status code, whether successful or not.
         */
        void onResponse(String url, Response resp);

        /**
         * When the fetcher had no url, both url and t are null.
         */
        void onError(String url, Throwable t);
    }

    public interface BytesCallback {
        void onBytes(String url, byte[] bytes);

        void onError(String url, Throwable t);
    }


}
