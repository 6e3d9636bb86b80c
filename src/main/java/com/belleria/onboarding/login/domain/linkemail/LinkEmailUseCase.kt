package com.belleria.onboarding.login.domain.linkemail

import com.belleria.models.config.app.LoginConfiguration
import com.belleria.models.oauth.AuthType
import com.belleria.onboarding.login.domain.EmailLinkResult
import com.belleria.onboarding.login.domain.LoginResult
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.config.ConfigsUseCase
import com.belleria.repository.customerdata.domain.CustomerDataApiState
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.onboarding.OnBoardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Links the e-mail of a Google or Facebook account to the customer who signed in with a mobile
 * number.
 */
class LinkEmailUseCase(
    private val onBoardingRepository: OnBoardingRepository,
    private val customerDataUseCase: CustomerDataUseCase,
    private val configsUseCase: ConfigsUseCase
) {

    suspend fun fetchLoginConfiguration(): LoginConfiguration = configsUseCase.getLoginConfiguration()

    suspend fun updateEmail(authType: AuthType, email: String, token: String): Flow<EmailLinkResult> =
        onBoardingRepository.updateEmailForMobileSignedUpCustomer(authType, email, token).map {
            when (it.status) {
                State.LOADING -> EmailLinkResult.Pending
                State.SUCCESS -> EmailLinkResult.EmailLinkedToCustomer(authType)
                State.ERROR -> when (val failure = it.error) {
                    is ErrorEntity.ServerValidationFailed ->
                        EmailLinkResult.EmailAlreadyExist(failure.serverValidationError.error.message)
                    else -> EmailLinkResult.FailedToLinkEmail(authType)
                }
            }
        }

    /**
     * The refreshed customer data leads on into the app; without it the link counts as failed.
     */
    suspend fun fetchCustomerData(): Flow<LoginResult> = flow {
        customerDataUseCase.fetchCustomerData().collect { state ->
            when (state) {
                CustomerDataApiState.BigCookieLoading -> Unit
                is CustomerDataApiState.BigCookieFetched -> emit(LoginResult.RedirectToAppFlow)
                is CustomerDataApiState.BigCookieFailed -> emit(LoginResult.Dismissed)
            }
        }
    }
}
