/*
 * Tests whether an application status code is equal to, above, below or between reference codes,
 * using case-insensitive string ordering rather than numeric ordering. The private helper picks
 * the part of the code to compare. The private comparator turns one compareTo result into a
 * Boolean for a Precision. The two public functions build on the comparator: one always compares
 * the whole code, and the other joins two comparisons into a range check.
 */
package com.belleria.repository.applicationstate

import com.belleria.models.customerdata.applicationstate.ApplicationStatusCodeComponent
import com.belleria.models.customerdata.applicationstate.BinaryPrecision
import com.belleria.models.customerdata.applicationstate.Precision
import timber.log.Timber

object CoreStateParser {
    /**
     * Returns "" for a null or empty code. The code is split on "." and a part is picked only when
     * there are exactly two pieces: "3.10" gives "3" for COARSE and "10" for FINE. "3" or "1.2.3"
     * come back whole whatever the component, and WHOLE never splits.
     */
    private suspend fun getApplicationStatusCodeComponent(
        applicationStatusCode: String?,
        component: ApplicationStatusCodeComponent,
    ): String {
        var applicationStatusCode = applicationStatusCode
        Timber.d("applicationStateMinimumFrom DB:%s", applicationStatusCode)
        if (applicationStatusCode == null || applicationStatusCode.isEmpty()) {
            return ""
        } else {
            val values: List<String?> =
                applicationStatusCode.split(".")

            if (values.size == 2) {
                when (component) {
                    ApplicationStatusCodeComponent.COARSE -> applicationStatusCode = values[0]
                    ApplicationStatusCodeComponent.FINE -> applicationStatusCode = values[1]
                    ApplicationStatusCodeComponent.WHOLE -> {}
                }
            }

        }
        return applicationStatusCode ?: ""
    }

    private suspend fun isApplicationStatusCode(
        applicationStatusCode: String?,
        precision: Precision,
        component: ApplicationStatusCodeComponent,
        referenceStatusCode: String,
    ): Boolean {
        // The comparison is lexicographic and ignores case, not numeric: the FINE part "10" ranks
        // below "9" because '1' sorts before '9'. An empty code ranks below any non-empty
        // reference, so it fails GREATER_THAN checks and passes LESSER_THAN checks.
        val result = getApplicationStatusCodeComponent(applicationStatusCode,
            component).compareTo(referenceStatusCode, ignoreCase = true)
        return when (precision) {
            Precision.GREATER_THAN -> result > 0
            Precision.GREATER_THAN_OR_EQUALS -> result >= 0
            Precision.LESSER_THAN -> result < 0
            Precision.LESSER_THAN_OR_EQUALS -> result <= 0
            Precision.EXACTLY -> result == 0
            else -> result == 0
        }
    }

    /**
     * Function to check if the status code lies between operand1 and operand2
     * if precision is BETWEEN_INCLUSIVE
     * operand1 <= code && code <= operand2
     * if precision is BETWEEN_EXCLUSIVE
     * operand1 < code && code < operand2
     * if precision is BETWEEN_INCLUSIVE_OPERAND_1
     * operand1 <= code && code < operand2
     * if precision is BETWEEN_INCLUSIVE_OPERAND_2
     * operand1 < code && code <= operand2
     */
    suspend fun isApplicationStatusCodeWithOperands(
        applicationStatusCode: String?,
        precision: BinaryPrecision,
        component: ApplicationStatusCodeComponent,
        operand1: String,
        operand2: String,
    ): Boolean {
        // Each range is two single comparisons joined with &&, so the upper bound is checked only
        // when the lower bound holds. For example, FINE on "3.5" with BETWEEN_INCLUSIVE, "2" and
        // "7" gives "5" >= "2" and "5" <= "7", so the result is true. Any other BinaryPrecision
        // value yields false.
        return when (precision) {
            BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1 -> isApplicationStatusCode(applicationStatusCode,
                Precision.GREATER_THAN_OR_EQUALS,
                component,
                operand1) && isApplicationStatusCode(applicationStatusCode,
                Precision.LESSER_THAN,
                component,
                operand2)
            BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_2 -> isApplicationStatusCode(applicationStatusCode,
                Precision.GREATER_THAN,
                component,
                operand1) && isApplicationStatusCode(applicationStatusCode,
                Precision.LESSER_THAN_OR_EQUALS,
                component,
                operand2)
            BinaryPrecision.BETWEEN_INCLUSIVE -> isApplicationStatusCode(applicationStatusCode,
                Precision.GREATER_THAN_OR_EQUALS,
                component,
                operand1) && isApplicationStatusCode(applicationStatusCode,
                Precision.LESSER_THAN_OR_EQUALS,
                component,
                operand2)
            BinaryPrecision.BETWEEN_EXCLUSIVE -> isApplicationStatusCode(applicationStatusCode,
                Precision.GREATER_THAN,
                component,
                operand1) && isApplicationStatusCode(applicationStatusCode,
                Precision.LESSER_THAN,
                component,
                operand2)
            else -> false
        }
    }

    /**
     * Always compares the whole dotted code as one string. So "2.10" with LESSER_THAN against
     * "2.9" is true, because the strings first differ at '1' versus '9'.
     */
    suspend fun isApplicationStatusCode(
        applicationStatusCode: String?,
        precision: Precision,
        applicationStatusEnumValue: String): Boolean {

        return isApplicationStatusCode(applicationStatusCode,
            precision,
            ApplicationStatusCodeComponent.WHOLE,
            referenceStatusCode = applicationStatusEnumValue)

    }
}
