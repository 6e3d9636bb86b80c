// Stand-in for the sign-in SDK's zero-tap handler (com.prirador.main), which the project does not
// hold and no registry serves: what the project's zero-tap receiver hands a broadcast to.
package com.prirador.main

import android.content.Intent
import org.json.JSONObject

interface ZeroTapHandler {
    fun zeroTapManager(): ZeroTapManager
    fun onZeroTapResult(event: JSONObject)
    fun sendEvent(eventName: String, message: JSONObject)
}

interface ZeroTapManager {
    fun processIntent(intent: Intent, onResult: (JSONObject) -> Unit, sendEvent: (String, JSONObject) -> Unit)
}
