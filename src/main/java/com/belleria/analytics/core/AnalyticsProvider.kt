/*
 * Provider tags; AppTrackers checks six of them, never MIXPANEL.
 */
package com.belleria.analytics.core

enum class AnalyticsProvider {
    MO_ENGAGE, APPS_FLYER, FACEBOOK, MIXPANEL, FIREBASE, MT_ANALYTICS, USER_EXPERIOR
}
