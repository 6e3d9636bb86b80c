package com.belleria.onboarding.login.domain.mobile

import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.oauth.AuthType
import com.belleria.models.state.api.ErrorContent
import com.belleria.models.state.api.ServerValidationError
import com.belleria.onboarding.login.domain.LoginFailure
import com.belleria.onboarding.login.domain.TokenGenerationResult
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ServerValidationCode
import com.belleria.repository.deviceinfo.DeviceInfoUseCase
import com.belleria.repository.oauth.AuthApiState
import com.belleria.repository.oauth.AuthUseCase
import com.belleria.repository.onboarding.OnBoardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Checks the OTP sent to a mobile number: for sign-in it is exchanged for an access token, for
 * linking it links the number to the signed-in customer.
 */
class VerifyMobileUseCase(
    private val onBoardingRepository: OnBoardingRepository,
    private val authUseCase: AuthUseCase,
    private val consentUseCase: ConsentUseCase,
    private val deviceInfoUseCase: DeviceInfoUseCase
) {

    suspend fun verifyOTPAndGetAccessToken(
        phone: String,
        otp: String,
        whatsAppOptInState: WhatsAppOptInState
    ): Flow<TokenGenerationResult> = flow {
        authUseCase.getOAuthAccessToken(AuthType.OTP, phone, otp).collect { state ->
            when (state) {
                AuthApiState.GeneratingToken -> emit(TokenGenerationResult.TokenIdle)
                AuthApiState.TokenGenerated -> {
                    // the token is saved: the consent goes out under it
                    consentUseCase.updateConsentForCustomer(whatsAppOptInState)
                    emit(TokenGenerationResult.TokenCancelled)
                }
                AuthApiState.TokenGenerationFailed -> emit(TokenGenerationResult.TokenGenerationFailed)
                is AuthApiState.AccountLocked -> emit(TokenGenerationResult.TokenAccountLocked(state.message))
            }
        }
    }

    /**
     * A number that belongs to another customer is not linked: that comes back as a validation
     * error.
     */
    suspend fun verifyOTPAndLinkMobileNumber(
        phone: String,
        otp: String,
        whatsAppOptInState: WhatsAppOptInState,
        flowReason: String
    ): Flow<LoginFailure> = flow {
        onBoardingRepository.verifyOTPAndLinkMobileNumber(phone, otp).collect { resource ->
            if (resource.status == State.SUCCESS && resource.data?.phoneAvailable == false) {
                emit(LoginFailure.ServerValidationFailed(ServerValidationError(
                    ErrorContent(errorCode = ServerValidationCode.CUSTOMER_PHONE_ALREADY_EXISTS.name))))
            } else {
                val result = resource.toLoginFailure(LoginFailure.Unauthorized)
                if (result == LoginFailure.Unauthorized) {
                    consentUseCase.updateConsentForCustomer(whatsAppOptInState)
                }
                emit(result)
            }
        }
    }

    suspend fun syncDeviceData() = deviceInfoUseCase.saveDeviceInfo()
}
