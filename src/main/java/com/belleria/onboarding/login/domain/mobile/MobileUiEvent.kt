package com.belleria.onboarding.login.domain.mobile

import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.supplements.viewmodel.UiEvent

/**
 * What the OTP request and verify fragments hand VerifyMobileViewModel.
 */
sealed class MobileUiEvent : UiEvent {
    data class SendOtpToPhoneNumber(
        val phoneNumber: String,
        val whatsAppOptInState: WhatsAppOptInState,
        val reason: String
    ) : MobileUiEvent()

    data class VerifyOtpSentToPhoneNumber(
        val phoneNumber: String,
        val otp: String,
        val reason: String
    ) : MobileUiEvent()

    data class OnWebLinksClicked(val url: String) : MobileUiEvent()
    data class ValidateInviteCode(val inviteCode: String) : MobileUiEvent()

    /** Send the OTP again to the number of the last send. */
    object NoArgMobileUiEvent : MobileUiEvent()
}
