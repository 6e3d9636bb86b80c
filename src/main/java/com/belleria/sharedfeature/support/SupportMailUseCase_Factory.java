/*
 * Constructs SupportMailUseCase from an Android Context, an application state use case, a customer
 * data use case and a credit line info repository. Each dependency sits behind its own Provider.
 * get() resolves all four in that order and passes them to newInstance(), which builds the use
 * case. create() and newInstance() let callers choose between the provider form and direct
 * construction.
 */
package com.belleria.sharedfeature.support;

import android.content.Context;

import com.belleria.repository.applicationstate.ApplicationStateUseCase;
import com.belleria.repository.creditline.CreditLineInfoRepository;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;

import javax.inject.Provider;

public final class SupportMailUseCase_Factory implements Provider<SupportMailUseCase> {
  /**
   * Whichever Context the binding supplies is passed through unchanged to the use case
   * constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateUseCase> applicationStateUseCaseProvider;

  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  private final Provider<CreditLineInfoRepository> creditLineInfoRepositoryProvider;

  public SupportMailUseCase_Factory(Provider<Context> contextProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<CreditLineInfoRepository> creditLineInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateUseCaseProvider = applicationStateUseCaseProvider;
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
    this.creditLineInfoRepositoryProvider = creditLineInfoRepositoryProvider;
  }

  @Override
  public SupportMailUseCase get() {
    // Nothing is cached here: every get() calls all four providers again and builds a new
    // SupportMailUseCase.
    return newInstance(contextProvider.get(), applicationStateUseCaseProvider.get(), customerDataUseCaseProvider.get(), creditLineInfoRepositoryProvider.get());
  }

  public static SupportMailUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationStateUseCase> applicationStateUseCaseProvider,
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<CreditLineInfoRepository> creditLineInfoRepositoryProvider) {
    return new SupportMailUseCase_Factory(contextProvider, applicationStateUseCaseProvider, customerDataUseCaseProvider, creditLineInfoRepositoryProvider);
  }

  /**
   * Used by get(), and callable on its own when the four dependencies are already at hand.
   */
  public static SupportMailUseCase newInstance(Context context,
      ApplicationStateUseCase applicationStateUseCase,
      CustomerDataUseCase customerDataUseCase,
      CreditLineInfoRepository creditLineInfoRepository) {
    return new SupportMailUseCase(context, applicationStateUseCase, customerDataUseCase, creditLineInfoRepository);
  }
}
