/*
 * Builds a state reducer that switches the screen to the edit-address bottom sheet for the address
 * and selection flag carried by the event.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualUiState
import com.belleria.qualification.domain.QualificationContract

class HandleEventShowEditAddressState(
    private val event: QualificationContract.Event
) : (QualificationContract.State) -> QualificationContract.State {

    override fun invoke(state: QualificationContract.State): QualificationContract.State {
        // The event must be ShowEditAddressBottomSheet, or this cast throws.
        val data = event as QualificationContract.Event.ShowEditAddressBottomSheet
        return state.copy(
            QualUiState.ShowEditAddressBottomSheet(data.address, data.isSelected)
        )
    }
}
