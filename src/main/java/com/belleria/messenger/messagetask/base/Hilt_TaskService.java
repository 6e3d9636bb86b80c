/*
 * Gives a JobIntentService subclass its dependencies. onCreate calls inject, which casts the
 * service component to TaskService_GeneratedInjector and passes this instance to it, then lets
 * JobIntentService do its own setup. The component manager is built the first time it is needed,
 * then shared by generatedComponent and componentManager.
 */
package com.belleria.messenger.messagetask.base;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the {@link TaskService}. Used internally.
 */
public abstract class Hilt_TaskService extends JobIntentService implements GeneratedComponentManagerHolder {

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
                // The second null check under the lock keeps concurrent first callers from
                // building two managers. The volatile field lets readers see the finished manager
                // without locking.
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
        // componentManagerInstance calls this only while its field is still null. Overriding it
        // changes which manager every later lookup returns.
        return new ServiceComponentManager(this);
    }

    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            ((TaskService_GeneratedInjector) generatedComponent())
                    .injectTaskService((TaskService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the injected fields are already set when JobIntentService
        // begins its own setup.
        inject();
        super.onCreate();
    }
}
