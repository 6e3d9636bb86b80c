/*
 * Models the result of the doc pickup scheduler's server work as a closed set of states: fetching
 * appointment slots and submitting appointment data, each with in-progress, success and failure
 * states, plus two validation outcomes.
 */
package com.zalridex.belleria.app.features.docpickup

import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.docpickup.AppointmentDetailsModel
import com.belleria.models.state.api.ServerValidationError

sealed class DocPickupSchedulerApiState {
    object FetchingAppointmentSlots : DocPickupSchedulerApiState()
    /**
     * The details are nullable, so a successful fetch can still carry no appointment data.
     */
    data class AppointmentSlotsFetched(val appointmentDetails: AppointmentDetailsModel?): DocPickupSchedulerApiState()
    object FailedToFetchAppointmentSlots : DocPickupSchedulerApiState()
    object SubmittingAppointmentData : DocPickupSchedulerApiState()
    object AppointmentDataSubmitted : DocPickupSchedulerApiState()
    object FailedToSubmitAppointmentData : DocPickupSchedulerApiState()
    /**
     * Unlike the plain failure objects, this state and the next carry an error payload, so a
     * handler can tell which validation failed.
     */
    data class NotifyDataValidationEvent(val dataError: UserDataErrors) : DocPickupSchedulerApiState()
    data class FailedBecauseOfServerValidation(val error : ServerValidationError) : DocPickupSchedulerApiState()
}
