/*
 * Base activity that connects CustomerProfileCompletionActivity to Hilt. Each constructor
 * registers a context-available listener that calls inject(), and inject() asks the activity
 * component for member injection only once. The component manager is created lazily, and at most
 * once, through double-checked locking; componentManager() and generatedComponent() both go
 * through it. The default view-model factory is wrapped so that Hilt can create view models for
 * this activity.
 */
package com.zalridex.belleria.app.features.qual.customerprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomerProfileCompletionActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CustomerProfileCompletionActivity() {
    _initHiltInternal();
  }

  public Hilt_CustomerProfileCompletionActivity(int contentLayoutId) {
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

  public GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so later listener callbacks or direct calls do not
      // inject a second time. The cast assumes this object is a CustomerProfileCompletionActivity.
      injected = true;
      ((CustomerProfileCompletionActivity_GeneratedInjector) generatedComponent()).injectCustomerProfileCompletionActivity(((CustomerProfileCompletionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's wrapper keeps the superclass factory as a fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
