/*
 * Injects CMDashboardActivity's dependencies as soon as the activity has a context. The
 * constructor registers a context listener that calls inject, which asks the activity's component
 * for a CMDashboardActivity_GeneratedInjector and passes it this activity.
 */
package com.zalridex.belleria.app.features.postaip.cmlegacy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CMDashboardActivity extends AppActivity {
  private boolean injected = false;

  public Hilt_CMDashboardActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CMDashboardActivity.this.inject();
      }
    });
  }

  @Override
  public void inject() {
    // The injected flag makes repeated calls, from the listener or elsewhere, inject only once.
    if (!injected) {
      injected = true;
      CMDashboardActivity_GeneratedInjector injector = (CMDashboardActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.injectCMDashboardActivity(UnsafeCasts.<CMDashboardActivity>unsafeCast(this));
    }
  }
}
