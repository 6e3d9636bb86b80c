/*
 * Builds an effect opening the address deletion confirmation dialog with the event's dismiss
 * listener and reason.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal class ShowAddressDeletionConfirmationEffect(private val event: CustomerProfileContract.Event) :
   () -> CustomerProfileContract.Effect {
    override fun invoke() = CustomerProfileContract.Effect.ShowAddressDeletionConfirmationDialog(
       onDialogDismissListener = (event as CustomerProfileContract.Event.ShowAddressBottomSheetDismissConfirmationDialog).onDialogDismissListener,
       reason = event.reason
    )
}
