/*
 * Holds the analytics names for the eligibility form: the first four are view or action event
 * names, and the last two are screen names.
 */
package com.belleria.qualification.analytics

object EligibilityFormEvents {
    const val ELIGIBILITY_FORM_SHOWN = "eligibility_form_shown"
    const val ELIGIBLE_VIEW_SHOWN = "eligible_view_shown"
    const val ELIGIBILITY_FORM_SUBMIT = "eligibility_form_submit"
    const val ELIGIBLE_NEXT_SUBMIT = "eligible_next_click"

    const val ELIGIBILITY_FORM_SCREEN = "Basic User Details Form"
    const val AIP_ELIGIBLE_SCREEN = "User AIP Eligible"
}
