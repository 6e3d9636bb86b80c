/*
 * Base activity that fills in LottieMediaActivity's dependencies once a context is available. Each
 * constructor adds a context-available listener that runs inject(). inject() asks a lazily created
 * ActivityComponentManager for the activity component, casts it to
 * LottieMediaActivity_GeneratedInjector and injects this activity once.
 * getDefaultViewModelProviderFactory wraps the platform default so ViewModels are produced through
 * Hilt's activity factory.
 */
package com.belleria.support.common.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LottieMediaActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile pairs with the double-checked lock below, so the published manager is fully
   * constructed when it is read without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LottieMediaActivity() {
    _initHiltInternal();
  }

  public Hilt_LottieMediaActivity(int contentLayoutId) {
    super(contentLayoutId);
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Lock-free fast path after the first call; the repeated null check under componentManagerLock
    // prevents creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag flips first, so re-entry or a repeated callback skips injection.
      injected = true;
      ((LottieMediaActivity_GeneratedInjector) generatedComponent()).injectLottieMediaActivity(UnsafeCasts.<LottieMediaActivity>unsafeCast(this));
    }
  }
}
