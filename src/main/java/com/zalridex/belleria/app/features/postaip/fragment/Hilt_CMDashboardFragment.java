/*
 * Connects CMDashboardFragment to Hilt injection. On attach it wraps the host context in a
 * component-aware wrapper and injects the fragment once through
 * CMDashboardFragment_GeneratedInjector, which it obtains from the fragment component. The
 * component manager is created lazily under a lock and is shared by componentManager and
 * generatedComponent. getContext, the layout inflater and the default ViewModel factory all route
 * through Hilt, so views and ViewModels created here can receive dependencies. The cast in inject
 * requires the concrete subclass to be CMDashboardFragment.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CMDashboardFragment extends PostAipItemFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and then reused; null before that.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context together with the wrapper. When set, getContext keeps returning the
   * stored wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked first check in fragmentComponentManager sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag limits injection to one time.
   */
  private boolean injected = false;

  public Hilt_CMDashboardFragment() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // This only runs the first time; later attaches keep the existing wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context, like a plain Fragment, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped so that Hilt-aware ViewModels can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second call during injection does nothing.
      injected = true;
      ((CMDashboardFragment_GeneratedInjector) generatedComponent()).injectCMDashboardFragment((CMDashboardFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so views inflated from it can
    // reach the fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet, and the check is
    // repeated inside it.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If a wrapper already exists, its activity must be the one now attaching. A fragment
    // re-attached to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
