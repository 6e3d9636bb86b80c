package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileProgress
import com.zalridex.belleria.app.features.qual.customerprofile.common.SubmitCustomerProfileApiState

internal class SubmitWorkDetailsResultHandler(
    private val viewModel: CustomerProfileViewModel
) {

    suspend fun handle(state: SubmitCustomerProfileApiState) {
        when (state) {
            SubmitCustomerProfileApiState.SubmittingCustomerProfile -> {
                // no update required
            }

            SubmitCustomerProfileApiState.CustomerProfileSubmitted -> {
                // The cast throws if the progress value is not a CustomerProfileProgress, such as
                // null. The flag is set before the success view is posted.
                viewModel._customerProfileProgress.value =
                    (viewModel._customerProfileProgress.value as CustomerProfileProgress).copy(workInfoSubmitted = true)
                viewModel.setState(SubmitWorkDetailsSuccessState)
            }

            // Failures are sent as one-off effects, leaving the current state unchanged.
            SubmitCustomerProfileApiState.FailedToSubmitCustomerProfile -> viewModel.setEffect(SubmitWorkDetailsGenericErrorEffect)

            is SubmitCustomerProfileApiState.FailedBecauseOfServerValidation -> viewModel.setEffect(SubmitWorkDetailsServerErrorEffect(state))

            is SubmitCustomerProfileApiState.NotifyDataValidationEvent -> Unit
        }
    }
}
