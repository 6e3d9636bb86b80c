/*
 * Parcelable form state with mutable fields, income starting at 0, and a read-only lineType
 * defaulting to CASH_LINE.
 */
package com.belleria.models.state.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EligibilityUiModel(
    var fullName: String = "",
    var dob: String = "",
    var gender: String = "",
    var panNumber: String = "",
    var pinCode: String = "",
    var employmentType: String = "",
    var income: Int = 0,
    val lineType: String = "CASH_LINE"
): Parcelable
