/*
 * Base class of ESignActivity that injects its fields once, when the context becomes available. It
 * does this by casting itself to Hilt's component holder and calling the generated injector.
 */
package com.zalridex.belleria.app.features.esign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ESignActivity extends AppActivity {
  /**
   * Makes repeated inject calls do nothing after the first.
   */
  private boolean injected = false;

  public Hilt_ESignActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so it is in place before the context exists.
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
      ((ESignActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectESignActivity((ESignActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
