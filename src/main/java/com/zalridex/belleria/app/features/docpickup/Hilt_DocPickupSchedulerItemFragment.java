/*
 * Base fragment that wires DocPickupSchedulerItemFragment into Hilt. On attach it wraps the host
 * context, then injects the subclass once through the component held by a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups made through them reach the fragment's component, and getDefaultViewModelProviderFactory
 * routes view model creation through Hilt. Both onAttach overloads call initializeComponentContext
 * before inject(), so the wrapper exists by the time injection runs.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DocPickupSchedulerItemFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created once, on the first attach or getContext call, and kept for the fragment's life.
     * onAttach(Activity) checks later attaches against it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked lazy creation in componentManagerInternal publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject(), because AndroidX Fragment.onAttach(Context) also calls the deprecated
     * onAttach(Activity) when a host activity exists, so both overloads can run for a single
     * attach.
     */
    private boolean injected = false;

    public Hilt_DocPickupSchedulerItemFragment() {
    }

    public Hilt_DocPickupSchedulerItemFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails with this message if the fragment was already attached to a different activity,
        // since the stored wrapper stays bound to the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((DocPickupSchedulerItemFragment_GeneratedInjector) generatedComponent())
                    .injectDocPickupSchedulerItemFragment(
                            UnsafeCasts.<DocPickupSchedulerItemFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, the base context is null. With the fix enabled this
        // returns null instead of the stale wrapper; with it disabled, the old wrapper is still
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final FragmentComponentManager componentManagerInternal() {
        // The first null check keeps the common path free of locking. The second check, inside the
        // lock, ensures that two threads racing here create only one manager.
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
        // Wraps the superclass factory, so view models registered with Hilt are built by Hilt and
        // all others fall back to the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
