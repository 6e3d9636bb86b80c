/*
 * State reducer that switches the customer profile screen to the submit success view and copies
 * the rest of the current state unchanged.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

/**
 * The success view carries no data, so one shared object serves every call.
 */
object SubmitWorkDetailsSuccessState : (CustomerProfileContract.State) -> CustomerProfileContract.State {

    override operator fun invoke(currentState: CustomerProfileContract.State): CustomerProfileContract.State {
        return currentState.copy(
            CustomerProfileContract.CustomerProfileUiState.ShowCustomerProfileSubmitSuccessView
        )
    }
}
