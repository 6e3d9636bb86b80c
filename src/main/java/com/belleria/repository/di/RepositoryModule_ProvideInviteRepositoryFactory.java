/*
 * Supplies an InviteRepository by passing an InviteRestDataSource, a LocalDataSource and a
 * CoroutineScope to RepositoryModule.INSTANCE.provideInviteRepository. Each is fetched from a
 * stored provider.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.invite.InviteRestDataSource;
import com.belleria.repository.invite.InviteRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideInviteRepositoryFactory implements Provider<InviteRepository> {
  private final Provider<InviteRestDataSource> inviteRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Provides the CoroutineScope handed to the module; the factory only forwards it and never
   * cancels it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public RepositoryModule_ProvideInviteRepositoryFactory(
      Provider<InviteRestDataSource> inviteRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider) {
    this.inviteRestDataSourceProvider = inviteRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Re-resolves the three providers on every call in argument order, so one InviteRepository is
   * shared only if the module or binding scope arranges it.
   */
  @Override
  public InviteRepository get() {
    return provideInviteRepository(inviteRestDataSourceProvider.get(), localDataSourceProvider.get(), scopeProvider.get());
  }

  public static RepositoryModule_ProvideInviteRepositoryFactory create(
      Provider<InviteRestDataSource> inviteRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> scopeProvider) {
    return new RepositoryModule_ProvideInviteRepositoryFactory(inviteRestDataSourceProvider, localDataSourceProvider, scopeProvider);
  }

  /**
   * Fails with a NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static InviteRepository provideInviteRepository(
      InviteRestDataSource inviteRestDataSource, LocalDataSource localDataSource,
      CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInviteRepository(inviteRestDataSource, localDataSource, scope));
  }
}
