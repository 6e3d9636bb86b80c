/*
 * Performs Hilt field injection for InitRepaymentActivity once, when the activity first gets a
 * context. The constructor registers a context-available listener that calls inject, and the
 * injected flag makes later calls return early. inject reaches the activity's component through
 * GeneratedComponentManager and passes the activity to InitRepaymentActivity_GeneratedInjector.
 */
package com.zalridex.belleria.app.features.emandate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_InitRepaymentActivity extends AppActivity {
  private boolean injected = false;

  public Hilt_InitRepaymentActivity() {
    super();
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
    if (injected) {
      return;
    }
    injected = true;
    ((InitRepaymentActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
        .generatedComponent()).injectInitRepaymentActivity((InitRepaymentActivity) UnsafeCasts.unsafeCast(this));
  }
}
