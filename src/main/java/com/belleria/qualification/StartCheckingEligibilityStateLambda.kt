/*
 * Reducer that StartCheckingEligibilityCollector uses to replace the screen's UI state with the
 * eligibility state it was built with, error states included.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

class StartCheckingEligibilityStateLambda(
    private val uiState: QualUiState
) : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(uiState)
    }
}
