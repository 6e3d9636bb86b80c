/*
 * Tracks a customer profile's personal, residence and work form states, each with a submitted
 * flag. Progress values are recomputed from the section states on every read, so none are stored.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common

import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsDataState
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsDataState

/**
 * With all defaults this is an empty profile with no section submitted.
 */
data class CustomerProfileProgress(
    val personalInfoProgress: PersonalDetailsDataState = PersonalDetailsDataState(),
    val personalInfoSubmitted: Boolean = false,
    val residenceInfoProgress: ResidenceDetailsDataState = ResidenceDetailsDataState(),
    val residenceInfoSubmitted: Boolean = false,
    val workInfoProgress: WorkDetailsDataState = WorkDetailsDataState(),
    val workInfoSubmitted: Boolean = false
) {
    // Percentage of valid fields across the personal and residence sections together
    val personalAndResidenceDetailsCombinedProgress: Int
        get() {
            // Integer division truncates: 3 of 4 personal plus 2 of 6 residence gives 5 * 100 / 10
            // = 50, and 7 of 9 gives 77. Zero total fields throws ArithmeticException.
            return ((personalInfoProgress.validFieldsCount + residenceInfoProgress.getValidFieldsCount()) * 100 /
                    (personalInfoProgress.totalFieldsCount + residenceInfoProgress.getTotalFieldsCount()))
        }
    val personalDetailsProgress
        get() = personalInfoProgress.validationCompletionPercentage
    val residenceDetailsProgress
        get() = residenceInfoProgress.getValidationCompletionPercentage()
    val workDetailsProgress
        get() = workInfoProgress.getValidationCompletionPercentage()
}
