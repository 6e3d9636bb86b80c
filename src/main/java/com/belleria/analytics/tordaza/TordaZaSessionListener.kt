/*
 * Callbacks for the recording lifecycle. Only the start callback receives a session URL.
 */
package com.belleria.analytics.tordaza

interface TordaZaSessionListener {
    fun onRecordingStart(sessionURL: String)
    fun onRecordingPause()
    fun onRecordingResume()
    fun onRecordingStop()
}
