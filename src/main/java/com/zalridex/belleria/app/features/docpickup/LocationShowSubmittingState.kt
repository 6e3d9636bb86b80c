/*
 * Reducer built with a loading message that returns a copy of the scheduler state whose UI state
 * is ShowLoadingView carrying that message while location data submits.
 */
package com.zalridex.belleria.app.features.docpickup

class LocationShowSubmittingState(private val loadingMessage: String) :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(
            docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.ShowLoadingView(
                loadingMessage
            )
        )
    }
}
