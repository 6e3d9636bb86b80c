/*
 * Builds the fixed lifecycle events, each with the default provider list from AnalyticsEvent.
 * Tracker either sends them as events or, for flush and logout, hands them to AppTrackers only to
 * choose which trackers to flush or log out.
 */
package com.belleria.analytics

import com.belleria.analytics.core.AnalyticsEvent

object GlobalEvents {

    fun flush(): AnalyticsEvent =
        AnalyticsEvent(
            Constants.FLUSH
        )

    fun firstLaunch(sessionActive: Boolean): AnalyticsEvent =
        AnalyticsEvent(
            eventName = Constants.FIRST_LAUNCH,
            params = mapOf(Constants.Property.PROP_SESSION_ACTIVE to sessionActive)
        )

    /**
     * The key is the literal "uniqueID", not Property.UNIQUE_ID, whose value is "unique_id".
     */
    fun login(uniqueId: String): AnalyticsEvent =
        AnalyticsEvent(
            eventName = Constants.LOGIN,
            params = mapOf("uniqueID" to uniqueId)
        )

    fun logout(): AnalyticsEvent =
        AnalyticsEvent(
            Constants.LOGOUT
        )

    fun signUp(): AnalyticsEvent =
        AnalyticsEvent(
            Constants.SIGNUP
        )

    fun installReferrer(referral: String): AnalyticsEvent =
        AnalyticsEvent(
            Constants.INSTALL_REFERRAL,
            params = mapOf(
                Constants.Property.PROP_REFERRAL to referral
            )
        )
}
