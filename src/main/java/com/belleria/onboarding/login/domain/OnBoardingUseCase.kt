package com.belleria.onboarding.login.domain

import com.belleria.onboarding.login.domain.block.LoginBlockUseCase
import com.belleria.repository.customerdata.domain.CustomerDataApiState
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * After a social sign-in: fetches the customer data and tells where the customer goes next.
 */
class OnBoardingUseCase(
    private val customerDataUseCase: CustomerDataUseCase,
    private val loginBlockUseCase: LoginBlockUseCase
) {

    suspend fun fetchCustomerData(): Flow<LoginResult> = flow {
        customerDataUseCase.fetchCustomerData().collect { state ->
            when (state) {
                CustomerDataApiState.BigCookieLoading -> Unit
                is CustomerDataApiState.BigCookieFailed -> emit(LoginResult.Cancelled)
                is CustomerDataApiState.BigCookieFetched -> {
                    val bigCookie = state.bigCookie
                    if (bigCookie == null) {
                        emit(LoginResult.Dismissed)
                        return@collect
                    }
                    customerDataUseCase.saveCustomerExists(bigCookie.customerExists)
                    val partnerCode = bigCookie.applicationState?.currentPartnerCode ?: ""
                    val blocked = loginBlockUseCase.matchesPartnerCode(partnerCode, isVerified = false) &&
                        !loginBlockUseCase.isRejectedUser(bigCookie.applicationState) &&
                        !loginBlockUseCase.isQualBlocked(bigCookie.applicationState)
                    emit(
                        when {
                            blocked -> LoginResult.BlockCustomerLogin(
                                loginBlockUseCase.classify(loginBlockUseCase.findPartnerByCode(partnerCode))
                            )
                            !bigCookie.customerExists -> LoginResult.Retry
                            !bigCookie.phoneAvailable -> LoginResult.Proceed
                            else -> LoginResult.RedirectToAppFlow
                        }
                    )
                }
            }
        }
    }
}
