package com.zalridex.belleria.app.features.docpickup

/**
 * Marks the section incomplete after a failed slot fetch. The other fields are kept.
 */
internal object SectionIncompleteOnFailure : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(state: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return state.copy(
            docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.SectionIncomplete
        )
    }
}
