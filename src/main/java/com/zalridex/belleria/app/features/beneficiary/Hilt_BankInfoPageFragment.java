/*
 * Sets up dependency injection for BankInfoPageFragment by routing its context, view-model factory
 * and layout inflater through a fragment component manager. The manager is created lazily and
 * shared by every accessor. Attaching the fragment builds the wrapped component context once and
 * then injects the fragment, at most once per instance. The component context has to exist before
 * inject runs, which is why both onAttach overloads call initializeComponentContext first.
 */
package com.zalridex.belleria.app.features.beneficiary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BankInfoPageFragment<T extends DomainModel> extends MTDefaultPageFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context on first initialization and returned by getContext from then
   * on.
   */
  private ContextWrapper componentContext;

  /**
   * Read only at initialization, so it stays false until the component context has been built.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, together with componentManagerLock, makes the double-checked creation in
   * lazyComponentManager publish a fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag stops the fragment from being injected
   * twice.
   */
  private boolean injected = false;

  // Required empty public constructor
  public Hilt_BankInfoPageFragment() {}

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, callers get null here instead of a wrapper around a stale
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return this.lazyComponentManager();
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
      ((BankInfoPageFragment_GeneratedInjector) generatedComponent())
          .injectBankInfoPageFragment(
              (BankInfoPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflated by this fragment get the component-wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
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
    ContextWrapper componentContext = this.componentContext;
    // On a repeat attach, the wrapped context must belong to the same activity; otherwise
    // checkState throws with the message shown.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
