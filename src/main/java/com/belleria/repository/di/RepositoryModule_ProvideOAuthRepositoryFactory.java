/*
 * Supplies an OAuthRepository assembled from three dependencies: an OAuthDataSource, a
 * LogoutRestDataSource and a LocalDataSource. The three providers are captured at construction and
 * left untouched until get(), which resolves them and delegates to the static
 * provideOAuthRepository. That static method can also be called directly with ready-made
 * instances, bypassing the providers.
 */
package com.belleria.repository.di;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.logout.LogoutRestDataSource;
import com.belleria.remote.oauth.OAuthDataSource;
import com.belleria.repository.oauth.OAuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOAuthRepositoryFactory implements Provider<OAuthRepository> {
  private final Provider<OAuthDataSource> oAuthDataSourceProvider;

  private final Provider<LogoutRestDataSource> logoutRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public RepositoryModule_ProvideOAuthRepositoryFactory(
      Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LogoutRestDataSource> logoutRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.oAuthDataSourceProvider = oAuthDataSourceProvider;
    this.logoutRestDataSourceProvider = logoutRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public OAuthRepository get() {
    // Java evaluates arguments left to right, so the OAuth source is resolved before the logout
    // source and then the local source. Reordering these calls changes which provider runs first.
    return provideOAuthRepository(oAuthDataSourceProvider.get(), logoutRestDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideOAuthRepositoryFactory create(
      Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LogoutRestDataSource> logoutRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new RepositoryModule_ProvideOAuthRepositoryFactory(oAuthDataSourceProvider, logoutRestDataSourceProvider, localDataSourceProvider);
  }

  public static OAuthRepository provideOAuthRepository(OAuthDataSource oAuthDataSource,
      LogoutRestDataSource logoutRestDataSource, LocalDataSource localDataSource) {
    // Wraps RepositoryModule.INSTANCE's method so that a null return throws instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOAuthRepository(oAuthDataSource, logoutRestDataSource, localDataSource));
  }
}
