/*
 * Reducer for a raised ticket: copies the current screen state with the held state in place, which
 * CreateTicketCollector passes as NewTicketRaised.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class CreateTicketRaisedUpdate(
    private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
        current.copy(state = state)
}
