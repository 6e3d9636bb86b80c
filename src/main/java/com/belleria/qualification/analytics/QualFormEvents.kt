/*
 * Analytics names for the qualification form: one form view event, two polling view events, and
 * their two matching screen names.
 */
package com.belleria.qualification.analytics

object QualFormEvents {
    const val QUAL_FORM_SHOWN = "qual_form_shown"
    const val SUBMIT_POLLING = "application_polling_shown"
    const val ELIGIBILE_POLLING = "eligibility_polling_shown"

    const val SUBMITTING_APPLICATION_SCREEN = "Submitting Application"
    const val CHECKING_ELIGIBILITY_SCREEN = "Checking Eligibility"
}
