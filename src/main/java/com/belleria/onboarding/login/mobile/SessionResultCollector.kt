/*
 * Flow collector that passes every emitted LoginFailure straight to
 * VerifyMobileViewModel.dispatchDomainEvent; handleResult can also be called directly with the
 * same effect.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.LoginFailure
import kotlinx.coroutines.flow.FlowCollector

internal class SessionResultCollector(
    private val viewModel: VerifyMobileViewModel
) : FlowCollector<LoginFailure> {
    override suspend fun emit(value: LoginFailure) {
        handleResult(value)
    }

    suspend fun handleResult(failure: LoginFailure) {
        VerifyMobileViewModel.dispatchDomainEvent(viewModel, failure)
    }
}
