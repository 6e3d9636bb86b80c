/*
 * Outcomes of submitting the residence form: in progress, a navigation target, a server validation
 * error tagged with its source, or a generic error.
 */
package com.belleria.qualification.domain

import com.belleria.models.state.api.ServerValidationError

sealed class ResidenceFormState {
    object SavingResidenceForm : ResidenceFormState()
    object NavigateToReview : ResidenceFormState()
    object NavigateToSubmitApplication : ResidenceFormState()
    data class ServerError(val serverValidationError: ServerValidationError, val source: ValidationSource) : ResidenceFormState()
    object GenericErrorWithMessage : ResidenceFormState()
}
