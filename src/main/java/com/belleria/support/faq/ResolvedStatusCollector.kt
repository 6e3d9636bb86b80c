package com.belleria.support.faq

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects SupportUiState values for the resolved-status update and turns each one into a state
 * change on the view model. ShowLoading and ShowError go through one reducer, and
 * TicketResolvedStatusUpdated goes through another. Any other value is dropped, with no state
 * change and no effect.
 */
internal class ResolvedStatusCollector : FlowCollector<com.belleria.support.faq.domain.SupportContract.SupportUiState> {
    constructor(viewModel: com.belleria.support.faq.SupportViewModel) : super() {
        this.viewModel = viewModel
    }
    private val viewModel: com.belleria.support.faq.SupportViewModel
    override suspend fun emit(value: com.belleria.support.faq.domain.SupportContract.SupportUiState) {
        if (value == com.belleria.support.faq.domain.SupportContract.SupportUiState.ShowLoading || value == com.belleria.support.faq.domain.SupportContract.SupportUiState.ShowError) {
            this.viewModel.setState(ResolvedStatusLoadingErrorState(value))
        } else if (value == com.belleria.support.faq.domain.SupportContract.SupportUiState.TicketResolvedStatusUpdated) {
            this.viewModel.setState(ResolvedStatusUpdatedState(value))
        }
    }
}
