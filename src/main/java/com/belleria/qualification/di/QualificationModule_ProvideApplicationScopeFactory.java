/*
 * Supplies a CoroutineScope by fetching AppDispatchers from its provider and passing them to the
 * module's single INSTANCE. Nothing is cached, so each get() fetches dispatchers and asks the
 * module again. The static provideApplicationScope lets callers skip the provider entirely.
 */
package com.belleria.qualification.di;

import com.belleria.repository.base.AppDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class QualificationModule_ProvideApplicationScopeFactory implements Provider<CoroutineScope> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public QualificationModule_ProvideApplicationScopeFactory(
      Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(appDispatchersProvider.get());
  }

  public static QualificationModule_ProvideApplicationScopeFactory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new QualificationModule_ProvideApplicationScopeFactory(appDispatchersProvider);
  }

  public static CoroutineScope provideApplicationScope(AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null scope.
    return Preconditions.checkNotNullFromProvides(QualificationModule.INSTANCE.provideApplicationScope(appDispatchers));
  }
}
