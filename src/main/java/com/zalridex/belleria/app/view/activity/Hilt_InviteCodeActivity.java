/*
 * Once the context is available, casts itself to a component holder, takes that component's
 * InviteCodeActivity injector and injects itself.
 */
package com.zalridex.belleria.app.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class.
 */
abstract class Hilt_InviteCodeActivity extends AppActivity {
  /**
   * Makes this override inject at most once, however often inject() is called.
   */
  private boolean injected = false;

  public Hilt_InviteCodeActivity() {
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
    if (!injected) {
      injected = true;
      ((InviteCodeActivity_GeneratedInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInviteCodeActivity((InviteCodeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
