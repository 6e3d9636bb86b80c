/*
 * Builds PincodeMapping objects from providers of a Context, a coroutine scope, an integer
 * resource value and an AppDispatchers instance. get resolves them in that order and calls
 * newInstance, so each call constructs a new PincodeMapping.
 */
package com.belleria.repository.mapping;

import android.content.Context;

import com.belleria.repository.base.AppDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PincodeMapping_Factory implements Provider<PincodeMapping> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * The integer sits third, after the scope, so positions in get and newInstance differ from
   * DesignationListParsing_Factory and must follow the PincodeMapping constructor.
   */
  private final Provider<Integer> csvResProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public PincodeMapping_Factory(Provider<Context> contextProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<Integer> csvResProvider, Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.csvResProvider = csvResProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public PincodeMapping get() {
    // csvRes is unboxed for newInstance's int parameter; a null from its provider throws
    // NullPointerException after the context and scope providers have run.
    return newInstance(contextProvider.get(), externalScopeProvider.get(), csvResProvider.get(), appDispatchersProvider.get());
  }

  public static PincodeMapping_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<Integer> csvResProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new PincodeMapping_Factory(contextProvider, externalScopeProvider, csvResProvider, appDispatchersProvider);
  }

  public static PincodeMapping newInstance(Context context, CoroutineScope externalScope, int csvRes,
      AppDispatchers appDispatchers) {
    return new PincodeMapping(context, externalScope, csvRes, appDispatchers);
  }
}
