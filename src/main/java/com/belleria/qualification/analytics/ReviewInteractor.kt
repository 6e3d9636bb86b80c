/*
 * Logs the review step's analytics through Interactor. The two view methods send view events
 * without any screen name, and the four click methods each send one action with no parameters.
 */
package com.belleria.qualification.analytics

import com.belleria.analytics.Tracker

class ReviewInteractor(val tracker: Tracker) : Interactor(tracker) {
    fun trackReviewView() {
        trackView(ReviewEvents.REVIEW_VIEW_SHOWN)
    }

    fun trackEditAddressDetailsClick() {
        trackAction(ReviewEvents.EDIT_ADDRESS_DETAILS)
    }

    fun trackEditWorkDetailsClick() {
        trackAction(ReviewEvents.EDIT_WORK_DETAILS)
    }

    fun trackReviewSubmitApplication() {
        trackAction(ReviewEvents.REVIEW_SUBMIT_APPLICATION)
    }

    fun trackPerfiosView() {
        trackView(ReviewEvents.PERFIOS_VIEW_SHOWN)
    }

    fun trackPerfiosInitiateClick() {
        trackAction(ReviewEvents.PERFIOS_INITIATED)
    }
}
