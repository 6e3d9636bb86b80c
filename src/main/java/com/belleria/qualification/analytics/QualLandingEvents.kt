/*
 * Analytics names for the qualification landing flow: three event names, six screen names for the
 * menu web views, product choice and pending applications, and one parameter key.
 */
package com.belleria.qualification.analytics

object QualLandingEvents {
    const val QUAL_LANDING_VIEW = "qual_landing_view"
    const val CL_LINE_SELECTED = "preferred_line_selection"
    const val LINE_INITIATED_CLICK = "eligible_line_selection"

    const val QUAL_MENU_PRIVACY_POLICY = "Privacy Policy WebView"
    const val QUAL_MENU_TERMS_AND_CONDITIONS = "Terms and Conditions WebView"
    const val QUAL_PRODUCT_SELECTION = "Choose Product"
    const val QUAL_PRODUCT_SELECTION_UCL = "Choose UCL Product"
    const val QUAL_APPLICATION_PENDING = "Application Pending"
    const val QUAL_UCL_APPLICATION_PENDING = "UCL Application Pending"

    /**
     * Key under which QualLandingInteractor attaches the chosen line type to the line selection
     * action.
     */
    const val PROP_LINE_TYPE = "line_type"
}
