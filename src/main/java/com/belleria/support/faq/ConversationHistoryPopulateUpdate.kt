/*
 * Reducer that writes the held populated conversation-history UI state into a copy of the current
 * screen state, whatever state it is given.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class ConversationHistoryPopulateUpdate(
    private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
            current.copy(state = state)
}
