/*
 * Turns each emitted TokenGenerationResult into a view-model update. Every branch runs a reducer
 * through VerifyMobileViewModel.runSetState, and TokenCancelled also starts a user session for the
 * phone number given at construction and then launches a customer-data fetch. Beyond the view
 * model and that number, the collector keeps no state of its own.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.login.domain.TokenGenerationResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class OtpVerificationCollector(
    private val viewModel: VerifyMobileViewModel,
    private val phoneNumber: String,
) : FlowCollector<TokenGenerationResult> {
    override suspend fun emit(value: TokenGenerationResult) {
        handleSessionStatus(value)
    }

    suspend fun handleSessionStatus(status: TokenGenerationResult) {
        when (status) {
            TokenGenerationResult.TokenIdle -> VerifyMobileViewModel.runSetState(
                viewModel,
                ClearErrorStateReducer
            )

            TokenGenerationResult.TokenCancelled -> {
                // Logs whether the user manager was already initialized, before startSession runs.
                Timber.d("sessionInitialized:" + VerifyMobileViewModel.getUserManager(viewModel).isInitialized)
                // The phone number fills both emailId and phone, with OTP as the auth type.
                val userInfo = BasicUserInfo(
                    emailId = phoneNumber,
                    authType = AuthType.OTP,
                    phone = phoneNumber,
                )
                VerifyMobileViewModel.getUserManager(viewModel).startSession(userInfo)

                VerifyMobileViewModel.runSetState(viewModel, HideVerifyingReducer)
                // Runs only after the session is started and loading is hidden, with isPartial set
                // to false.
                VerifyMobileViewModel.launchCustomerDataFetch(viewModel, isPartial = false)
            }

            is TokenGenerationResult.TokenGenerationFailed -> VerifyMobileViewModel.runSetState(
                viewModel,
                ClearPhoneReducer
            )

            is TokenGenerationResult.TokenAccountLocked -> VerifyMobileViewModel.runSetState(
                viewModel,
                SessionErrorReducer(status)
            )
        }
    }
}
