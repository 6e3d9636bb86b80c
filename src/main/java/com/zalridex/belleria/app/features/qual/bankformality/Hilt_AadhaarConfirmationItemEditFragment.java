/*
 * Adds Hilt injection to AadhaarConfirmationItemEditFragment. On attach it wraps the host context,
 * lazily creates one FragmentComponentManager and injects the fragment once through its component.
 * getContext and the layout inflater hand out the wrapped context, so anything built from them can
 * reach the fragment's component. Dependencies exist only after onAttach.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AadhaarConfirmationItemEditFragment extends MTProfilePageItemFragment implements GeneratedComponentManagerHolder {
    /**
     * Created lazily under componentManagerLock; volatile lets the unlocked first check see a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    public Hilt_AadhaarConfirmationItemEditFragment() {
        injected = false;
    }

    /**
     * Builds the wrapper once, from the first attached context, and later calls keep it.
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
     * Double-checked locking: if two threads race on first use, the second one to take the lock
     * finds the manager set and reuses it.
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
     * Fails the state check if the fragment is re-attached to a different activity than the stored
     * wrapper belongs to.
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
     * The flag is set before injecting, so when both onAttach overloads run or attach repeats,
     * injection happens once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((AadhaarConfirmationItemEditFragment_GeneratedInjector)generatedComponent()).injectAadhaarConfirmationItemEditFragment((AadhaarConfirmationItemEditFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null while detached, unless the fix flag is disabled; then a wrapper kept from an
     * earlier attach is returned even after detach.
     */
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
