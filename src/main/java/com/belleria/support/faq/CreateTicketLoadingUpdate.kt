/*
 * Reducer for ticket creation in progress: puts the held loading UI state into a copy of the
 * current screen state.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class CreateTicketLoadingUpdate(
        private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
            current.copy(state = state)
}
