/*
 * Fans every analytics call out to the concrete trackers. Tracker hands in an event or property,
 * and each of the four methods tests the item's providers list and calls the matching tracker,
 * with USER_EXPERIOR mapped to the TordaZa tracker. APPS_FLYER matches but triggers nothing, and
 * MIXPANEL is never checked. The class keeps no state beyond the four injected trackers, and after
 * dispatch each method writes a debug line under the Analytics tag.
 */
package com.belleria.analytics.core

import com.belleria.analytics.facebook.FacebookTracker
import com.belleria.analytics.firebase.FirebaseTracker
import com.belleria.analytics.moengage.MoEngageTracker
import com.belleria.analytics.tordaza.TordaZaTracker

import timber.log.Timber

/**
 * Routes each call to the trackers whose provider appears in the item's providers list. The order
 * is fixed: MoEngage, Facebook, Firebase, TordaZa. Duplicates in the list still dispatch
 * once, since each check uses contains.
 */
class AppTrackers(
    private val moEngageTracker: MoEngageTracker,
    private val facebookTracker: FacebookTracker,
    private val firebaseTracker: FirebaseTracker,
    private val tordaZaTracker: TordaZaTracker
) {
    /**
     * With an empty providers list, or one holding only APPS_FLYER or MIXPANEL, no tracker is
     * called but the debug line is still written. If a tracker throws, the trackers after it and
     * the log line are skipped.
     */
    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.providers.contains(AnalyticsProvider.MO_ENGAGE)) {
            moEngageTracker.trackEvent(analyticsEvent)
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.APPS_FLYER)) {
            // No AppsFlyer tracker is wired in
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.FACEBOOK)) {
            facebookTracker.trackEvent(analyticsEvent)
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.FIREBASE)) {
            firebaseTracker.trackEvent(analyticsEvent)
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.USER_EXPERIOR)) {
            tordaZaTracker.trackEvent(analyticsEvent)
        }

        // The log runs after all dispatches and prints the whole providers list, including
        // providers with no tracker, so it does not show which trackers were actually called.
        Timber.tag("Analytics")
            .d(
                "Event was sent: ${analyticsEvent.eventName}. " +
                        "Params: ${analyticsEvent.params}. " +
                        "Providers: ${analyticsEvent.providers}"
            )
    }

    /**
     * Same routing as trackEvent, but calls each tracker's trackUserProperty; a name property
     * restricted to MO_ENGAGE therefore reaches only the MoEngage tracker.
     */
    fun trackProperty(analyticsProperty: AnalyticsProperty) {
        if (analyticsProperty.providers.contains(AnalyticsProvider.MO_ENGAGE)) {
            moEngageTracker.trackUserProperty(analyticsProperty)
        }

        if (analyticsProperty.providers.contains(AnalyticsProvider.APPS_FLYER)) {
            // No AppsFlyer tracker is wired in
        }

        if (analyticsProperty.providers.contains(AnalyticsProvider.FACEBOOK)) {
            facebookTracker.trackUserProperty(analyticsProperty)
        }

        if (analyticsProperty.providers.contains(AnalyticsProvider.FIREBASE)) {
            firebaseTracker.trackUserProperty(analyticsProperty)
        }

        if (analyticsProperty.providers.contains(AnalyticsProvider.USER_EXPERIOR)) {
            tordaZaTracker.trackUserProperty(analyticsProperty)
        }

        Timber.tag("Analytics")
            .d(
                "Property was sent: ${analyticsProperty.propertyName}. " +
                        "Params: ${analyticsProperty.parameter}. " +
                        "Providers: ${analyticsProperty.providers}"
            )
    }

    /**
     * Only the event's providers list is used to pick trackers; its name and params appear just in
     * the log. Tracker passes GlobalEvents.flush(), whose default list selects all four trackers.
     */
    fun flush(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.providers.contains(AnalyticsProvider.MO_ENGAGE)) {
            moEngageTracker.flush()
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.APPS_FLYER)) {
            // No AppsFlyer tracker is wired in
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.FACEBOOK)) {
            facebookTracker.flush()
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.FIREBASE)) {
            firebaseTracker.flush()
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.USER_EXPERIOR)) {
            tordaZaTracker.flush()
        }

        Timber.tag("Analytics")
            .d(
                "Flush Event was sent: ${analyticsEvent.eventName}. " +
                        "Params: ${analyticsEvent.params}. " +
                        "Providers: ${analyticsEvent.providers}"
            )
    }

    /**
     * Works like flush but calls logout on the chosen trackers; Tracker.logout runs flush first.
     */
    fun logout(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.providers.contains(AnalyticsProvider.MO_ENGAGE)) {
            moEngageTracker.logout()
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.APPS_FLYER)) {
            // No AppsFlyer tracker is wired in
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.FACEBOOK)) {
            facebookTracker.logout()
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.FIREBASE)) {
            firebaseTracker.logout()
        }

        if (analyticsEvent.providers.contains(AnalyticsProvider.USER_EXPERIOR)) {
            tordaZaTracker.logout()
        }

        Timber.tag("Analytics")
            .d(
                "Logout Event was sent: ${analyticsEvent.eventName}. " +
                        "Params: ${analyticsEvent.params}. " +
                        "Providers: ${analyticsEvent.providers}"
            )
    }
}
