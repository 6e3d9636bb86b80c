package com.belleria.local.entity

/**
 * The phone flags of the stored customer row.
 */
data class PhoneStatusMinimum(
    val phoneAvailable: Boolean = false,
    val phoneVerified: Boolean = false
)
