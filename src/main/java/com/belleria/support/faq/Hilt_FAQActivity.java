/*
 * Base activity that has Hilt inject FAQActivity once a Context exists. Both constructors register
 * a context-available listener that calls inject. inject runs only once, guarded by the injected
 * flag, and casts the component from a lazily built ActivityComponentManager to
 * FAQActivity_GeneratedInjector. The default ViewModel factory is wrapped by Hilt's factory so
 * that Hilt-bound view models can be created.
 */
package com.belleria.support.faq;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_FAQActivity extends androidx.appcompat.app.AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread taking the unlocked fast path in lazyComponentManager sees a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FAQActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_FAQActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is put off until the activity's Context is available rather than run inside the
    // constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before injecting, so later calls do nothing, and an injection that throws is
    // not tried again.
    if (!injected) {
      injected = true;
      ((FAQActivity_GeneratedInjector) generatedComponent()).injectFAQActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  private dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    // Checked a second time inside the lock so that two threads racing here create only one
    // manager.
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
