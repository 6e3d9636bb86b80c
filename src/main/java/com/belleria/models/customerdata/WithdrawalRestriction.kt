/*
 * Parcelable restriction carrying an optional code and an optional Data payload.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalRestriction(
    val code: String? = null,
    val data: Data? = null
) : Parcelable
