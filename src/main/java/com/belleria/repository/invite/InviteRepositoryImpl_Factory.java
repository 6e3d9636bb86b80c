/*
 * Builds InviteRepositoryImpl objects from three providers: a REST data source, a local data
 * source and a coroutine scope. The providers are stored at construction and queried only inside
 * get, which passes their results to newInstance and so to the repository constructor, giving a
 * new repository on every get call.
 */
package com.belleria.repository.invite;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.invite.InviteRestDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InviteRepositoryImpl_Factory implements Provider<InviteRepositoryImpl> {
  private final Provider<InviteRestDataSource> inviteRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public InviteRepositoryImpl_Factory(Provider<InviteRestDataSource> inviteRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.inviteRestDataSourceProvider = inviteRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public InviteRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the REST provider is queried first and the
    // scope provider last; if one of them throws, the later ones are not called and no repository
    // is built.
    return newInstance(inviteRestDataSourceProvider.get(), localDataSourceProvider.get(), externalScopeProvider.get());
  }

  public static InviteRepositoryImpl_Factory create(Provider<InviteRestDataSource> inviteRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new InviteRepositoryImpl_Factory(inviteRestDataSourceProvider, localDataSourceProvider, externalScopeProvider);
  }

  public static InviteRepositoryImpl newInstance(InviteRestDataSource inviteRestDataSource,
      LocalDataSource localDataSource, CoroutineScope externalScope) {
    return new InviteRepositoryImpl(inviteRestDataSource, localDataSource, externalScope);
  }
}
