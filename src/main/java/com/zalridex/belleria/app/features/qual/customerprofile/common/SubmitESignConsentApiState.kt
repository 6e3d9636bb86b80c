/*
 * Models the outcomes of submitting e-sign consent with the same five shapes as the customer
 * profile states, and so keeps a when over them exhaustive.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common

import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.state.api.ServerValidationError

sealed class SubmitESignConsentApiState {

    object SubmittingESignConsent : SubmitESignConsentApiState()

    object ESignConsentSubmitted : SubmitESignConsentApiState()

    object FailedToSubmitESignConsent : SubmitESignConsentApiState()

    data class FailedBecauseOfServerValidation(
        val error: ServerValidationError
    ) : SubmitESignConsentApiState()

    /**
     * Holds the UserDataErrors value that describes the failed data validation.
     */
    data class NotifyDataValidationEvent(
        val dataError: UserDataErrors
    ) : SubmitESignConsentApiState()
}
