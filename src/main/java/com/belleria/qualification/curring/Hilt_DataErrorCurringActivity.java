/*
 * Base activity that injects DataErrorCurringActivity's members once its context becomes
 * available. Both constructors register a listener that calls inject(). inject() reaches the
 * component through the lazily created ActivityComponentManager, casts it to
 * DataErrorCurringActivity_GeneratedInjector and passes this activity in.
 * getDefaultViewModelProviderFactory wraps the superclass default through
 * DefaultViewModelFactories.
 */
package com.belleria.qualification.curring;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DataErrorCurringActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before injecting, so any later inject() call does nothing.
   */
  private boolean injected = false;

  public Hilt_DataErrorCurringActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_DataErrorCurringActivity(int contentLayoutId) {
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
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a manager. The volatile field makes the assigned manager visible to threads that skip
        // the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DataErrorCurringActivity_GeneratedInjector) generatedComponent()).injectDataErrorCurringActivity(UnsafeCasts.<DataErrorCurringActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }
}
