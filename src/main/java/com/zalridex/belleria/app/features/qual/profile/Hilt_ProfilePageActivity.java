/*
 * Injects ProfilePageActivity's fields through Hilt once a context becomes available to the
 * activity.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ProfilePageActivity extends DefaultPageActivity {
  private boolean injected = false;

  public Hilt_ProfilePageActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener()  {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
      });
  }

  @Override
  public void inject() {
    // The flag keeps injection to one run when inject is called both directly and from the
    // listener.
    if (!injected) {
      injected = true;
      ((ProfilePageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectProfilePageActivity(UnsafeCasts.<ProfilePageActivity>unsafeCast(this));
    }
  }
}
