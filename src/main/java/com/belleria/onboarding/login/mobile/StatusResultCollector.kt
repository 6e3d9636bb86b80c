/*
 * Flow collector that hands each emitted LoginFailure, unchanged, to
 * VerifyMobileViewModel.dispatchDomainEvent; calling handleResult directly does the same as emit.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.LoginFailure
import kotlinx.coroutines.flow.FlowCollector

internal class StatusResultCollector(
    private val viewModel: VerifyMobileViewModel
) : FlowCollector<LoginFailure> {
    override suspend fun emit(value: LoginFailure) {
        handleResult(value)
    }

    suspend fun handleResult(failure: LoginFailure) {
        VerifyMobileViewModel.dispatchDomainEvent(viewModel, failure)
    }
}
