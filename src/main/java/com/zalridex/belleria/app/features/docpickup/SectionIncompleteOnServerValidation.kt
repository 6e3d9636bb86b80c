package com.zalridex.belleria.app.features.docpickup

/**
 * Works the same as SectionIncompleteOnFailure. It is applied after a server-validation failure.
 */
internal object SectionIncompleteOnServerValidation : (DocPickupSchedulerContract.State) -> DocPickupSchedulerContract.State {
    override fun invoke(state: DocPickupSchedulerContract.State): DocPickupSchedulerContract.State {
        return state.copy(
            docPickupSchedulerUiState = DocPickupSchedulerContract.DocPickupSchedulerUiState.SectionIncomplete
        )
    }
}
