/*
 * Reducer that SaveUserEligibilityCollector uses to set the screen's UI state to each value it
 * receives from the eligibility flow.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

class SaveUserEligibilityStateLambda(
    private val uiState: QualUiState
) : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(uiState)
    }
}
