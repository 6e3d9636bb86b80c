/*
 * Base class that injects dependencies into PosTenureSelectionActivity at most once. The
 * constructor registers a listener that runs inject when the activity's context becomes available.
 * inject casts the activity's generated component to the matching injector interface and hands the
 * activity to it.
 */
package com.zalridex.belleria.app.features.poslending.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.AppActivity;

public abstract class Hilt_PosTenureSelectionActivity extends AppActivity {
  /**
   * Guards against injecting twice if inject is also called directly.
   */
  private boolean injected = false;

  public Hilt_PosTenureSelectionActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection happens as soon as a context exists, before the
    // activity uses its injected members.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Later calls return without touching the component.
    if (injected) {
      return;
    }
    injected = true;
    ((PosTenureSelectionActivity_GeneratedInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPosTenureSelectionActivity(((PosTenureSelectionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
  }
}
