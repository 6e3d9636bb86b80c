/*
 * Reducer that returns a copy of the scheduler state with its UI state set to Idle, leaving every
 * other field as it was.
 */
package com.zalridex.belleria.app.features.docpickup

internal object IdleStateUpdate : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(state: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return state.copy(
            docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.Idle
        )
    }
}
