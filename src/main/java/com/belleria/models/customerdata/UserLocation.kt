/*
 * Parcelable location fix where coordinates default to 0.0 and accuracy to 0F when omitted.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLocation(
    val lattitude : Double = 0.0,
    val logitude : Double = 0.0,
    val accuracy  : Float = 0F
) : Parcelable
