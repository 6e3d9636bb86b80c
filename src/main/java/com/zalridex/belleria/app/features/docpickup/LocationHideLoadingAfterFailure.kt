/*
 * Reducer returning a copy of the scheduler state whose UI state is HideLoadingView, applied when
 * location submission fails.
 */
package com.zalridex.belleria.app.features.docpickup

object LocationHideLoadingAfterFailure :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.HideLoadingView)
    }
}
