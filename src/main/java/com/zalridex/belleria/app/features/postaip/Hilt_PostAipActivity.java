/*
 * Injects PostAipActivity's dependencies through Dagger Hilt when the activity's context becomes
 * available. The constructor registers that listener. inject() then gets the component from this
 * activity, casts it to PostAipActivity_GeneratedInjector and passes the activity to it as
 * PostAipActivity.
 */
package com.zalridex.belleria.app.features.postaip;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

abstract class Hilt_PostAipActivity extends AppActivity {
  private boolean injected = false;

  public Hilt_PostAipActivity() {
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
    // Set before injecting, so any later inject() call returns at once and the fields are filled
    // only once.
    injected = true;
    PostAipActivity_GeneratedInjector injector = (PostAipActivity_GeneratedInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
    PostAipActivity _this = (PostAipActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

    injector.injectPostAipActivity(_this);
  }
}
