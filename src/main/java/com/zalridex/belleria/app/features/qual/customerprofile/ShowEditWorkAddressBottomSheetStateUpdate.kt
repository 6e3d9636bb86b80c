/*
 * Copies the screen state so the UI shows the edit work address bottom sheet for the address
 * carried by the event.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal class ShowEditWorkAddressBottomSheetStateUpdate(private val event: CustomerProfileContract.Event) :
   (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) =
       current.copy(state = CustomerProfileContract.CustomerProfileUiState.ShowEditWorkAddressBottomSheet(
          (event as CustomerProfileContract.Event.ShowEditWorkAddressBottomSheet).address
       )
       )
}
