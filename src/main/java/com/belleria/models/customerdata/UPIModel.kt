/*
 * Parcelable holder of three optional identifier strings, all null unless supplied.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UPIModel(
    val deviceId: String? = null,
    val simOneId: String? = null,
    val simTwoId: String? = null
) : Parcelable
