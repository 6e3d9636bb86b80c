/*
 * Singleton provider that always yields a SendOtpFailure effect carrying the same fixed error
 * message.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileLoginEffect

internal object SendOtpFailedState : () -> MobileLoginEffect {

    override fun invoke(): MobileLoginEffect {
        return MobileLoginEffect.SendOtpFailure("Failed to Send OTP to phone number")
    }

}
