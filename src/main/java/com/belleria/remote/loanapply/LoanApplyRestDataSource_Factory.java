/*
 * Supplies LoanApplyRestDataSource objects for injection: get pulls a LoanApplyRestService from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.belleria.remote.loanapply;

import javax.inject.Provider;

public final class LoanApplyRestDataSource_Factory implements Provider<LoanApplyRestDataSource> {
  private final Provider<LoanApplyRestService> loanApplyRestServiceProvider;

  public LoanApplyRestDataSource_Factory(
      Provider<LoanApplyRestService> loanApplyRestServiceProvider) {
    this.loanApplyRestServiceProvider = loanApplyRestServiceProvider;
  }

  @Override
  public LoanApplyRestDataSource get() {
    // The service is fetched on every call and a new data source is returned each time, so any
    // reuse must come from how the provider is scoped.
    return newInstance(loanApplyRestServiceProvider.get());
  }

  public static LoanApplyRestDataSource_Factory create(
      Provider<LoanApplyRestService> loanApplyRestServiceProvider) {
    return new LoanApplyRestDataSource_Factory(loanApplyRestServiceProvider);
  }

  public static LoanApplyRestDataSource newInstance(LoanApplyRestService loanApplyRestService) {
    return new LoanApplyRestDataSource(loanApplyRestService);
  }
}
