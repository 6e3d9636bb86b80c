package com.belleria.support.faq

/**
 * A singleton reducer that returns a copy of the given State, with SupportUiState.Idle passed as
 * the first argument of copy.
 */
internal object SupportViewModelSetIdleState : (com.belleria.support.faq.domain.SupportContract.State) -> com.belleria.support.faq.domain.SupportContract.State {
    override fun invoke(state: com.belleria.support.faq.domain.SupportContract.State): com.belleria.support.faq.domain.SupportContract.State {
        return state.copy(com.belleria.support.faq.domain.SupportContract.SupportUiState.Idle)
    }
}
