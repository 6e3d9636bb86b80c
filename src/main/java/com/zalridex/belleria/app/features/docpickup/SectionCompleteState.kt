/*
 * Reducer returning a copy of the scheduler state whose UI state is SectionComplete, applied after
 * a successful submit when isFromOKYCFlow is true.
 */
package com.zalridex.belleria.app.features.docpickup

object SectionCompleteState :
    (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.SectionComplete)
    }
}
