/*
 * Passes the session URL from the start of a recording to the Tracker, which is obtained lazily on
 * the first start. Pause, resume and stop do nothing.
 */
package com.belleria.analytics.tordaza

import com.belleria.analytics.Tracker
import dagger.Lazy

class SessionTracker(private val tracker: Lazy<Tracker>) :
    TordaZaSessionListener {
    override fun onRecordingStart(sessionURL: String) {
        tracker.get().trackSessionRecUrl(sessionURL)
    }

    override fun onRecordingPause() {
    }

    override fun onRecordingResume() {
    }

    override fun onRecordingStop() {
    }

    abstract class SessionTrackerModule {
        abstract fun provideTordaZaSessionListener(sessionTracker: SessionTracker): TordaZaSessionListener
    }
}
