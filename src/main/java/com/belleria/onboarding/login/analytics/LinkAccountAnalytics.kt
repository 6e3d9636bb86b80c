package com.belleria.onboarding.login.analytics

import com.belleria.analytics.Tracker

class LinkAccountAnalytics(private val tracker: Tracker) {
    fun trackView() = tracker.trackView(OnBoardingEvents.LINK_ACCOUNT_VIEW)
    fun trackLinkWithGoogle() = tracker.trackAction(OnBoardingEvents.LINK_WITH_GOOGLE)
    fun trackLinkWithFacebook() = tracker.trackAction(OnBoardingEvents.LINK_WITH_FACEBOOK)
    fun navigateToNextFlow() = tracker.trackAction(OnBoardingEvents.LINK_ACCOUNT_DONE)
    fun trackLinkAuthSuccess(authType: String) =
        tracker.trackAction(OnBoardingEvents.LINK_AUTH_SUCCESS, mapOf(OnBoardingEvents.PROP_AUTH_TYPE to authType))
    fun trackLinkAuthFailure(authType: String) =
        tracker.trackAction(OnBoardingEvents.LINK_AUTH_FAILURE, mapOf(OnBoardingEvents.PROP_AUTH_TYPE to authType))
}
