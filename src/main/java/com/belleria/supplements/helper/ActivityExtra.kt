/*
 * Collects string constants for intent extras: top-level keys plus nested groups of values for
 * reasons, plugin routes and sources. Each is a const val, inlined into callers at compile time,
 * so changing a string requires rebuilding every user. The sender and receiver match only on the
 * exact string.
 */
package com.belleria.supplements.helper

object ActivityExtra {

    object Values {
        /**
         * Each value here equals the name of its own constant.
         */
        const val REASON_LOGIN_BLOCKED = "REASON_LOGIN_BLOCKED"
        const val REASON_MOBILE_AUTH = "REASON_MOBILE_AUTH"
        const val REASON_MOBILE_INPUT_FOR_EMAIL_SIGNUP = "REASON_MOBILE_INPUT_FOR_EMAIL_SIGNUP"
        const val REASON_MOBILE_LINKING = "REASON_MOBILE_LINKING"
        const val REASON_TO_UPDATE_EMAIL = "REASON_TO_UPDATE_EMAIL"
        const val REASON_TO_LINK_EMAIL = "REASON_TO_LINK_EMAIL"
        const val REASON_TO_UPDATE_MOBILE = "REASON_TO_UPDATE_MOBILE"
        const val REASON_TO_SHOW_PERFIOS = "REASON_TO_SHOW_PERFIOS"
        const val REASON_TO_SHOW_PERFIOS_SUBMITTED = "REASON_TO_SHOW_PERFIOS_SUBMITTED"
        const val REASON_TO_SHOW_POLLING = "REASON_TO_SHOW_POLLING"
        const val REASON_TO_SHOW_POLLING_AFTER_CURRING = "REASON_TO_SHOW_POLLING_AFTER_CURRING"
        const val REASON_TO_SUBMIT_APPLICATION = "REASON_TO_SUBMIT_APPLICATION"
        const val REASON_TO_SHOW_REVIEW = "REASON_TO_SHOW_REVIEW"
        const val REASON_TO_EDIT_QUAL_WORK_DETAILS = "REASON_TO_EDIT_QUAL_WORK_DETAILS"
        const val REASON_TO_EDIT_QUAL_RESIDENCE_DETAILS = "REASON_TO_EDIT_QUAL_RESIDENCE_DETAILS"
    }

    /**
     * Every route begins with a slash, and most end in _route, but ROUTE_PERFIOS_REQUIRED and both
     * poll-pending routes do not.
     */
    object FlutterPluginRoute {
        const val ROUTE_SPLASH = "/splash_route"
        const val ROUTE_ONBOARDING = "/onboarding_route"
        const val ROUTE_LINK_EMAIL = "/email_linking_route"
        const val ROUTE_UPDATE_EMAIL = "/email_update_route"
        const val ROUTE_LINK_PHONE = "/phone_linking_route"
        /**
         * The path is preapproved_route, which is not derived from the constant name.
         */
        const val ROUTE_AIP = "/preapproved_route"
        const val ROUTE_QUAL = "/qual_route"
        const val ROUTE_SELECT_ADDRESS = "/select_address_route"
        const val ROUTE_WEB_VIEW = "/web_view_route"
        const val ROUTE_DASHBOARD = "/dashboard_route"
        const val ROUTE_PRODUCT_DETAILS = "/product_detail_route"
        const val ROUTE_PERFIOS_REQUIRED = "/perfios_required"
        const val ROUTE_PAN_ERROR = "/pan_error_route"
        const val ROUTE_PAN_PENDING = "/pan_pending_route"
        const val ROUTE_ELIGIBILITY_PENDING = "/eligibility_pending_route"
        const val ROUTE_SUBMIT_POLL_PENDING = "/submit_poll_pending"
        const val ROUTE_ELIGIBILITY_POLL_PENDING = "/eligbility_poll_pending"
        const val ROUTE_LOGIN = "/login_route"
        /**
         * The path is phone_change_native_route, which differs in form from ROUTE_LINK_PHONE's
         * phone_linking_route.
         */
        const val ROUTE_UPDATE_PHONE = "/phone_change_native_route"
        const val ROUTE_ACTION_CENTER = "/action_center_route"
        const val ROUTE_NI_MANAGEMENT = "/ni_management_route"
        const val ROUTE_ADDRESS_PENDING = "/address_pending_route"
    }

    /**
     * As in Values, each string equals its constant's name, prefix included.
     */
    object IntentSource {
        const val SOURCE_SPLASH = "SOURCE_SPLASH"
        const val SOURCE_APP_REVIEW = "SOURCE_APP_REVIEW"
        const val SOURCE_SETTING = "SOURCE_SETTING"
        const val SOURCE_PLUGIN = "SOURCE_PLUGIN"
        const val SOURCE_AIP_REJECTED = "SOURCE_AIP_REJECTED"
        const val SOURCE_QUAL_FORM = "SOURCE_QUAL_FORM"
        const val SOURCE_QUAL_LANDING = "SOURCE_QUAL_LANDING"
        const val SOURCE_REAPPLY = "SOURCE_REAPPLY"
    }

    /**
     * Keys for Bundle entries; each key holds one value, so putting the same key twice keeps only
     * the last value.
     */
    const val EXTRA_EMAIL_ID = "EXTRA_EMAIL_ID"
    const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
    const val EXTRA_BASIC_INFO = "EXTRA_BASIC_INFO"
    const val EXTRA_PLUGIN_ROUTE = "EXTRA_PLUGIN_ROUTE"
    const val EXTRA_SOURCE = "EXTRA_SOURCE"
    const val EXTRA_REASON = "EXTRA_REASON"
    const val EXTRA_LINE_TYPE = "EXTRA_LINE_TYPE"
    const val EXTRA_CHANNEL_MODE = "EXTRA_CHANNEL_MODE"
    /**
     * The constant name carries the ARG_ prefix, but the stored key is CURING_ERROR_TYPE, without
     * it.
     */
    const val ARG_CURING_ERROR_TYPE = "CURING_ERROR_TYPE"
    /**
     * The stored key is EXTRA_SHOW_FAQ_CATEGORY rather than this constant's name, so code that
     * reads the raw string must use that value.
     */
    const val EXTRA_SHOW_FAQ_QUESTIONS_DIRECT = "EXTRA_SHOW_FAQ_CATEGORY"
    const val EXTRA_FORM_FORCE_EDIT = "EXTRA_FORM_FORCE_EDIT"
}
