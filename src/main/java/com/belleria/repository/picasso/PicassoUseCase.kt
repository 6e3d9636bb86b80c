/*
 * Wraps a PicassoProvider so callers can load an image URL into an ImageView, optionally with a
 * resource id or drawable, fit it to the view, or prefetch it; each call goes straight to the
 * provider, which provider() also exposes.
 */
package com.belleria.repository.picasso

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.belleria.remote.client.picasso.PicassoProvider

class PicassoUseCase(private val picassoProvider: PicassoProvider) {

    fun load(imageView: ImageView, url: String) {
        picassoProvider.load(imageView, url)
    }

    fun loadFit(imageView: ImageView, url: String) {
        picassoProvider.getRequestCreator(url).fit().into(imageView)
    }

    fun preFetch(url: String) {
        picassoProvider.preFetch(url)
    }

    fun provider() = picassoProvider

    fun load(imageView: ImageView, resId: Int, url: String) {
        picassoProvider.load(imageView, resId, url)
    }

    fun load(imageView: ImageView, drawable: Drawable?, url: String) {
        // A null drawable falls back to the plain URL load.
        drawable
            ?.let { picassoProvider.load(imageView, drawable, url) }
            ?: picassoProvider.load(imageView, url)
    }
}
