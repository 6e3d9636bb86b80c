/*
 * Maps each appointment-submission API state from a flow onto scheduler screen updates, passing
 * state reducers to the view model's setState and toast factories to its setEffect. On success it
 * first clears the loading view, then either completes the section or moves to location selection,
 * depending on the view model's isFromOKYCFlow flag.
 */
package com.zalridex.belleria.app.features.docpickup

import kotlinx.coroutines.flow.FlowCollector

class AppointmentDetailsCollector<T>(
    private val viewModel: DocPickupSchedulerViewModel,
    private val loadingMessage: String,
    private val errorMessage: String
) : FlowCollector<DocPickupSchedulerApiState> {
    override suspend fun emit(value: DocPickupSchedulerApiState) {
        // Any other API state reaches the empty else branch and leaves the screen unchanged.
        when (value) {
            is DocPickupSchedulerApiState.SubmittingAppointmentData -> {
                viewModel.setState(ShowSubmittingState(loadingMessage))
            }

            is DocPickupSchedulerApiState.AppointmentDataSubmitted -> {
                viewModel.setState(HideLoadingAfterSubmit)
                if (viewModel.isFromOKYCFlow) {
                    viewModel.setState(SectionCompleteState)
                } else {
                    viewModel.setState(NavigateToLocationSelectionState)
                }
            }

            is DocPickupSchedulerApiState.FailedToSubmitAppointmentData -> {
                viewModel.setState(HideLoadingAfterFailure)
                viewModel.setEffect(ShowErrorToast(errorMessage))
            }

            is DocPickupSchedulerApiState.FailedBecauseOfServerValidation -> {
                viewModel.setState(HideLoadingAfterValidationFailure)
                viewModel.setEffect(ShowValidationErrorToast(errorMessage))
            }

            else -> {

            }
        }
    }
}
