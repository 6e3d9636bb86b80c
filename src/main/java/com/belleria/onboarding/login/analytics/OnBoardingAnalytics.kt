package com.belleria.onboarding.login.analytics

import com.belleria.analytics.Tracker

class OnBoardingAnalytics(private val tracker: Tracker) {
    fun trackOnBoardingView() = tracker.trackView(OnBoardingEvents.ONBOARDING_VIEW)
    fun trackContinueWithGoogle() = tracker.trackAction(OnBoardingEvents.CONTINUE_WITH_GOOGLE)
    fun trackContinueWithFacebook() = tracker.trackAction(OnBoardingEvents.CONTINUE_WITH_FACEBOOK)
    fun trackContinueWithPhone() = tracker.trackAction(OnBoardingEvents.CONTINUE_WITH_PHONE)
    fun trackAuthSuccess(authType: String) =
        tracker.trackAction(OnBoardingEvents.AUTH_SUCCESS, mapOf(OnBoardingEvents.PROP_AUTH_TYPE to authType))
    fun trackAuthFailure(authType: String) =
        tracker.trackAction(OnBoardingEvents.AUTH_FAILURE, mapOf(OnBoardingEvents.PROP_AUTH_TYPE to authType))
}
