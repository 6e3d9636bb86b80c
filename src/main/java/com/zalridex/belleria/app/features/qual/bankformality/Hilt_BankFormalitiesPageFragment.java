/*
 * Adds Hilt injection to BankFormalitiesPageFragment. Attaching wraps the host context once, then
 * injects the fragment through a lazily created FragmentComponentManager. Later getContext calls
 * and inflated layouts see that wrapper. The view model factory is wrapped as well. Injected
 * fields are usable only after onAttach.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BankFormalitiesPageFragment extends MTProfileDefaultPageFragment implements GeneratedComponentManagerHolder {
    /**
     * Lazily set under componentManagerLock; being volatile, it is safe to read without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    public Hilt_BankFormalitiesPageFragment() {
        injected = false;
    }

    /**
     * The first attached context fixes the wrapper; the fix flag is read from the same context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Two threads racing here both lock, but only the first creates the manager; the second sees
     * it set.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * If a stored wrapper exists, it must belong to this same activity; otherwise the state check
     * fails.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Setting the flag first keeps injection to one time even when both attach overloads call
     * this.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((BankFormalitiesPageFragment_GeneratedInjector)generatedComponent()).injectBankFormalitiesPageFragment((BankFormalitiesPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * While detached this returns null unless the fix is disabled, in which case any earlier
     * wrapper is returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    /**
     * Cloning the inflater with a component wrapper lets inflated views reach this fragment's
     * component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Hilt's factory is layered over the superclass default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
