/*
 * Passes each received broadcast intent to the registered handler's zero-tap manager, which sends
 * results and events back through that same handler.
 */
package com.prirador.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.lang.ref.WeakReference

internal class PriradorZeroTapReceiver: BroadcastReceiver() {

    companion object {
        private var receiverRef: WeakReference<ZeroTapHandler?> = WeakReference(null)

        fun setReceiver(ref: WeakReference<ZeroTapHandler?>) {
            receiverRef = ref
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // If no handler was set, or it has been garbage-collected, the intent is ignored.
        val receiver = receiverRef.get() ?: return
        receiver.zeroTapManager().processIntent(intent, { event -> receiver.onZeroTapResult(event) }, { eventName, message -> receiver.sendEvent(eventName, message) })
    }
}
