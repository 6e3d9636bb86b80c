/*
 * Maps the address bottom sheet's dismiss-confirmation event to an effect that shows the address
 * deletion confirmation dialog, passing the event's listener and reason through unchanged.
 */
package com.belleria.qualification

import com.belleria.qualification.domain.QualificationContract

class HandleEventAddressDeletionEffect(
    private val event: QualificationContract.Event
) : () -> QualificationContract.Effect {

    override fun invoke(): QualificationContract.Effect {
        // The event must be ShowAddressBottomSheetDismissConfirmationDialog; any other subtype
        // makes this cast throw.
        val e = event as QualificationContract.Event.ShowAddressBottomSheetDismissConfirmationDialog
        return QualificationContract.Effect.ShowAddressDeletionConfirmationDialog(
            e.onDialogDismissListener,
            e.reason
        )
    }
}
