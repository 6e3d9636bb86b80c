package com.belleria.onboarding.login.domain.mobile

import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.onboarding.login.domain.LoginEvent
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.base.apifailure.ServerValidationCode
import com.belleria.repository.onboarding.OnBoardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gives a customer who signed up with e-mail a mobile number. The server either takes it and tells
 * what it knows of the number, or asks for it to be verified with an OTP first.
 */
class UpdateMobileUseCase(private val onBoardingRepository: OnBoardingRepository) {

    suspend fun updatePhoneForEmailSignUpCustomer(
        phone: String,
        whatsAppOptInState: WhatsAppOptInState
    ): Flow<LoginEvent> = flow {
        onBoardingRepository.updatePhoneNumberForEmailSignedUpCustomer(phone).collect { resource ->
            when (resource.status) {
                State.LOADING -> Unit
                State.SUCCESS -> emit(LoginEvent.PhoneNumberUpdated(resource.data))
                State.ERROR -> emit(
                    when (val failure = resource.error) {
                        is ErrorEntity.ServerValidationFailed -> {
                            val code = failure.serverValidationError.error.errorCode
                            if (code == ServerValidationCode.INVALID_OTP.name ||
                                code == ServerValidationCode.CUSTOMER_PHONE_NOT_VERIFIED.name ||
                                code == ServerValidationCode.REQUEST_PROCESSED_PHONE_CHANGE.name
                            ) {
                                LoginEvent.NeedToVerifyPhoneNumber
                            } else {
                                LoginEvent.FailedBecauseOfServerValidation(failure.serverValidationError)
                            }
                        }
                        ErrorEntity.Network -> LoginEvent.Initial
                        else -> LoginEvent.Started
                    }
                )
            }
        }
    }
}
