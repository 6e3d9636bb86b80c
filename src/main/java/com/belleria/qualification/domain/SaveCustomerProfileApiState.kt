/*
 * Sealed set of outcomes for saving a customer profile: in progress, saved, a general error, or a
 * server validation failure carrying its error.
 */
package com.belleria.qualification.domain

import com.belleria.models.state.api.ServerValidationError

sealed class SaveCustomerProfileApiState {

    object SavingCustomerProfile : SaveCustomerProfileApiState()
    object CustomerProfileSaved : SaveCustomerProfileApiState()
    object ErrorWhileSavingCustomerProfile : SaveCustomerProfileApiState()
    data class FailedBecauseOfServerValidation(val error: ServerValidationError) :
        SaveCustomerProfileApiState()
}
