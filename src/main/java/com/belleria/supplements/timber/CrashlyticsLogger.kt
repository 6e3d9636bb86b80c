/*
 * Sends log text and throwables to Crashlytics through one instance that is fetched when the
 * object is first used.
 */
package com.belleria.supplements.timber

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object CrashlyticsLogger {
    private val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    internal fun log(
        priority: Int,
        tag: String?,
        message: String,
    ) {
        // Formats as "4/Tag: text", and a null tag appears as the word null.
        firebaseCrashlytics.log("$priority/$tag: $message")
    }

    internal fun logError(t: Throwable) {
        firebaseCrashlytics.recordException(t)
    }

    internal fun logWarning(t: Throwable) {
        firebaseCrashlytics.recordException(t)
    }
}
