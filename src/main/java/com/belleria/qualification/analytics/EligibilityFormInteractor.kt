/*
 * Sends the eligibility form's analytics through the inherited Interactor helpers. Each view
 * method logs a view event and then a screen name. Each click method logs a single action with no
 * parameters.
 */
package com.belleria.qualification.analytics

import com.belleria.analytics.Tracker

class EligibilityFormInteractor(val tracker: Tracker) : Interactor(tracker) {
    fun trackEligibilityFormView() {
        trackView(EligibilityFormEvents.ELIGIBILITY_FORM_SHOWN)
        trackScreen(EligibilityFormEvents.ELIGIBILITY_FORM_SCREEN)
    }

    fun trackEligibilityFormSubmit() {
        trackAction(EligibilityFormEvents.ELIGIBILITY_FORM_SUBMIT)
    }

    fun trackEligibleView() {
        trackView(EligibilityFormEvents.ELIGIBLE_VIEW_SHOWN)
        trackScreen(EligibilityFormEvents.AIP_ELIGIBLE_SCREEN)
    }

    fun trackNextClickOnEligibleState() {
        trackAction(EligibilityFormEvents.ELIGIBLE_NEXT_SUBMIT)
    }
}
