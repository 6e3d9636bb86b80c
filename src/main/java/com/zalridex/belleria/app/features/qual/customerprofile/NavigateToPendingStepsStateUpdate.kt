/*
 * Returns a copy of the given screen state whose UI state asks to navigate to the pending steps,
 * with other fields unchanged.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal object NavigateToPendingStepsStateUpdate : (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(state = CustomerProfileContract.CustomerProfileUiState.NavigateToPendingSteps)
}
