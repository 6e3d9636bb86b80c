/*
 * Handles each state of the combined personal and residence submission. On success it marks both
 * sections as submitted in the view model's progress value, then switches the screen to the work
 * details view. Failures post either a generic or a server error effect. The in-progress and
 * validation-event states change nothing.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.SubmitCustomerProfileApiState

class SubmitPersonalAndResidenceCoroutine(
    private val viewModel: CustomerProfileViewModel,
    private val officeAddressWaived: Boolean
) {

    suspend operator fun invoke(apiState: SubmitCustomerProfileApiState) {
        when (apiState) {
            SubmitCustomerProfileApiState.SubmittingCustomerProfile -> {

            }

            SubmitCustomerProfileApiState.CustomerProfileSubmitted -> {
                // copy sets both flags to true and leaves every other progress field as it was.
                viewModel._customerProfileProgress.value =
                    viewModel._customerProfileProgress.value.copy(
                        personalInfoSubmitted = true,
                        residenceInfoSubmitted = true
                    )
                // The progress flags are updated before the UI state changes, and the waiver flag
                // from construction is carried into the work details view.
                viewModel.setState(SubmitPersonalShowWorkDetailsState(officeAddressWaived))
            }

            SubmitCustomerProfileApiState.FailedToSubmitCustomerProfile -> {
                // A failure without server detail uses the generic message resource.
                viewModel.setEffect(SubmitPersonalGenericErrorEffect)
            }

            is SubmitCustomerProfileApiState.FailedBecauseOfServerValidation -> {
                // The effect needs this exact state, since it casts it to read the server message.
                viewModel.setEffect(SubmitPersonalServerErrorEffect(apiState))
            }

            is SubmitCustomerProfileApiState.NotifyDataValidationEvent -> Unit

        }
    }
}
