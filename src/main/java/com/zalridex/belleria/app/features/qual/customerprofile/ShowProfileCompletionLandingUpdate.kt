/*
 * Copies the screen state to show the profile completion landing view, with the two required flags
 * fixed at construction.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal class ShowProfileCompletionLandingUpdate(
   private val personalDetailsRequired: Boolean,
   private val residenceDetailsRequired: Boolean,
   private val viewModel: CustomerProfileViewModel
) : (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(
        state = CustomerProfileContract.CustomerProfileUiState.ShowProfileCompletionLandingView(
            personalDetailsRequired = personalDetailsRequired,
            residenceDetailsRequired = residenceDetailsRequired,
            addressRecommendationsAvailable = viewModel.hasAddressRecommendations()
        )
    )
}
