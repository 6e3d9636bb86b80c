/*
 * Parcelable e-sign record with empty-string defaults.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
data class ESignInfo(
    val status: String = "",
    val url: String = "",
    val baseUrl: String = ""
) : Parcelable {

    /**
     * Concatenates baseUrl and url with no separator and logs the result on every read.
     */
    val eSignUrl: String
        get() {
            Timber.d("ESign URL: $baseUrl$url")
            return "$baseUrl$url"
        }
}
