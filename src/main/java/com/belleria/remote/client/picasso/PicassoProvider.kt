package com.belleria.remote.client.picasso

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy

/**
 * Wraps one Picasso instance; every load routes through getRequestCreator, so the caching branch
 * is decided in one place.
 */
class PicassoProvider(private val picasso: Picasso) {

    val cachingEnabled: Boolean = true

    /**
     * Load image from given url string
     *
     * @param imageView Image view to which image should be loaded.
     * @param url Image url in String.
     */
    fun load(imageView: ImageView, url: String, callback: Callback? = null) {
        // A null callback is passed straight through, and the request then completes without
        // notifying anyone.
        getRequestCreator(url).into(imageView, callback)
    }

    /**
     * Load image from given resource id.
     *
     * @param imageView Image view to which image should be loaded.
     * @param resId Resource id of drawable image.
     * @param url Image url in String.
     */
    fun load(imageView: ImageView, resId: Int, url: String, callback: Callback? = null) {
        getRequestCreator(url)
            .placeholder(resId)
            .into(imageView,callback)
    }

    /**
     * A null placeholder skips the placeholder step entirely instead of handing null to the
     * request.
     */
    fun load(imageView: ImageView, placeholder: Drawable?, url: String, callback: Callback? = null) {
        if (placeholder != null) {
            getRequestCreator(url)
                .placeholder(placeholder)
                .into(imageView,callback)
        } else {
            getRequestCreator(url)
                .into(imageView,callback)
        }
    }

    fun preFetch(url: String) {
        if (!cachingEnabled) return

        getRequestCreator(url).fetch()
    }

    /**
     * Mirrors the url overload: same branch and the same NO_STORE values.
     */
    fun getRequestCreator(resId: Int): RequestCreator {
        return if (cachingEnabled) {
            picasso.load(resId)
        } else {
            picasso.load(resId)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
        }
    }

    fun getRequestCreator(url: String): RequestCreator {
        return if (cachingEnabled) {
            picasso.load(url)
        } else {
            picasso.load(url)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
        }
    }

}
