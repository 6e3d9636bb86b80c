/*
 * A state reducer that puts the server validation error carried by a submit-application API state
 * into the UI state as a HandleServerValidationError tagged with the SubmitApplication source.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.qualification.domain.SubmitApplicationApiState
import com.belleria.qualification.domain.ValidationSource

class HandleSubmitStateServerError(private val apiState: SubmitApplicationApiState) :
    (QualificationContract.State) -> QualificationContract.State {
    /**
     * apiState must be a FailedBecauseOfServerValidation, and the cast is checked on each invoke,
     * so any other subtype throws ClassCastException when the reducer runs.
     */
    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(
            QualUiState.HandleServerValidationError(
                (apiState as SubmitApplicationApiState.FailedBecauseOfServerValidation).error,
                ValidationSource.SubmitApplication
            )
        )
    }
}
