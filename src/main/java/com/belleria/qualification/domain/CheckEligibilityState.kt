/*
 * Models the outcomes of an eligibility check: in progress, a generic error, success carrying
 * possibly null loan details, or a server validation failure carrying its error.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.state.api.ServerValidationError

sealed class CheckEligibilityState {

    object CheckingEligibilityState : CheckEligibilityState()
    object ErrorWhileCheckingEligibility : CheckEligibilityState()
    data class EvaluationSuccess(
        val loanResponseDetails: LoanResponseDetails?
    ) : CheckEligibilityState()

    data class FailedBecauseOfServerValidation(val error: ServerValidationError) :
        CheckEligibilityState()
}
