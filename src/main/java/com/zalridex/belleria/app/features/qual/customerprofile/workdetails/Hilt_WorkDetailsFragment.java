/*
 * Base class for WorkDetailsFragment that wires it into Hilt's fragment component. On attach, it
 * wraps the host context in a component-aware ContextWrapper once, then calls inject() once.
 * inject() uses the lazily created FragmentComponentManager to inject the subclass's fields.
 * getContext and onGetLayoutInflater return that wrapper, so later lookups and inflated views see
 * the component context. getDefaultViewModelProviderFactory routes view model creation through
 * Hilt's factory.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach or getContext call made with a host context. After that it
   * is never replaced, so a second attach reuses the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context in the same step that creates the wrapper, so it stays false until
   * then.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so that the unsynchronized first check in lazyComponentManager sees a fully built
   * manager published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so field injection runs at most once per instance, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;

  public Hilt_WorkDetailsFragment() {
  }

  public Hilt_WorkDetailsFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    // Delegates to the lazy getter so the manager exists before anyone uses it.
    return lazyComponentManager();
  }

  /**
   * Creates the {@link FragmentComponentManager} instance used by this class.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager on first use if needed; inject() relies on this returning an
    // object that implements WorkDetailsFragment_GeneratedInjector.
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, the host context is null, and with the fix enabled this returns null. If the
    // fix was disabled on first init, it falls through and returns the wrapper kept from the
    // earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    // Normally a no-op once attached; it creates the wrapper if getContext is called after the
    // host context exists but before onAttach has run here.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed in as the delegate, so it is still available to
    // view models that Hilt does not handle.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Both values are computed from super.getContext(), so this must run only once the fragment
      // has a host context; onAttach calls it after super.onAttach for that reason.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a nested call to inject() during injection
      // returns immediately instead of injecting twice.
      injected = true;
      ((WorkDetailsFragment_GeneratedInjector) this.generatedComponent()).injectWorkDetailsFragment((WorkDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper already exists, its activity must be the one now attaching; a fragment
    // reattached to a different activity fails here instead of keeping a stale component.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context overload skips the activity check and goes straight to wrapper setup and
    // injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-aware wrapper means views inflated for this fragment
    // get the component context instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the {@link FragmentComponentManager} for this class, creating it on first use.
   */
  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the unlocked check avoids taking the lock once the manager exists,
    // and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
