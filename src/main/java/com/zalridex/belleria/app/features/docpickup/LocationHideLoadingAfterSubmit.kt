/*
 * Reducer returning a copy of the scheduler state whose UI state is HideLoadingView, applied after
 * location data is submitted.
 */
package com.zalridex.belleria.app.features.docpickup

object LocationHideLoadingAfterSubmit : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView)
    }
}
