/*
 * Reducer that puts the UI state captured at construction into the screen state, whatever the
 * current UI state is.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

class PopulateQualStateLambda(
    private val currentUiState: QualUiState
) : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(currentUiState)
    }
}
