/*
 * Models every outcome of submitting a customer profile as a sealed set: an in-progress marker,
 * success, a bare failure, and two failures that carry an error payload, so a when over it can be
 * exhaustive.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common

import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.state.api.ServerValidationError

sealed class SubmitCustomerProfileApiState {

    object SubmittingCustomerProfile : SubmitCustomerProfileApiState()

    object CustomerProfileSubmitted : SubmitCustomerProfileApiState()

    object FailedToSubmitCustomerProfile : SubmitCustomerProfileApiState()

    /**
     * Unlike the bare failure object, keeps the ServerValidationError; as a data class, two
     * instances are equal when their errors are equal.
     */
    data class FailedBecauseOfServerValidation(
        val error: ServerValidationError
    ) : SubmitCustomerProfileApiState()

    data class NotifyDataValidationEvent(
        val dataError: UserDataErrors
    ) : SubmitCustomerProfileApiState()
}
