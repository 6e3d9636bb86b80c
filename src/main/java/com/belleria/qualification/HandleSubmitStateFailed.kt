/*
 * A state reducer that returns a copy of the given state with its UI state set to
 * FailedToSubmitApplication, carrying the generic error message string resource.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

object HandleSubmitStateFailed : (QualificationContract.State) -> QualificationContract.State {
    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(
            QualUiState.FailedToSubmitApplication(
                R.string.error_generic_message
            )
        )
    }
}
