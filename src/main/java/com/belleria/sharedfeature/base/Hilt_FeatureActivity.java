/*
 * Base activity that injects FeatureActivity's dependencies through Hilt. Each constructor
 * registers a listener that calls inject once the activity's context is available. inject gets the
 * activity component from an ActivityComponentManager that is created lazily, at most once, under
 * a lock. The injected flag limits injection to one run.
 */
package com.belleria.sharedfeature.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeatureActivity extends AppCompatActivity implements GeneratedComponentManagerHolder
{
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    
    public Hilt_FeatureActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this._initHiltInternal();
    }
    
    /**
     * Passes the layout id n on to AppCompatActivity; the rest of the setup matches the
     * no-argument constructor.
     */
    public Hilt_FeatureActivity(final int n) {
        super(n);
        this.componentManagerLock = new Object();
        this.injected = false;
        this._initHiltInternal();
    }
    
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_FeatureActivity.this.inject();
            }
        });
    }
    
    public GeneratedComponentManager componentManager() {
        return this.getComponentManagerInternal();
    }
    
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManagerInternal().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models supplied by Hilt can be created for
        // this activity, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Requires this object to be a FeatureActivity, because it is cast to one for the injector
     * call.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeat call, even one made during injection,
            // does nothing.
            this.injected = true;
            ((FeatureActivity_GeneratedInjector)this.generatedComponent()).injectFeatureActivity((FeatureActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    
    public final ActivityComponentManager getComponentManagerInternal() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
