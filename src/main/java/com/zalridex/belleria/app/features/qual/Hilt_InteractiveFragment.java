/*
 * Connects InteractiveFragment to Hilt. It lazily creates one FragmentComponentManager per
 * fragment and wraps the host context so getContext() and layout inflation resolve dependencies
 * from the fragment's component. Both onAttach overloads build that wrapper before injecting, and
 * injection happens once. The default ViewModel factory is wrapped so ViewModels can also come
 * from Hilt.
 */
package com.zalridex.belleria.app.features.qual;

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

abstract class Hilt_InteractiveFragment extends BaseInteractiveFragment implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in fragmentComponentManager publishes a fully built
   * manager to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built on first attach or first attached getContext() call and reused afterwards.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_InteractiveFragment() {
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Creates a new component manager representing this {@link Fragment}.
   *
   * <p>Override to return a different component manager type, if needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // If two threads see null at once, only the first to take the lock creates the manager, and
    // the second finds it set at the inner check.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once together with the wrapper; getContext() uses it to decide what to return while
      // the fragment is detached.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Not attached yet: return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Once attached, the wrapped context is returned in place of the raw host context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so ViewModels can be built by Hilt, with the inherited factory
    // still passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // super.onAttach(context) can itself reach the Activity overload below, and the injected flag
    // in inject() keeps the fragment from being injected twice.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails when the fragment is attached to a different activity than the one its stored wrapper
    // came from, as happens when a fragment outlives its activity. On the first attach the wrapper
    // is still null, so the check passes.
    Preconditions.checkState(
          wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
              + " retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((InteractiveFragment_GeneratedInjector) generatedComponent()).injectInteractiveFragment(((InteractiveFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
