/*
 * Flow collector that wraps each emitted MobileUiState in an ActionReducer and passes it to
 * VerifyMobileViewModel.runSetState for the view model it was built with.
 */
package com.belleria.onboarding.login.mobile

import com.belleria.onboarding.login.domain.mobile.MobileUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector(
    private val viewModel: VerifyMobileViewModel
) : FlowCollector<MobileUiState> {
    override suspend fun emit(value: MobileUiState) {
        handleAction(value)
    }

    suspend fun handleAction(uiState: MobileUiState) {
        VerifyMobileViewModel.runSetState(viewModel, ActionReducer(uiState))
    }
}
