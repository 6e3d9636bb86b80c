/*
 * Answers yes/no questions about an application status code string. Each method passes the code, a
 * fixed reference code and a comparison mode to CoreStateParser's isApplicationStatusCode or
 * isApplicationStatusCodeWithOperands, and returns that helper's result. The class holds no state,
 * so its methods can be called in any order. They suspend only because the helpers do.
 * isQualBlocked first checks a flag on ApplicationState, and shouldStartPolling combines four of
 * the other checks.
 */
package com.belleria.repository.applicationstate

import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.applicationstate.ApplicationStatusCodeComponent
import com.belleria.models.customerdata.applicationstate.BinaryPrecision.BETWEEN_INCLUSIVE
import com.belleria.models.customerdata.applicationstate.BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1
import com.belleria.models.customerdata.applicationstate.Precision.EXACTLY
import com.belleria.models.customerdata.applicationstate.Precision.GREATER_THAN
import com.belleria.models.customerdata.applicationstate.Precision.GREATER_THAN_OR_EQUALS
import com.belleria.models.customerdata.applicationstate.Precision.LESSER_THAN
import com.belleria.repository.applicationstate.CoreStateParser.isApplicationStatusCode
import com.belleria.repository.applicationstate.CoreStateParser.isApplicationStatusCodeWithOperands

class ApplicationStateParser {

    /**
     * Uses the same reference, 30000.50000, as isPostAipMode, but with LESSER_THAN instead of
     * GREATER_THAN_OR_EQUALS. This pair splits codes around that value.
     */
    suspend fun hasNotGotAipYet(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = LESSER_THAN,
            applicationStatusEnumValue = "30000.50000"
        )

    /**
     * EXACTLY checks, like this one, match only a single reference code.
     */
    suspend fun isAddressRequired(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = EXACTLY,
            applicationStatusEnumValue = "30000.15000"
        )

    suspend fun isAipExpired(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = EXACTLY,
            applicationStatusEnumValue = "90000.90000"
        )

    /**
     * The WHOLE code is tested BETWEEN_INCLUSIVE the two operands, so 90000.00000 and 90000.30000
     * both count as rejected. isBankerPortalRejected takes the codes GREATER_THAN that same
     * 90000.30000.
     */
    suspend fun isAipRejected(applicationStatusCode: String): Boolean =
        isApplicationStatusCodeWithOperands(
            applicationStatusCode = applicationStatusCode,
            precision = BETWEEN_INCLUSIVE,
            ApplicationStatusCodeComponent.WHOLE,
            operand1 = "90000.00000",
            operand2 = "90000.30000"
        )

    suspend fun isBankerPortalRejected(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode,
            GREATER_THAN,
            "90000.30000"
        )

    /**
     * Shares its 20000 prefix with isEligibleToGetLine, which needs exactly 20000.50000 rather
     * than a lower bound.
     */
    suspend fun isEligibilityEvaluationIsPending(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = GREATER_THAN_OR_EQUALS,
            applicationStatusEnumValue = "20000.10000"
        )

    suspend fun isEligibleToGetLine(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = EXACTLY,
            applicationStatusEnumValue = "20000.50000"
        )

    /**
     * The lower operand has two dot-separated parts, while the upper operand 90000 has one. Both
     * are passed unchanged to the helper.
     */
    suspend fun isInCreditManagement(applicationStatusCode: String): Boolean =
        isApplicationStatusCodeWithOperands(
            applicationStatusCode = applicationStatusCode,
            precision = BETWEEN_INCLUSIVE_OPERAND_1,
            ApplicationStatusCodeComponent.WHOLE,
            operand1 = "80000.10000",
            operand2 = "90000"
        )

    /**
     * Called positionally, unlike most methods here. The arguments are in the order code, mode,
     * reference.
     */
    suspend fun isPanDataError(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode,
            EXACTLY,
            "10000.28000"
        )

    /**
     * Used negated in shouldStartPolling, so this exact code blocks polling.
     */
    suspend fun isPerfiosRequired(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = EXACTLY,
            applicationStatusEnumValue = "30000.20000"
        )

    suspend fun isPerfiosSubmitted(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = EXACTLY,
            applicationStatusEnumValue = "30000.21000"
        )

    suspend fun isPostAipMode(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode = applicationStatusCode,
            precision = GREATER_THAN_OR_EQUALS,
            applicationStatusEnumValue = "30000.50000"
        )

    /**
     * The return type is inferred from the helper, not declared as Boolean like the other methods.
     */
    suspend fun isPostSubmit(applicationStatusCode: String) =
        isApplicationStatusCode(
            applicationStatusCode,
            GREATER_THAN_OR_EQUALS,
            "30000.10000"
        )

    /**
     * Both the isQualBlocked flag and an EXACTLY match are required, and the helper is never
     * called when the flag is false. A null status code is passed as an empty string rather than
     * failing. The reference has a third .BLOCKED part, unlike every other reference in this
     * class.
     */
    suspend fun isQualBlocked(applicationState: ApplicationState): Boolean {
        return if (applicationState.isQualBlocked) {
            isApplicationStatusCode(
                applicationStatusCode = applicationState.applicationStatusCode ?: "",
                precision = EXACTLY,
                applicationStatusEnumValue = "10000.51000.BLOCKED"
            )
        } else {
            false
        }
    }

    /**
     * A lower bound of 10000.10000, the smallest reference used in this class.
     */
    suspend fun isQualCreated(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode,
            GREATER_THAN_OR_EQUALS,
            "10000.10000"
        )

    /**
     * Checked first in shouldStartPolling, so an exact match starts polling whatever the other
     * checks would return.
     */
    suspend fun isTuSubmitted(applicationStatusCode: String): Boolean =
        isApplicationStatusCode(
            applicationStatusCode,
            EXACTLY,
            "30000.11000"
        )

    /**
     * The checks short-circuit in order. Example: for 30000.11000, isTuSubmitted is true and
     * nothing else runs. For 30000.20000, isTuSubmitted is false and the final !isPerfiosRequired
     * is false, so the result is false whatever the range checks return.
     */
    suspend fun shouldStartPolling(
        applicationStatusCode: String
    ) = isTuSubmitted(applicationStatusCode) ||
            (isPostSubmit(applicationStatusCode)
                    && hasNotGotAipYet(applicationStatusCode)
                    && !isPerfiosRequired(applicationStatusCode))

}
