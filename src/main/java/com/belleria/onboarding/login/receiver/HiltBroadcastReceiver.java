/*
 * Injects a receiver's dependencies lazily on its first onReceive, using double-checked locking on
 * a volatile flag so that broadcasts arriving together inject only once.
 */
package com.belleria.onboarding.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;

    public final Object lock = new Object();

    // Injects the receiver once, on the first broadcast it gets.
    public void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                // This is checked again under the lock because another thread may have finished
                // injecting while this one waited. The cast below fails at runtime for any
                // subclass that is not a BaseOtpReceiver.
                if (!injected) {
                    ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectHiltBroadcastReceiver((BaseOtpReceiver) UnsafeCasts.unsafeCast(this));
                    // The flag is set only after injection returns, so if the injector throws, the
                    // flag stays false and the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
