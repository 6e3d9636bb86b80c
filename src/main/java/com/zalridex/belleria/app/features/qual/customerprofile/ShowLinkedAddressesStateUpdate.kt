/*
 * Returns a copy of the given screen state whose UI state shows the linked addresses, with all
 * other fields kept.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal object ShowLinkedAddressesStateUpdate : (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(
        state = CustomerProfileContract.CustomerProfileUiState.ShowLinkedAddresses
    )
}
