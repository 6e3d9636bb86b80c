/*
 * Reducer that replaces the whole screen state with a server validation error view, built from the
 * error and source held by a ServerError form state.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.qualification.domain.ResidenceFormState

class SubmitResidenceDetailsServerErrorState(
    private val formState: ResidenceFormState
) : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        // Only ServerError is valid here, and SubmitResidenceDetailsCollector builds this class
        // only in its ServerError branch.
        val serverError = formState as ResidenceFormState.ServerError
        return QualificationContract.State(
            QualUiState.HandleServerValidationError(
                serverError.serverValidationError,
                serverError.source
            )
        )
    }
}
