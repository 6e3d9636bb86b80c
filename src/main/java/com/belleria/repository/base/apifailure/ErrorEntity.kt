/*
 * Lists the failure kinds that ErrorHandler maps status codes and exceptions to; only validation
 * failures and account locks carry a parsed error body.
 */
package com.belleria.repository.base.apifailure

import com.belleria.models.state.api.ErrorState
import com.belleria.models.state.api.ServerValidationError

sealed class ErrorEntity {
    object Network : ErrorEntity()
    object AuthExpiry : ErrorEntity()
    object NotFound : ErrorEntity()
    object AccessDenied : ErrorEntity()
    object ServiceUnavailable : ErrorEntity()
    data class ServerValidationFailed(val serverValidationError: ServerValidationError) :
        ErrorEntity()

    object ServerDown : ErrorEntity()
    /**
     * Holds the ErrorState parsed from a 400 response body.
     */
    data class AccountLocked(val error: ErrorState) : ErrorEntity()
    object Unknown : ErrorEntity()
}
