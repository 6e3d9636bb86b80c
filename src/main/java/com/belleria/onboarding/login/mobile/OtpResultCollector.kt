/*
 * Flow collector that forwards each emitted LoginFailure unchanged to
 * VerifyMobileViewModel.dispatchDomainEvent; emit and a direct handleResult call behave
 * identically.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.LoginFailure
import kotlinx.coroutines.flow.FlowCollector

internal class OtpResultCollector(
    private val viewModel: VerifyMobileViewModel
) : FlowCollector<LoginFailure> {
    override suspend fun emit(value: LoginFailure) {
        handleResult(value)
    }

    suspend fun handleResult(failure: LoginFailure) {
        VerifyMobileViewModel.dispatchDomainEvent(viewModel, failure)
    }
}
