package com.belleria.onboarding.login.analytics

import com.belleria.analytics.Tracker

class OtpAnalytics(private val tracker: Tracker) {
    fun trackView() = tracker.trackView(OnBoardingEvents.OTP_VIEW)
    fun trackVerifyOtp() = tracker.trackAction(OnBoardingEvents.VERIFY_OTP)
    fun trackResendOtp() = tracker.trackAction(OnBoardingEvents.RESEND_OTP)
    fun trackEditMobile() = tracker.trackAction(OnBoardingEvents.EDIT_MOBILE)
}
