/*
 * Base class for the qualification analytics interactors. Each method forwards its arguments
 * unchanged to the held Tracker, so subclasses only choose event names. Both map parameters
 * default to an empty map.
 */
package com.belleria.qualification.analytics

import com.belleria.analytics.Tracker

open class Interactor(private val tracker: Tracker) {

    fun trackAction(actionName: String) {
        tracker.trackAction(actionName)
    }

    fun trackActionWithParam(actionName: String, params: Map<String, Any> = emptyMap()) {
        tracker.trackAction(actionName, params)
    }

    fun trackView(viewName: String) {
        tracker.trackView(viewName)
    }

    fun trackScreen(screenName: String) {
        tracker.trackScreen(screenName)
    }

    fun trackConversion(conversionName: String, data: Map<String, Any> = emptyMap()) {
        tracker.trackConversion(conversionName, data)
    }
}
