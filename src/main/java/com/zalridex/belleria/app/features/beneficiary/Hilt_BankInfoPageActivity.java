/*
 * Adds Hilt field injection to the bank-info page activity: the constructor registers a listener
 * that injects as soon as the activity's context becomes available.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BankInfoPageActivity extends DefaultPageActivity {
  // This is set to true after injection, so it can only happen once
  private boolean injected = false;

  public Hilt_BankInfoPageActivity() {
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
    // The flag limits injection to a single run, however often inject is called.
    if (!injected) {
      injected = true;
      ((BankInfoPageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBankInfoPageActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
