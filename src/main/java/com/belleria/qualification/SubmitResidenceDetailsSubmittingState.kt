/*
 * Reducer that SubmitResidenceDetailsCollector applies while the residence form is saving; it
 * builds a fresh State showing SubmittingResidenceDetails and ignores the incoming one.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

object SubmitResidenceDetailsSubmittingState : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return QualificationContract.State(QualUiState.SubmittingResidenceDetails)
    }
}
