/*
 * Reducer that sets the UI state to ShowLinkedAddresses whatever the previous state was; it takes
 * no input, so it is a single object.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

object HandleEventShowLinkedAddressesState : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        return state.copy(QualUiState.ShowLinkedAddresses)
    }
}
