/*
 * Connects PostAipBaseFragment, a BottomSheetParentFragment, to Hilt injection. On attach it
 * builds a component-aware context wrapper and injects the fragment once through
 * PostAipBaseFragment_GeneratedInjector. A lazily created component manager, guarded by a lock,
 * serves both componentManager and generatedComponent. getContext, cloned layout inflaters and the
 * default ViewModel factory are routed through Hilt, so dependencies reach views and ViewModels.
 * The concrete subclass must be PostAipBaseFragment for the cast in inject to hold.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalridex.belleria.app.view.fragment.BottomSheetParentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PostAipBaseFragment extends BottomSheetParentFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Set from the host context when the wrapper is created. When true, getContext still returns the
   * wrapper after the host context becomes null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, because fragmentComponentManager reads it once without holding the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag ensures injection happens a single time.
   */
  private boolean injected = false;

  public Hilt_PostAipBaseFragment() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Guarded by the null check, so only the first attach creates the wrapper and reads the
      // flag.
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
    // After detach, this returns null as the base Fragment would, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, so injected ViewModels resolve here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so repeated calls cannot inject twice.
      injected = true;
      ((PostAipBaseFragment_GeneratedInjector) generatedComponent()).injectPostAipBaseFragment((PostAipBaseFragment) UnsafeCasts.unsafeCast(this));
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
    // Each inflater is cloned around a wrapper of its own context, so views inflated from it see
    // the fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // The lock is taken only while the manager is still missing, and the check is repeated inside
    // it so just one manager is created.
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
    // An existing wrapper must belong to the activity now attaching. A fragment kept across a new
    // activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
