/*
 * Injects a receiver's dependencies the first time it gets a broadcast. onReceive calls inject,
 * which asks BroadcastReceiverComponentManager for the component tied to the given context and
 * passes this object, cast to TaskBroadCastReceiver, to that component's injector.
 */
package com.belleria.messenger.messagetask.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.UnsafeCasts;

/** Generated injection class for a BroadcastReceiver. */
public abstract class Hilt_TaskBroadCastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();
  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_TaskBroadCastReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again inside the lock so two broadcasts arriving together inject only once.
        // Because the flag is volatile, later calls see it set and skip the lock.
        if (!injected) {
          ((TaskBroadCastReceiver_GeneratedInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context))
              .injectTaskBroadCastReceiver((TaskBroadCastReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
