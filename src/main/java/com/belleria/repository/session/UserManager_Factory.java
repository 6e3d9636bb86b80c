/*
 * Builds UserManager objects from a Context, the local data source, an OAuth repository and a
 * loan-apply repository. The four providers are stored at construction and asked once each per
 * get() call, in that order. Their results are passed to newInstance. No instance is kept, so
 * repeated get() calls return distinct managers.
 */
package com.belleria.repository.session;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.loanapply.LoanApplyRepository;
import com.belleria.repository.oauth.OAuthRepository;

import javax.inject.Provider;

public final class UserManager_Factory implements Provider<UserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Repositories from other packages are also taken as providers, so they are not requested until
   * a UserManager is actually asked for.
   */
  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<LoanApplyRepository> loanApplyRepositoryProvider;

  public UserManager_Factory(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<LoanApplyRepository> loanApplyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    this.loanApplyRepositoryProvider = loanApplyRepositoryProvider;
  }

  @Override
  public UserManager get() {
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), oAuthRepositoryProvider.get(), loanApplyRepositoryProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<LoanApplyRepository> loanApplyRepositoryProvider) {
    return new UserManager_Factory(contextProvider, localDataSourceProvider, oAuthRepositoryProvider, loanApplyRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies.
   */
  public static UserManager newInstance(Context context, LocalDataSource localDataSource,
      OAuthRepository oAuthRepository, LoanApplyRepository loanApplyRepository) {
    return new UserManager(context, localDataSource, oAuthRepository, loanApplyRepository);
  }
}
