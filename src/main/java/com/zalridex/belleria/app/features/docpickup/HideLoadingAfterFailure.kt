/*
 * Reducer returning a copy of the scheduler state whose UI state is HideLoadingView, applied after
 * a failed submission.
 */
package com.zalridex.belleria.app.features.docpickup

object HideLoadingAfterFailure :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView)
    }
}
