/*
 * Reducer returning a copy of the scheduler state whose UI state is HideLoadingView, applied when
 * the server rejects the data on validation.
 */
package com.zalridex.belleria.app.features.docpickup

object HideLoadingAfterValidationFailure :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView)
    }
}
