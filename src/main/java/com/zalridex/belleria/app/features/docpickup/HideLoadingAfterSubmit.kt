/*
 * Reducer returning a copy of the scheduler state whose UI state is HideLoadingView, applied once
 * appointment data is submitted.
 */
package com.zalridex.belleria.app.features.docpickup

object HideLoadingAfterSubmit :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView)
    }
}
