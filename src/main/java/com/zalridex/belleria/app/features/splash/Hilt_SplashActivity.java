/*
 * Base activity that wires SplashActivity into Hilt. Each constructor registers a
 * context-available listener that calls inject(), which gets the activity component and passes
 * this instance to its injector. The component manager is created lazily on first use, with
 * double-checked locking on a private lock, so generatedComponent(), componentManager() and
 * inject() all share one ActivityComponentManager. The injected flag makes inject() run at most
 * once per instance. The default ViewModel factory is wrapped by Hilt's activity factory, which
 * falls back to the superclass factory.
 */
package com.zalridex.belleria.app.features.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SplashActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager assigned inside the lock by one thread is fully visible to
     * threads doing the unlocked first check.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SplashActivity() {
        _initHiltInternal();
    }

    // Injects the activity's members as soon as a context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerInstance().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called once, under the lock, by getComponentManagerInstance; later calls reuse the stored
     * manager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        // Guard so a repeated context-available callback or a manual call does not assign the
        // injected fields a second time.
        if (!this.injected) {
            this.injected = true;
            ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManagerInstance();
    }

    /**
     * The layout-id constructor must also register the listener, or activities built through it
     * would never be injected.
     */
    public Hilt_SplashActivity(int i) {
        super(i);
        _initHiltInternal();
    }
}
