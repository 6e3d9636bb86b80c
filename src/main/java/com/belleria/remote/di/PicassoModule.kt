/*
 * Assembles Picasso image loading: an OkHttp client with a disk cache sized from its volume, a
 * Picasso instance that downloads through that client, and a PicassoProvider around it.
 * providePicasso takes the client built by providePicassoOkHttpClient. The getRequestCreator
 * helpers begin requests and add NO_STORE policies only when cachingEnabled is false.
 */
package com.belleria.remote.di

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.StatFs

import com.belleria.remote.authenticator.AuthorizationExpiryInterceptor
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.authenticator.OAuthTokenAuthenticator
import com.belleria.remote.client.picasso.PicassoProvider
import com.belleria.remote.interceptors.AppIdentityInterceptor
import com.belleria.remote.interceptors.ContentInterceptor
import com.belleria.remote.interceptors.GzipInterceptor
import com.belleria.remote.interceptors.UserLocationInterceptor
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object PicassoModule {

    /**
     * Fixed at true, so both getRequestCreator overloads return a plain load().
     */
    val cachingEnabled: Boolean = true

    fun getRequestCreator(resId: Int, picasso: Picasso): RequestCreator {
        return if (cachingEnabled) {
            picasso.load(resId)
        } else {
            picasso.load(resId)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
        }
    }

    fun getRequestCreator(url: String, picasso: Picasso): RequestCreator {
        return if (cachingEnabled) {
            picasso.load(url)
        } else {
            picasso.load(url)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
        }
    }

    fun picassoProvider(picasso: Picasso): PicassoProvider {
        return PicassoProvider(picasso)
    }

    fun providePicasso(
        context: Context, @PicassoOkHttpClient okHttpClient: OkHttpClient
    ): Picasso {
        val picassoBuilder = Picasso.Builder(context)
            .indicatorsEnabled(false)
            .loggingEnabled(false)
            .downloader(OkHttp3Downloader(okHttpClient))
        // setSingletonInstance throws IllegalStateException once a singleton exists; the catch
        // ignores that, and this new instance is returned either way, so it may not be the global
        // one.
        val picasso = picassoBuilder.build()
        try {
            Picasso.setSingletonInstance(picasso)
        } catch (e: IllegalStateException) {
        }
        return picasso
    }

    /**
     * Tags the client made for Picasso and the matching parameter of providePicasso.
     */
    annotation class PicassoOkHttpClient

    @PicassoOkHttpClient
    fun providePicassoOkHttpClient(
        context: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        appIdentityInterceptor: AppIdentityInterceptor,
        authorizationInterceptor: AuthorizationInterceptor,
        userLocationInterceptor: UserLocationInterceptor,
        oAuthTokenAuthenticator: OAuthTokenAuthenticator,
        expiryInterceptor: AuthorizationExpiryInterceptor,
        contentInterceptor: ContentInterceptor
    ): OkHttpClient {
        val cacheDir = context.cacheDir
        val cache = Cache(cacheDir, calculateDiskCacheSize(cacheDir).toLong())
        // The added interceptors run after the common ones, so the logging interceptor never sees
        // what authorization, expiry or gzip handling adds.
        return OKHttpClient.getCommonClient(
            httpLoggingInterceptor,
            appIdentityInterceptor,
            userLocationInterceptor,
            oAuthTokenAuthenticator,
            contentInterceptor
        )
            .cache(cache)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(expiryInterceptor)
            .addInterceptor(GzipInterceptor())
            .build()
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun calculateDiskCacheSize(dir: File): Long {
        var size = (5 * 1024 * 1024).toLong() // 5MB default
        // The bounds after the try cover both outcomes, keeping the result between 5 and 50 MiB: a
        // 32 GiB volume gives about 655 MiB, cut to 50; 1 GiB gives about 20.5 MiB, kept; 128 MiB
        // gives about 2.6 MiB, raised to 5.
        return try {
            val statFs = StatFs(dir.absolutePath)
            val available: Long
            // blockCount counts every block, so this is the volume's total size, not free space;
            // the older int values are widened to Long before multiplying.
            available = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                statFs.blockCount.toLong() * statFs.blockSize.toLong()
            } else {
                statFs.blockCountLong * statFs.blockSizeLong
            }
            // Target 2% of the total space.
            size = available / 50
            size
        } catch (ignored: IllegalArgumentException) {
            size
        }
        // Bound inside min/max size for disk cache.
        .coerceAtMost(50 * 1024 * 1024.toLong())
        .coerceAtLeast((5 * 1024 * 1024).toLong())
    }
}
