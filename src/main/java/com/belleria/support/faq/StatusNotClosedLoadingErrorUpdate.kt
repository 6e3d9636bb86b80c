/*
 * Reducer for the not-closed-status flow: sets the held loading or error UI state on a copy of the
 * current screen state.
 */
package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract

internal class StatusNotClosedLoadingErrorUpdate(
    private val state: SupportContract.SupportUiState,
) : (SupportContract.State) -> SupportContract.State {
    override fun invoke(current: SupportContract.State): SupportContract.State =
        current.copy(state = state)
}
