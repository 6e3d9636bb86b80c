/*
 * Injects this page activity through Hilt once its context becomes available, using the component
 * it returns when cast to GeneratedComponentManagerHolder.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NetBankingPageActivity extends DefaultPageActivity {
  private boolean injected = false;

  public Hilt_NetBankingPageActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection waits until the context is ready instead of
    // running during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag keeps a repeated callback or a direct inject() call from injecting twice.
    if (!injected) {
      injected = true;
      ((NetBankingPageActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectNetBankingPageActivity(UnsafeCasts.<NetBankingPageActivity>unsafeCast(this));
    }
  }
}
