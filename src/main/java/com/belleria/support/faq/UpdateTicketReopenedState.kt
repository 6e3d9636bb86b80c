package com.belleria.support.faq

/**
 * A reducer that returns a copy of the given State, with the stored SupportUiState passed as the
 * first argument of copy. UpdateTicketCollector uses it for TicketReopened.
 */
internal class UpdateTicketReopenedState : (com.belleria.support.faq.domain.SupportContract.State) -> com.belleria.support.faq.domain.SupportContract.State {
    constructor(uiState: com.belleria.support.faq.domain.SupportContract.SupportUiState) : super() {
        this.uiState = uiState
    }
    private val uiState: com.belleria.support.faq.domain.SupportContract.SupportUiState
    override fun invoke(state: com.belleria.support.faq.domain.SupportContract.State): com.belleria.support.faq.domain.SupportContract.State {
        return state.copy(this.uiState)
    }
}
