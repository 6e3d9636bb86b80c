/*
 * Returns a copy of the given screen state whose UI state shows the add address bottom sheet,
 * leaving the other fields unchanged.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal object ShowAddAddressBottomSheetStateUpdate : (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(
        state = CustomerProfileContract.CustomerProfileUiState.ShowAddAddressBottomSheet
    )
}
