/*
 * Builds a LoanApplyRestService from the Retrofit supplied by retrofitProvider through
 * RemoteModule.INSTANCE.provideLoanApplyRestService. The factory holds only that provider, so each
 * get() asks it for a Retrofit and builds the service again.
 */
package com.belleria.remote.di;

import com.belleria.remote.loanapply.LoanApplyRestService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideLoanApplyRestServiceFactory implements Provider<LoanApplyRestService> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideLoanApplyRestServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanApplyRestService get() {
    return provideLoanApplyRestService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideLoanApplyRestServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideLoanApplyRestServiceFactory(retrofitProvider);
  }

  public static LoanApplyRestService provideLoanApplyRestService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideLoanApplyRestService(retrofit));
  }
}
