/*
 * Creates EligibilityFormStateListener objects from an Android Context and the eligibility
 * layout's view binding. Each get() resolves both providers and passes them to newInstance, which
 * invokes the constructor. Nothing is cached, so whether listeners share a context or binding
 * depends only on how those providers are bound.
 */
package com.belleria.qualification.eligibility;

import android.content.Context;

import com.belleria.qualification.databinding.LayoutEligibilityFragmentBinding;

import javax.inject.Provider;

public final class EligibilityFormStateListener_Factory implements Provider<EligibilityFormStateListener> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutEligibilityFragmentBinding> bindingProvider;

  public EligibilityFormStateListener_Factory(Provider<Context> contextProvider,
      Provider<LayoutEligibilityFragmentBinding> bindingProvider) {
    this.contextProvider = contextProvider;
    this.bindingProvider = bindingProvider;
  }

  public static EligibilityFormStateListener_Factory create(Provider<Context> contextProvider,
      Provider<LayoutEligibilityFragmentBinding> bindingProvider) {
    return new EligibilityFormStateListener_Factory(contextProvider, bindingProvider);
  }

  /**
   * Lets code that already holds a Context and a binding build a listener without going through
   * providers.
   */
  public static EligibilityFormStateListener newInstance(Context context,
      LayoutEligibilityFragmentBinding binding) {
    return new EligibilityFormStateListener(context, binding);
  }

  @Override
  public EligibilityFormStateListener get() {
    return newInstance(contextProvider.get(), bindingProvider.get());
  }
}
