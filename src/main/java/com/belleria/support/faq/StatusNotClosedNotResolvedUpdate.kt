/*
 * Reducer for an unresolved ticket: copies the current screen state with the held
 * TicketNotResolved UI state in place.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class StatusNotClosedNotResolvedUpdate(
        private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
            current.copy(state = state)
}
