package com.belleria.uicomponent.resource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.URLUtil

/**
 * An image that the configuration names either by a web address or by the name of one of the
 * app's drawables.
 */
class ResourceItem private constructor(private val uri: Uri) {

    fun source(): Source = Source(uri)

    /** Where the image loader reads the image from. */
    class Source(private val uri: Uri) {
        fun path(): String = uri.toString()
    }

    companion object {
        /** Null when the name is empty or names no drawable of the app. */
        fun find(context: Context, name: String): ResourceItem? {
            if (name.isEmpty()) return null
            if (URLUtil.isNetworkUrl(name)) return ResourceItem(Uri.parse(name))
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            if (id == 0) return null
            return ResourceItem(
                Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.packageName).appendPath(id.toString()).build()
            )
        }
    }
}
