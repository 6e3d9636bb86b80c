/*
 * Holds deep link URI strings under the sampleapp scheme as compile-time constants, one per
 * feature or entry point, mostly under the feature host.
 */
package com.belleria.supplements.helper

object FeatureLink {
    const val APP_REVIEW = "sampleapp://feature/app_review"
    /**
     * Unlike the rest, this has no feature segment, so its host is app_start.
     */
    const val APP_START = "sampleapp://app_start"
    const val CREDIT_MANAGEMENT = "sampleapp://feature/credit_management"
    const val CURING = "sampleapp://feature/curing"
    const val EMAIL_LINKING = "sampleapp://feature/email_linking"
    /**
     * The path is esign, with no underscore, unlike the constant name.
     */
    const val E_SIGN = "sampleapp://feature/esign"
    const val FREO_PAY_UPSELL = "sampleapp://feature/freo_pay_upsell"
    const val NETBANKING = "sampleapp://feature/netbanking"
    const val ON_BOARDING = "sampleapp://feature/onboarding"
    const val PERFIOS = "sampleapp://feature/perfios"
    const val PHONE_LINKING = "sampleapp://feature/phone_linking"
    const val POST_AIP = "sampleapp://feature/post_aip"
    const val QUAL_2_0 = "sampleapp://feature/qual_new"
    const val QUAL_CURING = "sampleapp://feature/qual_curing"
    const val QUAL_LANDING = "sampleapp://feature/qual_landing"
    /**
     * Differs from QUAL_LANDING only by the _old suffix, so the two stay distinct.
     */
    const val QUAL_LANDING_OLD = "sampleapp://feature/qual_landing_old"
    /**
     * The path is singular setting, not settings.
     */
    const val SETTINGS = "sampleapp://feature/setting"
    const val WEB_LINKS = "sampleapp://feature/in_app_web_links"
}
