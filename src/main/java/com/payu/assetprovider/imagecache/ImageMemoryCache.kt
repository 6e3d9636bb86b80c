package com.payu.assetprovider.imagecache

import android.util.LruCache

import com.payu.assetprovider.model.ImageDetails

internal object ImageMemoryCache {
    /**
     * Heap limit in bytes; a 256 MiB limit gives 268435456 here and cacheSize 33554432.
     */
    val maxMemory: Int = Runtime.getRuntime().maxMemory().toInt()

    // Use 1/8th of the available memory for this memory cache.
    val cacheSize = maxMemory / 8

    val cache: ImageDetailsLruCache = ImageDetailsLruCache(cacheSize)

    internal class ImageDetailsLruCache(size: Int) : LruCache<String, ImageDetails>(size)
}
