/*
 * Fetches a URL asynchronously with OkHttp and returns either the whole body as bytes or the raw
 * Response. Each loader comes new from getInstance, is set up through url and cacheable, and then
 * fetch builds a new client for each call. Cacheable clients share one static 20 MiB disk cache.
 * Results arrive on OkHttp's background callback thread.
 */
package com.zalridex.common.framework.media.service;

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

public class HttpResourceLoader {

	private static final String TAG = "HttpResourceLoader";
	private Context context;
	private String url;
	private boolean cacheable;
	/**
	 * Created on the first cacheable fetch and reused by every later loader, so its directory
	 * comes from whichever context created it.
	 */
	private static Cache sharedCache;

	private HttpResourceLoader(Context context) {
		this.context = context;
	}

	private OkHttpClient getHttpClient() {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(logging);
		if (cacheable) {
			File httpCacheDirectory = new File(context.getCacheDir(), "x-http-res-cache");
			int cacheSize = 20 * 1024 * 1024; // 20 MiB
			// The class lock keeps concurrent first fetches from opening two caches on the same
			// directory.
			synchronized (HttpResourceLoader.class) {
				if (sharedCache == null)
					sharedCache = new Cache(httpCacheDirectory, cacheSize);
			}
			clientBuilder.cache(sharedCache);
		}
		return clientBuilder.build();
	}

	public static HttpResourceLoader getInstance(Context context) {
		return new HttpResourceLoader(context);
	}

	public HttpResourceLoader cacheable(boolean cacheable) {
		this.cacheable = cacheable;
		return this;
	}

	public void fetch(HttpResourceLoaderCallback callback) {
		// A null or empty URL fails at once on the caller's thread, with null for both the URL and
		// the error.
		if (TextUtils.isEmpty(url)) {
			if (callback != null)
				callback.onFailure(null, null);
			return;
		}

		OkHttpClient client = getHttpClient();

		Request request = new Request.Builder().url(url).build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				String url = call.request().url().toString();
				if (callback != null)
					callback.onFailure(url, e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String url = call.request().url().toString();
				if (callback != null) {
					try {
						// Reads the full body into memory; bytes() also closes the body. A read
						// error, or an exception thrown from onSuccess itself, ends in onFailure.
						byte[] bytes = response.body().bytes();
						callback.onSuccess(url, bytes);
					} catch (Exception e) {
						callback.onFailure(url, e);
					}
				} else {
					response.close();
				}
			}
		});
	}

	public void fetch(HttpResourceResponseCallback callback) {
		if (TextUtils.isEmpty(url)) {
			if (callback != null)
				callback.onFailure(null, null);
			return;
		}

		OkHttpClient client = getHttpClient();

		Request request = new Request.Builder().url(url).build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				String url = call.request().url().toString();
				if (callback != null)
					callback.onFailure(url, e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String url = call.request().url().toString();
				if (callback != null) {
					try {
						// On success the callback takes the open Response and must close it; it is
						// closed here only when onSuccess throws.
						callback.onSuccess(url, response);
					} catch (Exception e) {
						response.close();
						callback.onFailure(url, e);
					}
				} else {
					// With no callback the response is closed so its connection is released.
					response.close();
				}
			}
		});
	}

	public HttpResourceLoader url(String url) {
		this.url = url;
		return this;
	}

	public interface HttpResourceLoaderCallback {
		void onSuccess(String url, byte[] response);

		void onFailure(String url, Throwable error);
	}

	public interface HttpResourceResponseCallback {
		void onSuccess(String url, Response response);

		void onFailure(String url, Throwable error);
	}
}
