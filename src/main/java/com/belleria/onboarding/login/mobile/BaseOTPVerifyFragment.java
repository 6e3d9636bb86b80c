/*
 * Adds dependency injection to the OTP verify fragment. Attaching through either onAttach overload
 * first creates a FragmentComponentManager context wrapper, a single time, and then runs inject().
 * inject() casts the lazily built component to OTPVerifyFragmentComponent and injects this object
 * as an OTPVerifyFragment. The wrapper is what getContext returns and what the cloned layout
 * inflater uses, and the ViewModel factory comes from DefaultViewModelFactories wrapping the
 * inherited one.
 */
package com.belleria.onboarding.login.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseOTPVerifyFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Stays set after detach because nothing here resets it; reattachment reuses it.
   */
  public ContextWrapper componentContext;

  /**
   * Copied from the get-context fix flag; when true, getContext keeps returning the wrapper once
   * the fragment has no host context.
   */
  public boolean contextReady;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  /**
   * Lazily creates the component manager with double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    Context superContext = super.getContext();
    // With no host context and the flag false, for example before the first attach, null is
    // returned.
    if (superContext == null && !contextReady) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Runs at most once per fragment object because of the null check above.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injectionDone) {
      // Setting the flag first means the duplicate call from the second onAttach overload returns
      // without injecting.
      injectionDone = true;
      ((OTPVerifyFragmentComponent) generatedComponent()).injectOTPVerifyFragment((OTPVerifyFragment) UnsafeCasts.unsafeCast(this));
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the context from FragmentComponentManager.createContextWrapper, not the original inflater's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // A null wrapper means first attach; otherwise the wrapper's activity must be this activity,
    // or IllegalStateException is thrown.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
