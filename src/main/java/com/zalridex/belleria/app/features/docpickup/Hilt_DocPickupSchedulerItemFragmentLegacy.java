/*
 * Hilt base for DocPickupSchedulerItemFragmentLegacy, sitting between it and MTPageItemFragment<T>
 * and passing the model type T straight through. Attaching builds a context wrapper and then
 * injects the subclass a single time, via the component that componentManagerInternal creates on
 * first use. The wrapper is exposed through getContext and the cloned layout inflater. View models
 * obtained with the default factory go through Hilt's fragment factory, which falls back to the
 * superclass factory.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DocPickupSchedulerItemFragmentLegacy<T extends DomainModel> extends MTPageItemFragment<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built lazily and reused for the fragment's life. It stays
     * null until the first attach or getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * Read when the wrapper is built. When true, getContext keeps returning the wrapper after
     * detach instead of null.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second onAttach overload in the same attach, or any later
     * call, skips injecting again.
     */
    private boolean injected = false;

    public Hilt_DocPickupSchedulerItemFragmentLegacy() {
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
        // Reattaching to a different activity fails here, because the cached wrapper was created
        // around the first activity's context.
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
            ((DocPickupSchedulerItemFragmentLegacy_GeneratedInjector) generatedComponent())
                    .injectDocPickupSchedulerItemFragmentLegacy(
                            UnsafeCasts.<DocPickupSchedulerItemFragmentLegacy>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context that wraps the fragment, so they can
        // find the fragment's component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the unsynchronized check avoids the lock once the manager
        // exists, and the check inside the lock ensures only one manager is ever created.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
