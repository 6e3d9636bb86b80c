/*
 * A state reducer that returns a copy of the given state with its UI state set to ShowAipView, the
 * same result as HandleSubmitStateAipView.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

object HandleSubmitStateAipViewRepeat : (QualificationContract.State) -> QualificationContract.State {
    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(QualUiState.ShowAipView)
    }
}
