/*
 * A state reducer that puts the data error carried by a submit-application API state into the UI
 * state as a HandleDataError tagged with the SubmitApplication validation source.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract
import com.belleria.qualification.domain.SubmitApplicationApiState
import com.belleria.qualification.domain.ValidationSource

class HandleSubmitStateDataError(private val apiState: SubmitApplicationApiState) :
    (QualificationContract.State) -> QualificationContract.State {
    /**
     * apiState must be a NotifyDataValidationEvent, and the cast is checked on each invoke, so any
     * other subtype throws ClassCastException then rather than at construction.
     */
    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(
            QualUiState.HandleDataError(
                (apiState as SubmitApplicationApiState.NotifyDataValidationEvent).dataError,
                ValidationSource.SubmitApplication
            )
        )
    }
}
