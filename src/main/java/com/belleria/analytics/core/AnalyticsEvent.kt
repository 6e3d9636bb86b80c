/*
 * Plain holder for an event's name, parameters and target providers; the default list covers six
 * providers, leaving out MIXPANEL.
 */
package com.belleria.analytics.core

class AnalyticsEvent(
    val eventName: String,
    val params: Map<String, Any> = emptyMap(),
    val providers: List<AnalyticsProvider> = listOf(
        AnalyticsProvider.APPS_FLYER,
        AnalyticsProvider.MO_ENGAGE,
        AnalyticsProvider.FACEBOOK,
        AnalyticsProvider.FIREBASE,
        AnalyticsProvider.MT_ANALYTICS,
        AnalyticsProvider.USER_EXPERIOR
    )
)
