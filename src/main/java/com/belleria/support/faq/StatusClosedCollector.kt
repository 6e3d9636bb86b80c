/*
 * Feeds the closed-status flow into the view model as reducers. Loading and error share
 * StatusClosedLoadingErrorUpdate, and TicketResolvedReply goes through StatusClosedResolvedUpdate.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

internal class StatusClosedCollector<T>(
        private val viewModel: SupportViewModel,
) : FlowCollector<SupportContract.SupportUiState> {
    override suspend fun emit(state: SupportContract.SupportUiState) {
        // Other states hit the empty else branch and leave the view model state unchanged.
        when (state) {
            SupportContract.SupportUiState.ShowLoading,
            SupportContract.SupportUiState.ShowError,
            ->
                viewModel.setState(StatusClosedLoadingErrorUpdate(state))

            SupportContract.SupportUiState.TicketResolvedReply ->
                viewModel.setState(StatusClosedResolvedUpdate(state))

            else -> {}
        }
    }
}
