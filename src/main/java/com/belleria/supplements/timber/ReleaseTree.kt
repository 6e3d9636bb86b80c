package com.belleria.supplements.timber

import android.util.Log
import timber.log.Timber

/**
 * A tree which ignores verbose and debug logs. Logs all other messages to Crashlytics and
 * records the throwables of error and warning logs.
 */
internal class ReleaseTree : Timber.Tree() {
    public override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        CrashlyticsLogger.log(priority, tag, message)

        // Every message at INFO or above is logged first; only a throwable at ERROR or WARN is
        // also recorded.
        if (t == null) return

        if (priority == Log.ERROR) {
            CrashlyticsLogger.logError(t)
        }

        if (priority == Log.WARN) {
            CrashlyticsLogger.logWarning(t)
        }
    }
}
