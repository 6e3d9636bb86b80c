/*
 * Reducer returning a copy of the scheduler state whose UI state is NavigateToLocationSelection,
 * applied after a successful submit when isFromOKYCFlow is false.
 */
package com.zalridex.belleria.app.features.docpickup

object NavigateToLocationSelectionState :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.NavigateToLocationSelection)
    }
}
