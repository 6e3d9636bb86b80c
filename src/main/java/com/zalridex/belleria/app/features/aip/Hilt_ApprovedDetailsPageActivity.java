/*
 * Gives the activity Hilt field injection: the constructor registers a listener that calls inject
 * once a Context is available. inject looks up the generated component through this object, takes
 * its injector and injects the activity. The injected flag makes repeat calls do nothing, so
 * injection happens at most once per instance.
 */
package com.zalridex.belleria.app.features.aip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ApprovedDetailsPageActivity extends DefaultPageActivity {
  private boolean injected = false;

  public Hilt_ApprovedDetailsPageActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ApprovedDetailsPageActivity_GeneratedInjector generatedInjector =
        ((ApprovedDetailsPageActivity_GeneratedInjector)
            ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
    generatedInjector.injectApprovedDetailsPageActivity(
        (ApprovedDetailsPageActivity) UnsafeCasts.unsafeCast(this));
  }
}
