/*
 * Reducer for the closed-status flow: puts the held loading or error UI state into a copy of the
 * current screen state.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class StatusClosedLoadingErrorUpdate(
        private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
            current.copy(state = state)
}
