/*
 * Reducer returning a copy of the scheduler state whose UI state is SectionComplete, applied last
 * after a successful location submission.
 */
package com.zalridex.belleria.app.features.docpickup

object LocationSectionComplete : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(setState: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return setState.copy(docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.SectionComplete)
    }
}
