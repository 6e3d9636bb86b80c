package com.belleria.onboarding.login.domain.mobile

import com.belleria.models.state.ui.EmailPhoneLinking
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.onboarding.OnBoardingRepository
import com.belleria.repository.session.UserManager

/**
 * What OTPSmsRetriever needs to verify the signed-in customer's number from an SMS that arrives
 * while no OTP screen listens.
 */
class VerifyOTPUseCase(
    private val applicationStateRepository: ApplicationStateRepository,
    private val onBoardingRepository: OnBoardingRepository,
    private val userManager: UserManager
) {

    suspend fun getEmailPhoneLinkingStatus(): EmailPhoneLinking? =
        applicationStateRepository.getEmailPhoneLinkingStatus()

    fun getCustomerPhone(): String? = userManager.userInfo.phone

    suspend fun verifyOTPInBackground(phone: String, otp: String) {
        onBoardingRepository.verifyOTPAndLinkMobileNumber(phone, otp).collect { }
    }
}
