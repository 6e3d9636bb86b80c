/*
 * Base class that injects a PostQualActivity's dependencies once a context is available. The
 * constructor registers a context-available listener, and that listener calls inject, which gets
 * the generated component and hands this instance to its injector.
 */
package com.zalridex.belleria.app.features.rblrevamp.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostQualActivity extends DefaultPageActivity {
  private boolean injected = false;

  public Hilt_PostQualActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag turns repeat calls into no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((PostQualActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPostQualActivity(((PostQualActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
