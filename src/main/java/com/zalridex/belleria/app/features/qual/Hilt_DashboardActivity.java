/*
 * Triggers DashboardActivity's field injection once the activity's context is available. The
 * constructor registers a listener, and that listener calls inject(), which gets the activity's
 * component and passes the activity to injectDashboardActivity.
 */
package com.zalridex.belleria.app.features.qual;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DashboardActivity extends AppActivity {
  private boolean injected = false;

  public Hilt_DashboardActivity() {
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
    // The flag makes the injection body run at most once per instance, however often inject() is
    // called.
    if (!injected) {
      injected = true;
      ((DashboardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDashboardActivity(((DashboardActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
