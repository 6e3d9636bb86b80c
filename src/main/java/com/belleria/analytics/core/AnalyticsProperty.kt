/*
 * Plain holder for one user property and its target providers, with the same six-provider default
 * as AnalyticsEvent.
 */
package com.belleria.analytics.core

class AnalyticsProperty(
    val propertyName: String,
    val parameter: Any,
    val providers: List<AnalyticsProvider> = listOf(
        AnalyticsProvider.APPS_FLYER,
        AnalyticsProvider.MO_ENGAGE,
        AnalyticsProvider.FACEBOOK,
        AnalyticsProvider.FIREBASE,
        AnalyticsProvider.MT_ANALYTICS,
        AnalyticsProvider.USER_EXPERIOR
    )
)
