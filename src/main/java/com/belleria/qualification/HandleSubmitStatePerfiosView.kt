/*
 * A state reducer that returns a copy of the given state with its UI state set to ShowPerfiosView,
 * keeping the other fields unchanged.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

object HandleSubmitStatePerfiosView : (QualificationContract.State) -> QualificationContract.State {
    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(QualUiState.ShowPerfiosView)
    }
}
