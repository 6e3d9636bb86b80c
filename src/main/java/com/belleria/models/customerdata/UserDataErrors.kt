/*
 * Parcelable error pair of an optional code and description, both defaulting to null.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDataErrors (
    val code: String? = null,
    val description: String? = null
) : Parcelable
