/*
 * Copies the screen state so the UI shows the edit address bottom sheet for the event's address
 * and selection flag.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal class ShowEditAddressBottomSheetStateUpdate(private val event: CustomerProfileContract.Event) :
   (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) =
       current.copy(state = CustomerProfileContract.CustomerProfileUiState.ShowEditAddressBottomSheet(
          (event as CustomerProfileContract.Event.ShowEditAddressBottomSheet).address,
          isSelected = event.isSelected
       )
       )
}
