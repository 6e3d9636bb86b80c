/*
 * Declares fourteen named app modes, from ONBOARDING through CREDIT_MANAGEMENT, as plain constants
 * with no extra data.
 */
package com.belleria.repository.applicationstate

enum class AppMode {
    ONBOARDING,
    EMAIL_LINKING,
    PHONE_LINKING,
    PRODUCT_SELECTION,
    QUALIFICATION,
    PAN_VERIFICATION_FAILED,
    ELIGIBILITY_POLLING,
    PERFIOS,
    POST_SUBMIT,
    ADDRESS_PENDING,
    EVAL_SUCCESS,
    POST_AIP,
    QUAL_BLOCKED,
    CREDIT_MANAGEMENT
}
