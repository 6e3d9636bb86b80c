/*
 * Parcelable span of years and months; e.g. 1 year and 3 months gives totalMonths 15.
 */
package com.belleria.models.customerdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Duration(
    val months: Int = 0,
    val years: Int = 0
) : Parcelable {
    
    /**
     * Returns the whole duration in months
     */
    val totalMonths: Int
        get() = (years * 12) + months
}
