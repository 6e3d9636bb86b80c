package com.belleria.onboarding.login.analytics

/**
 * The view and action names the onboarding screens report.
 */
object OnBoardingEvents {
    const val ONBOARDING_VIEW = "Onboarding Screen"
    const val LINK_ACCOUNT_VIEW = "Link Account Screen"
    const val PHONE_INPUT_VIEW = "Mobile Number Screen"
    const val OTP_VIEW = "OTP Verification Screen"

    const val CONTINUE_WITH_GOOGLE = "Continue With Google"
    const val CONTINUE_WITH_FACEBOOK = "Continue With Facebook"
    const val CONTINUE_WITH_PHONE = "Continue With Phone"
    const val LINK_WITH_GOOGLE = "Link With Google"
    const val LINK_WITH_FACEBOOK = "Link With Facebook"
    const val LINK_ACCOUNT_DONE = "Link Account Done"
    const val AUTH_SUCCESS = "Sign In Success"
    const val AUTH_FAILURE = "Sign In Failure"
    const val LINK_AUTH_SUCCESS = "Link Account Sign In Success"
    const val LINK_AUTH_FAILURE = "Link Account Sign In Failure"
    const val GET_OTP = "Get OTP"
    const val RESEND_OTP = "Resend OTP"
    const val VERIFY_OTP = "Verify OTP"
    const val EDIT_MOBILE = "Edit Mobile Number"

    const val PROP_AUTH_TYPE = "auth_type"
}
