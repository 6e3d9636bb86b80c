package com.belleria.onboarding.login.domain.mobile

import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.base.apifailure.ServerValidationCode
import com.belleria.repository.onboarding.OnBoardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Sends the OTP SMS: to a new number for sign-in, or to a number the signed-in customer links.
 */
class SendOtpUseCase(private val onBoardingRepository: OnBoardingRepository) {

    suspend fun sendOtpForAuthentication(phone: String): Flow<LoginFailure> =
        onBoardingRepository.sendOTPToMobileNumberForAuthentication(phone)
            .map { it.toLoginFailure(LoginFailure.UnknownFailure) }

    suspend fun sendOtpForLinking(phone: String): Flow<LoginFailure> =
        onBoardingRepository.sendOTPToMobileNumberForLinking(phone)
            .map { it.toLoginFailure(LoginFailure.UnknownFailure) }

    /**
     * The SMS is read by OTPSmsRetriever, which verifies the number in the background.
     */
    suspend fun sendOTPToPhoneNumberForBackgroundVerify(phone: String) {
        onBoardingRepository.sendOTPToMobileNumberForLinking(phone).collect { }
    }
}

/**
 * Loading clears earlier errors, success gives [success]; a wrong OTP, a locked account, a
 * validation error and a lost connection each get their own result, anything else is a failed send.
 */
internal fun Resource<*>.toLoginFailure(success: LoginFailure): LoginFailure = when (status) {
    State.LOADING -> LoginFailure.Timeout
    State.SUCCESS -> success
    State.ERROR -> when (val failure = error) {
        is ErrorEntity.ServerValidationFailed ->
            if (failure.serverValidationError.error.errorCode == ServerValidationCode.INVALID_OTP.name) {
                LoginFailure.OtpVerificationFailed(failure.serverValidationError.error.message)
            } else {
                LoginFailure.ServerValidationFailed(failure.serverValidationError)
            }
        is ErrorEntity.AccountLocked -> LoginFailure.AccountLocked(failure.error.error_description)
        ErrorEntity.Network -> LoginFailure.NetworkFailure
        else -> LoginFailure.InvalidInput
    }
}
