/*
 * Builds DesignationListParsing objects from a Context, an integer resource value and a coroutine
 * scope, each taken from its own provider. Every get resolves all three in that order and
 * constructs a new object via newInstance.
 */
package com.belleria.repository.mapping;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DesignationListParsing_Factory implements Provider<DesignationListParsing> {
  private final Provider<Context> contextProvider;

  /**
   * Provider cannot hold a primitive, so the value is boxed here and unboxed into newInstance's
   * int parameter.
   */
  private final Provider<Integer> designationListResProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public DesignationListParsing_Factory(Provider<Context> contextProvider,
      Provider<Integer> designationListResProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.contextProvider = contextProvider;
    this.designationListResProvider = designationListResProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public DesignationListParsing get() {
    // A null from the integer provider makes that unboxing throw NullPointerException, after the
    // context provider has been called and before the scope provider is.
    return newInstance(contextProvider.get(), designationListResProvider.get(), externalScopeProvider.get());
  }

  public static DesignationListParsing_Factory create(Provider<Context> contextProvider,
      Provider<Integer> designationListResProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new DesignationListParsing_Factory(contextProvider, designationListResProvider, externalScopeProvider);
  }

  public static DesignationListParsing newInstance(Context context, int designationListRes,
      CoroutineScope externalScope) {
    return new DesignationListParsing(context, designationListRes, externalScope);
  }
}
