/*
 * Adds dependency injection to a link-email activity built on SocialLoginActivity. A listener
 * registered in the constructor calls inject() once the activity has a context. inject() casts the
 * component from the lazily built ActivityComponentManager to LinkEmailActivityComponent and
 * passes this object as a LinkEmailActivity, so the concrete runtime class must be
 * LinkEmailActivity. The default ViewModel factory is replaced by DefaultViewModelFactories'
 * activity factory, which wraps the inherited one.
 */
package com.belleria.onboarding.login.linkemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belleria.onboarding.login.social.SocialLoginActivity;

public abstract class BaseLinkEmailActivity extends SocialLoginActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that skips the lock still sees the manager fully constructed.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps repeated context callbacks from injecting fields a second time.
   */
  public boolean injectionDone = false;

  public BaseLinkEmailActivity() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Deferred to this callback because the constructor runs before a context exists.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Lazily creates the component manager with double-checked locking.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (hiltComponentManager == null) {
      synchronized (componentLock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = createComponentManager();
        }
      }
    }
    return hiltComponentManager;
  }

  /**
   * Overridable hook that componentManager calls at most once, under componentLock.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injectionDone) {
      // The flag flips before injection starts, so re-entry does nothing.
      injectionDone = true;
      ((LinkEmailActivityComponent) generatedComponent())
          .injectLinkEmailActivity((LinkEmailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
