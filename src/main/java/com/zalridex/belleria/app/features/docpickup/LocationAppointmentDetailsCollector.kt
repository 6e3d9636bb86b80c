/*
 * Maps each appointment-submission API state from a flow onto location-step screen updates,
 * passing state reducers to the view model's setState and toast factories to its setEffect. Unlike
 * AppointmentDetailsCollector, success checks no flag: it clears loading, queues a toast with
 * successMessage, then marks the section complete. Both failure kinds clear loading and show
 * errorMessage.
 */
package com.zalridex.belleria.app.features.docpickup

import kotlinx.coroutines.flow.FlowCollector

class LocationAppointmentDetailsCollector<T>(
    private val viewModel: DocPickupSchedulerViewModel,
    private val loadingMessage: String,
    private val successMessage: String,
    private val errorMessage: String
) : FlowCollector<DocPickupSchedulerApiState> {
    override suspend fun emit(value: DocPickupSchedulerApiState) {
        // Other API states fall to the empty else branch and change nothing.
        when (value) {
            is DocPickupSchedulerApiState.SubmittingAppointmentData -> {
                viewModel.setState(LocationShowSubmittingState(loadingMessage))
            }

            is DocPickupSchedulerApiState.AppointmentDataSubmitted -> {
                viewModel.setState(LocationHideLoadingAfterSubmit)
                viewModel.setEffect(LocationSuccessToast(successMessage))
                viewModel.setState(LocationSectionComplete)
            }

            is DocPickupSchedulerApiState.FailedToSubmitAppointmentData -> {
                viewModel.setState(LocationHideLoadingAfterFailure)
                viewModel.setEffect(LocationErrorToast(errorMessage))
            }

            is DocPickupSchedulerApiState.FailedBecauseOfServerValidation -> {
                viewModel.setState(LocationHideLoadingAfterValidationFailure)
                viewModel.setEffect(LocationValidationErrorToast(errorMessage))
            }

            else -> {

            }
        }
    }
}
