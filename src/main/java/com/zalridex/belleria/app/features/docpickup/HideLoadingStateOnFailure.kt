/*
 * Reducer that returns a copy of the scheduler state with its UI state set to HideLoadingView,
 * keeping every other field; used after a failed slot fetch.
 */
package com.zalridex.belleria.app.features.docpickup

internal object HideLoadingStateOnFailure : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(state: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return state.copy(
            docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView
        )
    }
}
