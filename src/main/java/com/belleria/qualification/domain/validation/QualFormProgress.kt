/*
 * Wraps eligibility state so the progress percentage reads straight from it.
 */
package com.belleria.qualification.domain.validation

data class QualFormProgress(
    val eligibility: EligibilityFormState = EligibilityFormState()
) {
    val eligibilityProgress: Int
        get() = eligibility.validationCompletePercentage
}
