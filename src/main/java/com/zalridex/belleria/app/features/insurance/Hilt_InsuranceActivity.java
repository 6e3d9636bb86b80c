/*
 * Injects this activity's dependencies once: the constructor registers a listener that calls
 * inject() when a context becomes available. inject() then casts the activity to Hilt's component
 * manager to reach the injector.
 */
package com.zalridex.belleria.app.features.insurance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InsuranceActivity extends AppActivity {
  private boolean injected = false;

  public Hilt_InsuranceActivity() {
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
    // The flag turns repeated calls into no-ops, so members are injected only once.
    if (!injected) {
      injected = true;
      ((InsuranceActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInsuranceActivity((InsuranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
