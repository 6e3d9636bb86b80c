package com.belleria.qualification.domain

/**
 * Enum constant that identifies from where the validation error originated
 */
enum class ValidationSource {
    SubmitForEligibility,
    CheckEligibility,
    SubmitWorkDetails,
    SubmitResidenceDetails,
    SubmitApplication,
    /**
     * With Curring, the invalid-PAN Update button only dismisses the dialog.
     */
    Curring
}
