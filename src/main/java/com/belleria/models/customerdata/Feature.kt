/*
 * Parcelable feature entry whose name, status and reason fields all default to null.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feature(
    val name: String? = null,
    val status: String? = null,
    val reasonCode: String? = null,
    val reasonMessage: String? = null
) : Parcelable
