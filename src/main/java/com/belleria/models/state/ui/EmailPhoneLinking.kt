/*
 * Immutable Parcelable email and phone availability and verification flags, all false by default;
 * qualFlow defaults to 1.
 */
package com.belleria.models.state.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailPhoneLinking(
    val qualFlow: Int = 1,
    val emailAvailable: Boolean = false,
    val emailVerified: Boolean = false,
    val phoneAvailable: Boolean = false,
    val phoneVerified: Boolean = false
): Parcelable
