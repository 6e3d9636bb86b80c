/*
 * Supplies Hilt dependency injection to a page-item fragment. It wraps the fragment's context so
 * the Hilt component can be reached from it, builds one FragmentComponentManager per instance on
 * first use, and injects the KycDocumentSelectorItemFragmentV2 subclass on attach. Both onAttach
 * overloads build the context wrapper first and then call inject, which runs at most once per
 * instance. getContext returns the same wrapper, the layout inflater is cloned onto a Hilt
 * wrapper, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package com.zalridex.belleria.app.features.kyc;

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

public abstract class Hilt_KycDocumentSelectorItemFragmentV2<T extends DomainModel> extends MTPageItemFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext call and reused afterwards. It is never reset, so
     * a later attach to a different activity fails the check in onAttach(Activity).
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked null check in componentManagerInternal sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper. getContext uses it to decide whether to return
            // null while the fragment is detached.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the fragment is detached, the base context is null. Unless the fix is disabled,
        // this returns null instead of building a wrapper around it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so calls from both onAttach overloads
            // inject only once.
            this.injected = true;
            ((KycDocumentSelectorItemFragmentV2_GeneratedInjector)generatedComponent()).injectKycDocumentSelectorItemFragmentV2((KycDocumentSelectorItemFragmentV2) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a Hilt context wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking. The lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private boolean disableGetContextFix;

    private boolean injected;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is allowed only to the activity that the existing wrapper already points
        // at, so the fragment must not be retained across activity recreation.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
