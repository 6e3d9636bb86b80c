/*
 * Parcelable holder of three mutable text fields, each empty by default.
 */
package com.belleria.models.state.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCurringUiModel(
    var fullName: String = "",
    var dob: String = "",
    var panNumber: String = ""
): Parcelable
