package com.belleria.local.entity

import com.belleria.models.state.ui.EmailPhoneLinking

/**
 * The qualification flow and the email and phone flags of the stored customer row.
 */
data class EmailPhoneStatusMinimum(
    val qualFlow: Int = 1,
    val emailAvailable: Boolean = false,
    val emailVerified: Boolean = false,
    val phoneAvailable: Boolean = false,
    val phoneVerified: Boolean = false
) {
    fun toEmailPhoneLinking() = EmailPhoneLinking(qualFlow, emailAvailable, emailVerified, phoneAvailable, phoneVerified)
}
