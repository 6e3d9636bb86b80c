/*
 * Produces the state reducer that moves the customer profile screen to the work details view and
 * keeps the rest of the current state.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

class SubmitPersonalShowWorkDetailsState(private val officeAddressWaived: Boolean) :
    (CustomerProfileContract.State) -> CustomerProfileContract.State {

    override operator fun invoke(currentState: CustomerProfileContract.State): CustomerProfileContract.State {
        // The new UI state goes into the first copy parameter, and the waiver flag passes through
        // unchanged.
        return currentState.copy(
            CustomerProfileContract.CustomerProfileUiState.ShowWorkDetailsView(officeAddressWaived)
        )
    }
}
