/*
 * Returns a copy of the given screen state with only its UI state set to Idle, keeping every other
 * field as it was.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal object IdleStateUpdate : (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(
        state = CustomerProfileContract.CustomerProfileUiState.Idle
    )
}
