/*
 * Logs analytics for the qualification landing flow through Interactor. The landing view is sent
 * as a view event and the two line choices as actions. The menu web views, product selection and
 * pending application pages are sent as screens only. Each UCL method differs from its counterpart
 * only in the screen name it sends.
 */
package com.belleria.qualification.analytics

import com.belleria.analytics.Tracker
import com.belleria.models.qualification.PreferredLineType

class QualLandingInteractor(val tracker: Tracker) : Interactor(tracker) {
    fun trackQualLandingView() {
        trackView(QualLandingEvents.QUAL_LANDING_VIEW)
    }

    /**
     * Sends preferredLineType.name as the only parameter, under the line_type key, so the reported
     * value is that name string.
     */
    fun trackLineTypeSelection(preferredLineType: PreferredLineType) {
        trackActionWithParam(
            QualLandingEvents.CL_LINE_SELECTED,
            mapOf(QualLandingEvents.PROP_LINE_TYPE to preferredLineType.name)
        )
    }

    fun trackLineInitiatedClick() {
        trackAction(QualLandingEvents.LINE_INITIATED_CLICK)
    }

    fun trackPrivacyPolicyView() {
        trackScreen(QualLandingEvents.QUAL_MENU_PRIVACY_POLICY)
    }

    fun trackTermsAndConditionsView() {
        trackScreen(QualLandingEvents.QUAL_MENU_TERMS_AND_CONDITIONS)
    }

    fun trackProductSelectionView() {
        trackScreen(QualLandingEvents.QUAL_PRODUCT_SELECTION)
    }

    fun trackUclProductSelectionView() {
        trackScreen(QualLandingEvents.QUAL_PRODUCT_SELECTION_UCL)
    }

    fun trackApplicationPendingView() {
        trackScreen(QualLandingEvents.QUAL_APPLICATION_PENDING)
    }

    fun trackUclApplicationPendingView() {
        trackScreen(QualLandingEvents.QUAL_UCL_APPLICATION_PENDING)
    }
}
