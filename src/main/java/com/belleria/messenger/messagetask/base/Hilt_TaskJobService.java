/*
 * Builds one ServiceComponentManager per JobService instance, only when it is first needed, and
 * uses its component in onCreate to inject the subclass before JobService's own onCreate runs.
 * generatedComponent and componentManager both go through componentManagerInstance, so they share
 * the same manager.
 */
package com.belleria.messenger.messagetask.base;

import android.annotation.TargetApi;
import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@TargetApi(21)
public abstract class Hilt_TaskJobService extends JobService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  public final ServiceComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock stops two first callers from each creating a
        // manager. The volatile field makes the finished manager visible to other threads without
        // locking.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link ServiceComponentManager}.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a second call to inject on the same instance
      // does nothing.
      injected = true;
      ((TaskJobService_GeneratedInjector) generatedComponent()).injectTaskJobService(
          (TaskJobService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
