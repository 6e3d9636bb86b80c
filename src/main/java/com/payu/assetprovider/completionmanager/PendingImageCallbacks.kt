/*
 * Tracks the callbacks waiting on each image in one shared map keyed by image URL, so a caller can
 * tell whether a request for that URL is already pending.
 */
package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback
import com.payu.assetprovider.model.ImageDetails

internal object PendingImageCallbacks {
    var pendingCallbacks: HashMap<String, ArrayList<BitmapCallback?>> = HashMap()

    // Returns true when this is the first callback waiting for the image url
    fun addCallback(imageDetails: ImageDetails, callback: BitmapCallback?): Boolean {
        val url = imageDetails.imageUrl
        var callbacks = pendingCallbacks.get(url)
        val addInitialRequest = (callbacks == null)
        if (callbacks == null) callbacks = ArrayList()
        // Null callbacks are appended too, so a list may hold nulls.
        callbacks.add(callback)
        pendingCallbacks.put(url, callbacks)
        return addInitialRequest
    }
}
