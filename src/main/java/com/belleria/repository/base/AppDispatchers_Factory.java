/*
 * Builds AppDispatchers from two CoroutineDispatcher providers, one for main and one for io. get
 * resolves both and passes them to newInstance, creating a new AppDispatchers on each call.
 */
package com.belleria.repository.base;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppDispatchers_Factory implements Provider<AppDispatchers> {
  private final Provider<CoroutineDispatcher> mainProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  public AppDispatchers_Factory(Provider<CoroutineDispatcher> mainProvider, Provider<CoroutineDispatcher> ioProvider) {
    this.mainProvider = mainProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public AppDispatchers get() {
    // Both providers share one type, so only argument position keeps main and io apart; swapping
    // them here would still compile but mix up the dispatchers.
    return newInstance(mainProvider.get(), ioProvider.get());
  }

  public static AppDispatchers_Factory create(Provider<CoroutineDispatcher> mainProvider, Provider<CoroutineDispatcher> ioProvider) {
    return new AppDispatchers_Factory(mainProvider, ioProvider);
  }

  public static AppDispatchers newInstance(CoroutineDispatcher main, CoroutineDispatcher io) {
    return new AppDispatchers(main, io);
  }
}
