/*
 * A base class that gives the profile page fragment Hilt field injection. On attach it wraps the
 * host context in a component-aware ContextWrapper and then injects once, through the
 * ProfilePageFragment_GeneratedInjector entry point of a lazily created FragmentComponentManager.
 * getContext returns the wrapper and onGetLayoutInflater clones the inflater with one, so inflated
 * views and lookups go through the fragment's component. ViewModels default to a factory that also
 * uses Hilt.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zalridex.belleria.app.view.fragment.MTProfileDefaultPageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ProfilePageFragment extends MTProfileDefaultPageFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager created under the lock in componentManagerImpl is seen fully built
   * by every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Taken from FragmentGetContextFix when the wrapper is first built. When it is true, getContext
   * still returns the wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_ProfilePageFragment() {
  }

  @Nullable
  @Override
  public Context getContext() {
    // While the flag is false, a fragment with no host context returns null, just as an unwrapped
    // fragment would.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that can reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerImpl();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    // Created on the first call only; a later attach reuses the same wrapper.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity, because the kept wrapper would still point at
    // the first one.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach "
        + "called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // This overload and the Activity one both call inject, and the injected flag makes any call
    // after the first do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerImpl().generatedComponent();
  }

  public void inject() {
    // Marked before the injector call, so each instance is injected once however often it is
    // attached.
    if (!injected) {
      injected = true;
      ((ProfilePageFragment_GeneratedInjector) generatedComponent()).injectProfilePageFragment(UnsafeCasts.<ProfilePageFragment>unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManagerImpl() {
    // The null check runs without the lock; the lock is taken only while the manager is missing,
    // and the inner check keeps creation to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
  }
  return componentManager;
}

@NonNull
@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in so Hilt's factory can combine it with Hilt's own
    // ViewModel creation.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}
}
