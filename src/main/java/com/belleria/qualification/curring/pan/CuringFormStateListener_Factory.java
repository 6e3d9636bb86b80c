/*
 * Builds CuringFormStateListener objects from a Context and a FragmentDataCurringBinding. The
 * factory holds one Provider for each. get() reads both and passes them to newInstance, which
 * calls the constructor, so each get() returns a new listener.
 */
package com.belleria.qualification.curring.pan;

import android.content.Context;

import com.belleria.qualification.databinding.FragmentDataCurringBinding;

import javax.inject.Provider;

public final class CuringFormStateListener_Factory implements Provider<CuringFormStateListener> {
  private final Provider<Context> contextProvider;

  private final Provider<FragmentDataCurringBinding> bindingProvider;

  public CuringFormStateListener_Factory(Provider<Context> contextProvider,
      Provider<FragmentDataCurringBinding> bindingProvider) {
    this.contextProvider = contextProvider;
    this.bindingProvider = bindingProvider;
  }

  @Override
  public CuringFormStateListener get() {
    // The context is read before the binding, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), bindingProvider.get());
  }

  public static CuringFormStateListener_Factory create(Provider<Context> contextProvider,
      Provider<FragmentDataCurringBinding> bindingProvider) {
    return new CuringFormStateListener_Factory(contextProvider, bindingProvider);
  }

  public static CuringFormStateListener newInstance(Context context,
      FragmentDataCurringBinding binding) {
    return new CuringFormStateListener(context, binding);
  }
}
