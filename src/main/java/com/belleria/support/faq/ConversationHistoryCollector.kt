/*
 * Passes each UI state from the conversation-history flow to the view model as a reducer. Loading
 * and error go through ConversationHistoryLoadingErrorUpdate, and a populated history goes through
 * ConversationHistoryPopulateUpdate.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationHistoryCollector<T>(
        private val viewModel: SupportViewModel,
) : FlowCollector<SupportContract.SupportUiState> {
    override suspend fun emit(state: SupportContract.SupportUiState) {
        // Any other SupportUiState reaches the empty else branch, so setState is not called and
        // the view model state stays as it was.
        when (state) {
            SupportContract.SupportUiState.ShowLoading,
            SupportContract.SupportUiState.ShowError,
            ->
                viewModel.setState(ConversationHistoryLoadingErrorUpdate(state))

            is SupportContract.SupportUiState.PopulateTicketConversationHistory ->
                viewModel.setState(ConversationHistoryPopulateUpdate(state))

            else -> {}
        }
    }
}
