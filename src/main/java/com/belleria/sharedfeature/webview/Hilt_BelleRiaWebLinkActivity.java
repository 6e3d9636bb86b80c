/*
 * Base activity that performs Hilt member injection for BelleRiaWebLinkActivity. Both constructors
 * register a context-available listener that calls inject(). inject() casts the lazily created
 * activity component to the injector interface and injects this instance, while the injected flag
 * stops later calls from injecting again. componentManager(), generatedComponent() and inject()
 * all share one component manager, and the default ViewModel factory is routed through Hilt.
 */
package com.belleria.sharedfeature.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects BelleRiaWebLinkActivity through Hilt as soon as the activity's context
 * becomes available.
 */
public abstract class Hilt_BelleRiaWebLinkActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in activityComponentManager() sees a fully published
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeated or re-entrant inject() returns without injecting
   * twice.
   */
  private boolean injected = false;

  public Hilt_BelleRiaWebLinkActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_BelleRiaWebLinkActivity(int contentLayoutId) {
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
  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  /**
   * Hook called under the lock the first time the manager is needed; its result is then kept for
   * the activity's life.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory, which decides how ViewModels for
    // this activity are created.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BelleRiaWebLinkActivity_GeneratedInjector) generatedComponent()).injectBelleRiaWebLinkActivity(UnsafeCasts.<BelleRiaWebLinkActivity>unsafeCast(this));
    }
  }

  // Lazily creates the component manager with double-checked locking
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
