/*
 * Turns each slot-fetch API state into view-model state updates and effects. Fetching shows the
 * loading view. Success hides it and hands the appointment details to the view model for parsing.
 * Both failure kinds hide loading, show the supplied toast and mark the section incomplete, in
 * that order. Any other state is ignored.
 */
package com.zalridex.belleria.app.features.docpickup

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class AppointmentSlotsCollector(
    private val viewModel: DocPickupSchedulerViewModel,
    private val context: Context,
    private val errorMessage: String
) : FlowCollector<DocPickupSchedulerApiState> {

    override suspend fun emit(state: DocPickupSchedulerApiState) {
        when (state) {

            DocPickupSchedulerApiState.FetchingAppointmentSlots -> {
                viewModel.setState(ShowLoadingStateUpdate(context))
            }

            is DocPickupSchedulerApiState.AppointmentSlotsFetched -> {
                // Loading is hidden before parsing starts, so parsing runs with the loading view
                // already replaced.
                viewModel.setState(HideLoadingStateUpdate)
                viewModel.parseAppointmentDetails(state.appointmentDetails)
            }

            DocPickupSchedulerApiState.FailedToFetchAppointmentSlots -> {
                viewModel.setState(HideLoadingStateOnFailure)
                // The toast always carries the collector's fixed message, not anything taken from
                // the failure state.
                viewModel.setEffect(ShowToastOnFailure(errorMessage))
                viewModel.setState(SectionIncompleteOnFailure)
            }

            is DocPickupSchedulerApiState.FailedBecauseOfServerValidation -> {
                viewModel.setState(HideLoadingStateOnServerValidation)
                viewModel.setEffect(ShowToastOnServerValidation(errorMessage))
                viewModel.setState(SectionIncompleteOnServerValidation)
            }

            else -> Unit
        }
    }
}
