/*
 * Supplies AppDispatchers from RepositoryModule.INSTANCE.provideAppDispatcher, which takes no
 * inputs, so the factory holds no state and one shared instance serves every caller.
 */
package com.belleria.repository.di;

import com.belleria.repository.base.AppDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppDispatcherFactory implements Provider<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideAppDispatcher();
  }

  public static RepositoryModule_ProvideAppDispatcherFactory create() {
    return InstanceHolder.instance();
  }

  public static AppDispatchers provideAppDispatcher() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppDispatcher());
  }

  /**
   * The JVM initializes this nested holder class only on the first call to instance(), so the
   * single factory is created lazily and thread-safely without locking.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvideAppDispatcherFactory INSTANCE = new RepositoryModule_ProvideAppDispatcherFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvideAppDispatcherFactory instance() {
      return INSTANCE;
    }
  }
}
