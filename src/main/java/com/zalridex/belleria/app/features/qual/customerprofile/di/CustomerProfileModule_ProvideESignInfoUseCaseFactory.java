/*
 * Supplies ESignInfoUseCase through CustomerProfileModule.provideESignInfoUseCase, which takes
 * three inputs: an Android Context, the customer profile repository and a coroutine scope. Each
 * get() reads all three providers in the order context, repository, scope. It then hands the
 * values to the module singleton and rejects a null result.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.di;

import android.content.Context;

import com.belleria.repository.customerprofile.CustomerProfileRepository;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CustomerProfileModule_ProvideESignInfoUseCaseFactory implements Provider<ESignInfoUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * The scope is passed to the module as is; this factory never starts or cancels it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public CustomerProfileModule_ProvideESignInfoUseCaseFactory(Provider<Context> contextProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ESignInfoUseCase get() {
    return provideESignInfoUseCase(contextProvider.get(), customerProfileRepositoryProvider.get(), scopeProvider.get());
  }

  /**
   * Takes the same three providers as the constructor and stores them without calling them.
   */
  public static CustomerProfileModule_ProvideESignInfoUseCaseFactory create(
      Provider<Context> contextProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CustomerProfileModule_ProvideESignInfoUseCaseFactory(contextProvider, customerProfileRepositoryProvider, scopeProvider);
  }

  public static ESignInfoUseCase provideESignInfoUseCase(Context context,
      CustomerProfileRepository customerProfileRepository, CoroutineScope scope) {
    // Throws a NullPointerException when the module method returns null, rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(CustomerProfileModule.INSTANCE.provideESignInfoUseCase(context, customerProfileRepository, scope));
  }
}
