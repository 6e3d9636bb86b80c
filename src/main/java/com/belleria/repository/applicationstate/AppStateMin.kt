package com.belleria.repository.applicationstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable holder for three optional status strings, each null by default so any subset can be
 * set.
 */
@Parcelize
data class AppStateMin(
    val applicationStatus: String? = null,
    val creditLineStatus: String? = null,
    val applicationStatusCode: String? = null
) : Parcelable
