/*
 * Thin wrappers that pass action, screen and view names to Tracker unchanged; trackActionWithParam
 * sends an empty map when no parameters are given.
 */
package com.belleria.support.analytics

import com.belleria.analytics.Tracker

open class Interactor(private val tracker: Tracker) {
    fun trackAction(actionName: String) = tracker.trackAction(actionName)

    fun trackActionWithParam(actionName: String, params: Map<String, Any> = emptyMap()) =
        tracker.trackAction(actionName, params)

    fun trackScreenName(screenName: String) = tracker.trackScreen(screenName)

    fun trackView(viewName: String) = tracker.trackView(viewName)
}
