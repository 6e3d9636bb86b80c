/*
 * Gives the app one entry point for analytics: each method wraps its arguments in an
 * AnalyticsEvent, or takes a ready AnalyticsProperty, and hands it to AppTrackers, which picks the
 * concrete trackers from the item's providers list. Screen names go only to the USER_EXPERIOR
 * tracker and session-recording links only to MoEngage; other events use the default providers.
 * Screen, session-recording, view, conversion and action events also carry event_origin set to the
 * Android origin value.
 */
package com.belleria.analytics

import com.belleria.analytics.core.AnalyticsEvent
import com.belleria.analytics.core.AnalyticsProperty
import com.belleria.analytics.core.AnalyticsProvider
import com.belleria.analytics.core.AppTrackers

class Tracker(
    private val appTrackers: AppTrackers
) {

    private fun trackEvent(event: AnalyticsEvent) {
        appTrackers.trackEvent(event)
    }

    fun flush() {
        appTrackers.flush(GlobalEvents.flush())
    }

    fun logout() {
        // Flushing first means every selected tracker's flush runs before any tracker's logout.
        flush()
        appTrackers.logout(GlobalEvents.logout())
    }

    fun trackFirstLaunch(sessionActive: Boolean) {
        trackEvent(GlobalEvents.firstLaunch(sessionActive))
    }

    fun trackLogin(uniqueId: String) {
        trackEvent(GlobalEvents.login(uniqueId))
    }

    fun trackProperty(analyticsProperty: AnalyticsProperty) {
        appTrackers.trackProperty(analyticsProperty)
    }

    fun trackScreen(screenName: String) {
        trackEvent(
            AnalyticsEvent(
                Constants.SCREEN_TRACK,
                mapOf(
                    Constants.Property.PROP_NAME to screenName,
                    Constants.Property.PROP_EVENT_ORIGIN to Constants.ORIGIN_ANDROID
                ),
                listOf(AnalyticsProvider.USER_EXPERIOR)
            )
        )
    }

    fun trackSessionRecUrl(sessionUrl: String) {
        trackEvent(
            AnalyticsEvent(
                eventName = Constants.SESSION_REC_INTEGRATION,
                params = mapOf(
                    Constants.Property.PROP_SESSION_REC_URL to sessionUrl,
                    Constants.Property.PROP_EVENT_ORIGIN to Constants.ORIGIN_ANDROID
                ),
                providers = listOf(AnalyticsProvider.MO_ENGAGE)
            )
        )
    }

    fun trackView(viewName: String) {
        trackEvent(
            AnalyticsEvent(
                Constants.VIEW,
                mapOf(
                    Constants.Property.PROP_NAME to viewName,
                    Constants.Property.PROP_EVENT_ORIGIN to Constants.ORIGIN_ANDROID
                )
            )
        )
    }

    /**
     * Entries from the right-hand map win on duplicate keys, so a caller's own name or
     * event_origin is replaced. For example, map {name=x, price=5} with conversionName "buy"
     * yields {name=buy, price=5, event_origin=platform_android}.
     */
    fun trackConversion(conversionName: String, map: Map<String, Any>) {
        trackEvent(
            AnalyticsEvent(
                Constants.CONVERSION,
                map + mapOf(
                    Constants.Property.PROP_NAME to conversionName,
                    Constants.Property.PROP_EVENT_ORIGIN to Constants.ORIGIN_ANDROID
                )
            )
        )
    }

    fun trackAction(actionName: String) {
        trackEvent(
            AnalyticsEvent(
                Constants.USER_ACTION,
                mapOf(
                    Constants.Property.PROP_NAME to actionName,
                    Constants.Property.PROP_EVENT_ORIGIN to Constants.ORIGIN_ANDROID
                )
            )
        )
    }

    /**
     * A call with only actionName resolves to the one-argument overload above, since Kotlin
     * prefers a candidate that needs no defaults; both build the same event.
     */
    fun trackAction(actionName: String, params: Map<String, Any> = emptyMap()) {
        trackEvent(
            AnalyticsEvent(
                Constants.USER_ACTION,
                params + mapOf(
                    Constants.Property.PROP_NAME to actionName,
                    Constants.Property.PROP_EVENT_ORIGIN to Constants.ORIGIN_ANDROID
                )
            )
        )
    }

}
