/*
 * Holds the string names shared by GlobalEvents and Tracker. Event names sit at the top level, and
 * event parameter keys sit in the nested Property object. That nested object is separate from the
 * top-level Property object of user-property keys.
 */
package com.belleria.analytics

object Constants {

    const val ORIGIN_ANDROID: String = "platform_android"

    object Property {

        const val PROP_NAME: String = "name"

        const val PROP_EVENT_ORIGIN: String = "event_origin"

        const val PROP_REFERRAL: String = "referral"

        const val PROP_SESSION_ACTIVE: String = "session_active"

        const val PROP_SESSION_REC_URL: String = "session_rec"

    }

    /** Global Events **/
    const val FIRST_LAUNCH: String = "first_launch"

    const val LOGIN: String = "login"

    const val LOGOUT: String = "logout"

    const val SIGNUP: String = "signup"

    const val INSTALL_REFERRAL: String = "install_referral"

    const val FLUSH: String = "flush"

    const val CONVERSION: String = "conversion"

    const val USER_ACTION: String = "action"

    const val SCREEN_TRACK: String = "screen_name"

    const val VIEW: String = "view"

    /**
     * Event name used by Tracker.trackSessionRecUrl, which sends it to MoEngage only.
     */
    const val SESSION_REC_INTEGRATION: String = "UE_Session_URL"
}
