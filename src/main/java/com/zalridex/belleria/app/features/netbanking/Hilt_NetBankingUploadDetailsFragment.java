/*
 * Enables Hilt injection for this upload details fragment. On attach it wraps the host context
 * with the fragment's component and injects the fragment once. A FragmentComponentManager that is
 * created on first use provides the component. getContext and onGetLayoutInflater then return
 * component-aware contexts, and the default ViewModel factory goes through Hilt.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NetBankingUploadDetailsFragment<T extends DomainModel>
    extends PageItemFragment<T>
    implements GeneratedComponentManagerHolder {

  /** Wrapped {@code super.getContext()} returned by {@link #getContext()}. */
  private ContextWrapper componentContext;

  /** When set, {@link #getContext()} does not return null once {@code super.getContext()} is null. */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the first, lock-free check in getComponentManager reads a finished manager or
   * null.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, which keeps repeated attaches from injecting twice.
   */
  private boolean injected = false;

  public Hilt_NetBankingUploadDetailsFragment() {    super();
  }

  /**
   * Returns the default ViewModelProvider factory as wrapped by Hilt.
   */
  @NonNull 
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt, falling back to the superclass's default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // Running super first makes super.getContext() return the host before the wrapper is built
    // from it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Because the wrapper is created once and kept, this check fails if a later attach brings a
    // different activity, instead of silently keeping a stale context.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // When both overloads fire for one attach, the repeated calls are no-ops thanks to the null
    // check and the injected flag.
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // After detach this returns null, unless the fix flag is disabled, in which case the last
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull 
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A wrapped context is given to the cloned inflater so inflated views see this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock guards creation only, and the inner test stops a second
    // manager from being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NetBankingUploadDetailsFragment_GeneratedInjector) generatedComponent()).injectNetBankingUploadDetailsFragment(UnsafeCasts.<NetBankingUploadDetailsFragment>unsafeCast(this));
    }
  }
}
