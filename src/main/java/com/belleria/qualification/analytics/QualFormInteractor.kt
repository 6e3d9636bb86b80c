/*
 * Logs the qualification form's analytics through Interactor. The form view sends only a view
 * event, while each polling state sends a view event and then its screen name.
 */
package com.belleria.qualification.analytics

import com.belleria.analytics.Tracker

class QualFormInteractor(val tracker: Tracker) : Interactor(tracker) {
    fun trackQualFormView() {
        trackView(QualFormEvents.QUAL_FORM_SHOWN)
    }

    fun trackApplicationSubmitPolling() {
        trackView(QualFormEvents.SUBMIT_POLLING)
        trackScreen(QualFormEvents.SUBMITTING_APPLICATION_SCREEN)
    }

    fun trackEligibilityPolling() {
        trackView(QualFormEvents.ELIGIBILE_POLLING)
        trackScreen(QualFormEvents.CHECKING_ELIGIBILITY_SCREEN)
    }
}
