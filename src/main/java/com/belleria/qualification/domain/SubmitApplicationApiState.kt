/*
 * Sealed set of states a submit-application flow can report, from local data validation through
 * submitting, success or failure, to follow-up outcomes such as Perfios, a required address and
 * AIP approval or rejection.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.state.api.ServerValidationError

sealed class SubmitApplicationApiState {

    /**
     * Carries local data errors, unlike FailedBecauseOfServerValidation, which holds the error the
     * server returned.
     */
    data class NotifyDataValidationEvent(val dataError: UserDataErrors) :
        SubmitApplicationApiState()

    object SubmittingApplication : SubmitApplicationApiState()
    object ApplicationSubmitted : SubmitApplicationApiState()
    object FailedToSubmitApplication : SubmitApplicationApiState()
    data class FailedBecauseOfServerValidation(
        val error: ServerValidationError
    ) : SubmitApplicationApiState()
    object PerfiosRequired : SubmitApplicationApiState()
    object PerfiosSubmitted : SubmitApplicationApiState()
    object AddressRequired : SubmitApplicationApiState()
    object AipApproved : SubmitApplicationApiState()
    object AipRejected : SubmitApplicationApiState()
}
