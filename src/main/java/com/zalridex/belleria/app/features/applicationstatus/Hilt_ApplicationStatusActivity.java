package com.zalridex.belleria.app.features.applicationstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. Its base is itself a Hilt class, so only inject() is overridden.
 */
public abstract class Hilt_ApplicationStatusActivity extends AppActivity {
  private boolean injected = false;

  Hilt_ApplicationStatusActivity() {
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
      ((ApplicationStatusActivity_GeneratedInjector) this.generatedComponent()).injectApplicationStatusActivity(UnsafeCasts.<ApplicationStatusActivity>unsafeCast(this));
    }
  }
}
