/*
 * Reducer that builds a fresh State showing the generic error message resource; it ignores the
 * incoming state and does not copy it.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

object SubmitResidenceDetailsErrorState : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return QualificationContract.State(QualUiState.ShowGenericErrorMessage(R.string.error_generic_message))
    }
}
