package com.belleria.local.entity

/**
 * The email flags of the stored customer row.
 */
data class EmailStatusMinimum(
    val emailAvailable: Boolean = false,
    val emailVerified: Boolean = false
)
