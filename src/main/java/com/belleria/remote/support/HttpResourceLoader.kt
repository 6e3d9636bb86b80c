package com.belleria.remote.support

import android.content.Context
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException

/**
 * Fetches plain HTTP resources (media, FAQ files) through one client with a 20 MiB disk cache in
 * the app cache directory.
 */
class HttpResourceLoader private constructor(context: Context, loggingInterceptor: HttpLoggingInterceptor) {

    private val client = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .cache(Cache(File(context.cacheDir, "x-http-res-cache"), 20L * 1024 * 1024))
        .build()

    /**
     * With isLoadFromCache a cached copy may answer; otherwise the request goes to the network.
     * Callbacks run on an OkHttp worker thread; onSuccess gets the open response, whatever its
     * status.
     */
    fun fetch(url: String, isLoadFromCache: Boolean, callback: HttpResourceResponseCallback) {
        val request = Request.Builder()
            .url(url)
            .cacheControl(if (isLoadFromCache) CacheControl.Builder().build() else CacheControl.FORCE_NETWORK)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailure(call.request().url.toString(), e)

            override fun onResponse(call: Call, response: Response) {
                val requestUrl = call.request().url.toString()
                try {
                    callback.onSuccess(requestUrl, response)
                } catch (e: Exception) {
                    response.close()
                    callback.onFailure(requestUrl, e)
                }
            }
        })
    }

    interface HttpResourceResponseCallback {
        fun onFailure(requestUrl: String?, t: Throwable)
        fun onSuccess(requestUrl: String?, response: Response)
    }

    companion object {
        @Volatile
        private var instance: HttpResourceLoader? = null

        fun getInstance(context: Context, loggingInterceptor: HttpLoggingInterceptor) =
            instance ?: synchronized(this) {
                instance ?: HttpResourceLoader(context.applicationContext, loggingInterceptor).also { instance = it }
            }
    }
}
