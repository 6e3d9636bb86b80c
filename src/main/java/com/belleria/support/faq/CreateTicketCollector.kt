/*
 * Turns each UI state from the create-ticket flow into a reducer for the view model. Loading, a
 * raised ticket and an error each get their own update class.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

internal class CreateTicketCollector<T>(
    private val viewModel: SupportViewModel,
) : FlowCollector<SupportContract.SupportUiState> {
    override suspend fun emit(state: SupportContract.SupportUiState) {
        // Every other SupportUiState falls to the empty else branch and does not touch the view
        // model.
        when (state) {
            SupportContract.SupportUiState.ShowLoading ->
                viewModel.setState(CreateTicketLoadingUpdate(state))

            is SupportContract.SupportUiState.NewTicketRaised ->
                viewModel.setState(CreateTicketRaisedUpdate(state))

            SupportContract.SupportUiState.ShowError ->
                viewModel.setState(CreateTicketErrorUpdate(state))

            else -> {}
        }
    }
}
