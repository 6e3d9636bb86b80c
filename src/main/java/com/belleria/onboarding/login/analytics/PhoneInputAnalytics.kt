package com.belleria.onboarding.login.analytics

import com.belleria.analytics.Tracker

class PhoneInputAnalytics(private val tracker: Tracker) {
    fun trackView() = tracker.trackView(OnBoardingEvents.PHONE_INPUT_VIEW)
    fun trackGetOtp() = tracker.trackAction(OnBoardingEvents.GET_OTP)
}
