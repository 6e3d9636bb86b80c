/*
 * Base for SettingsActivity that runs Hilt member injection. The constructor registers a listener
 * so inject runs once a context is available. The injected flag turns repeated calls into no-ops.
 * inject assumes the runtime object is a SettingsActivity whose component implements
 * SettingsActivity_GeneratedInjector.
 */
package com.zalridex.belleria.app.features.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SettingsActivity extends AppActivity {
  private boolean injected = false;

  public Hilt_SettingsActivity() {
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
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSettingsActivity(((SettingsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
