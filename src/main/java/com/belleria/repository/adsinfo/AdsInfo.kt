/*
 * Reads the device advertising ID through the Play services AdvertisingIdClient and caches it in
 * LocalDataSource. Callers use getAdvertisingId or getAdvertisingIdAsync, which return the cached
 * value when it is non-empty. Otherwise they call fetchAdvertisingId, which does the lookup on the
 * io dispatcher and writes the result back to the cache.
 */
package com.belleria.repository.adsinfo

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.belleria.local.provider.LocalDataSource
import com.belleria.repository.base.AppDispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class AdsInfo(
    private val context: Context,
    val appDispatchers: AppDispatchers,
    val localDataSource: LocalDataSource
) {

    suspend fun fetchAdvertisingId(): String = withContext(appDispatchers.io) {
        var advertisingId = ""
        // runCatching turns any exception from the lookup into a logged null, so a failed lookup
        // yields an empty string instead of an exception.
        val advertisingIdInfo = runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }.onSuccess {
            Timber.i("getAdvertisingIdInfo onSuccess:$it")
        }.onFailure {
            Timber.i("getAdvertisingIdInfo onFailure:$it")
            Timber.e(IllegalStateException("Error while fetching AdvertisingIdInfo"))
        }.getOrNull()
        try {
            Timber.i("AdvertisingIdInfo:$advertisingIdInfo")
            if (advertisingIdInfo != null) {
                // A null id becomes an empty string, and that empty string is still saved to the
                // cache.
                advertisingId = advertisingIdInfo.id ?: ""
                // limit ad tracking
                val limitADTracking = advertisingIdInfo.isLimitAdTrackingEnabled
                localDataSource.saveAdvertisingId(advertisingId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext advertisingId
    }

    suspend fun getAdvertisingId(): String {
        val adsId = localDataSource.getAdvertisingId()

        // Both null and empty cached values count as missing, so an empty string stored by a
        // failed fetch makes the next call try the lookup again.
        return if (!adsId.isNullOrEmpty()) {
            adsId
        } else {
            fetchAdvertisingId()
        }
    }

    /**
     * withContext only returns once its child async has finished, so the Deferred handed back is
     * already complete.
     */
    suspend fun getAdvertisingIdAsync(): Deferred<String> = withContext(appDispatchers.io) {
        async {
            val adsId = localDataSource.getAdvertisingId()

            return@async if (!adsId.isNullOrEmpty()) {
                adsId
            } else {
                fetchAdvertisingId()
            }
        }
    }

}
