/*
 * Reducer for a resolved ticket: copies the current screen state with the held TicketResolvedReply
 * UI state in place.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class StatusClosedResolvedUpdate(
        private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
            current.copy(state = state)
}
