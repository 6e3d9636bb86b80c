/*
 * Copies the screen state to show the work details view, passing along the office address waived
 * flag given at construction; other fields stay unchanged.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal class ShowWorkDetailsUpdate(private val officeAddressWaived:Boolean) :
   (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(state = CustomerProfileContract.CustomerProfileUiState.ShowWorkDetailsView(officeAddressWaived))
}
