package com.belleria.onboarding.login.domain.mobile

import com.belleria.supplements.viewmodel.UiEffect

sealed class MobileLoginEffect : UiEffect {
    data class SendOtpFailure(val message: String) : MobileLoginEffect()
    data class OpenWebLink(val url: String) : MobileLoginEffect()
    data class PhoneNumberUpdated(val phoneNumber: String) : MobileLoginEffect()
}
