/*
 * Fills in the landing activity's injected fields once, when the activity first has a context: the
 * constructor registers a listener whose callback calls inject, and inject looks up the component
 * held by this object and hands the activity to it.
 */
package com.belleria.qualification.landing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belleria.sharedfeature.base.FeatureActivity;

public abstract class Hilt_QualLandingActivity extends FeatureActivity {
  private boolean injected = false;

  public Hilt_QualLandingActivity() {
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
    // The flag turns every later call into a no-op, so a repeated context event cannot inject
    // twice.
    if (!injected) {
      injected = true;
      ((QualLandingActivity_GeneratedInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectQualLandingActivity((QualLandingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
