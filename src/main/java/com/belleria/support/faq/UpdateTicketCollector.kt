package com.belleria.support.faq

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects SupportUiState values for a ticket update. ShowLoading and ShowError go through one
 * reducer. TicketReopened goes through another reducer and also raises TicketReopenedEffect. Any
 * other value is dropped, with no change.
 */
internal class UpdateTicketCollector : FlowCollector<com.belleria.support.faq.domain.SupportContract.SupportUiState> {
    constructor(viewModel: com.belleria.support.faq.SupportViewModel) : super() {
        this.viewModel = viewModel
    }
    private val viewModel: com.belleria.support.faq.SupportViewModel
    override suspend fun emit(value: com.belleria.support.faq.domain.SupportContract.SupportUiState) {
        if (value == com.belleria.support.faq.domain.SupportContract.SupportUiState.ShowLoading || value == com.belleria.support.faq.domain.SupportContract.SupportUiState.ShowError) {
            this.viewModel.setState(UpdateTicketLoadingErrorState(value))
        } else if (value == com.belleria.support.faq.domain.SupportContract.SupportUiState.TicketReopened) {
            this.viewModel.setState(UpdateTicketReopenedState(value))
            // setState is called before setEffect, so the reopened state is requested before the
            // navigation effect.
            this.viewModel.setEffect(TicketReopenedEffect)
        }
    }
}
