/*
 * Feeds the not-closed-status flow into the view model as reducers. Loading and error share
 * StatusNotClosedLoadingErrorUpdate, and TicketNotResolved goes through
 * StatusNotClosedNotResolvedUpdate.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

internal class StatusNotClosedCollector<T>(
        private val viewModel: SupportViewModel,
) : FlowCollector<SupportContract.SupportUiState> {
    override suspend fun emit(state: SupportContract.SupportUiState) {
        // Any other SupportUiState is dropped by the empty else branch, so the view model is not
        // updated.
        when (state) {
            SupportContract.SupportUiState.ShowLoading,
            SupportContract.SupportUiState.ShowError,
            ->
                viewModel.setState(StatusNotClosedLoadingErrorUpdate(state))

            SupportContract.SupportUiState.TicketNotResolved ->
                viewModel.setState(StatusNotClosedNotResolvedUpdate(state))

            else -> {}
        }
    }
}
