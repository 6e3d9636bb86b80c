/*
 * Connects PerfiosFragment to Hilt. Attaching builds one context wrapper and runs member injection
 * a single time, using the component that componentManager() lazily creates and inject() casts to
 * PerfiosFragment_GeneratedInjector. Contexts and layout inflaters handed out here are Hilt
 * wrappers, letting lookups and inflated views resolve against the fragment's component.
 * ViewModels use Hilt's default factory wrapped around the usual one. getContext() can only return
 * the wrapper after initializeComponentContext() has run, which each onAttach overload does first.
 */
package com.belleria.qualification.review.perfios;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PerfiosFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * The component manager used by this Fragment, created lazily.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Serialises the lazy creation of componentManager so every caller sees one manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Because both onAttach overloads reach inject(), this flag stops the fragment from being
     * injected twice.
     */
    private boolean injected = false;

    // This is used to cache the Context and back the default implementation of getContext().
    private ContextWrapper componentContext;

    // Whether the getContext() fix is disabled; if so, getContext() returns the wrapped
    // context even when the super implementation returns null.
    private boolean disableGetContextFix;

    public Hilt_PerfiosFragment() {
    }

    public Hilt_PerfiosFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // A second attach is allowed only to the same activity the cached wrapper already holds;
        // any other host throws.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only on the first call; every later call keeps the first wrapper and the first
            // flag value.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With disableGetContextFix false, a fragment without a host context, for example after
        // detach, gets null instead of the old cached wrapper.
        if ((super.getContext() != null) || disableGetContextFix) {
            initializeComponentContext();
            return componentContext;
        } else {
            return null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast unlocked check on the volatile field, then a locked recheck, so two racing threads
        // never both call createComponentManager().
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment's members, only once.
     */
    public void inject() {
        if (!injected) {
            // Setting the flag first means a re-entrant inject() call made during injection does
            // nothing.
            injected = true;
            ((PerfiosFragment_GeneratedInjector) generatedComponent())
                    .injectPerfiosFragment((PerfiosFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
