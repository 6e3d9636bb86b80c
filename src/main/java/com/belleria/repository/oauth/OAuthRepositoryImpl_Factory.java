/*
 * Builds OAuthRepositoryImpl objects from providers of an OAuthDataSource, a LogoutRestDataSource
 * and a LocalDataSource. The providers are stored unresolved. get asks each one in that order and
 * passes the three results to newInstance, which runs the repository constructor, so every get
 * yields a new repository.
 */
package com.belleria.repository.oauth;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.remote.logout.LogoutRestDataSource;
import com.belleria.remote.oauth.OAuthDataSource;

import javax.inject.Provider;

public final class OAuthRepositoryImpl_Factory implements Provider<OAuthRepositoryImpl> {
  private final Provider<OAuthDataSource> oAuthDataSourceProvider;

  /**
   * Queried on every get alongside the other two; if any provider throws, get throws and no
   * repository is created.
   */
  private final Provider<LogoutRestDataSource> logoutRestDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public OAuthRepositoryImpl_Factory(Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LogoutRestDataSource> logoutRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.oAuthDataSourceProvider = oAuthDataSourceProvider;
    this.logoutRestDataSourceProvider = logoutRestDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public OAuthRepositoryImpl get() {
    return newInstance(oAuthDataSourceProvider.get(), logoutRestDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static OAuthRepositoryImpl_Factory create(Provider<OAuthDataSource> oAuthDataSourceProvider,
      Provider<LogoutRestDataSource> logoutRestDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new OAuthRepositoryImpl_Factory(oAuthDataSourceProvider, logoutRestDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it calls the constructor
   * directly with the same argument order as get.
   */
  public static OAuthRepositoryImpl newInstance(OAuthDataSource oAuthDataSource,
      LogoutRestDataSource logoutRestDataSource, LocalDataSource localDataSource) {
    return new OAuthRepositoryImpl(oAuthDataSource, logoutRestDataSource, localDataSource);
  }
}
