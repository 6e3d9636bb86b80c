/*
 * Runs Hilt field injection for PinLockActivity. The constructor registers a listener that calls
 * inject once the activity has a Context, and inject casts the activity to its component holder
 * and passes it to PinLockActivity_GeneratedInjector.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PinLockActivity extends AppActivity {

  private boolean injected = false;

  public Hilt_PinLockActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns every call after the first into a no-op, so fields are assigned only once.
    if (injected) {
      return;
    }
    injected = true;
    ((PinLockActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPinLockActivity(UnsafeCasts.<PinLockActivity>unsafeCast(this));
  }
}
