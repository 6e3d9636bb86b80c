/*
 * Supplies a BankInfoItemEditFragment with its ESignInfoUseCase under Dagger's MembersInjector
 * contract. The provider is fixed at construction. Each injectMembers call asks the provider for a
 * fresh value and passes it to the static injectESignInfoUseCase. That method writes the
 * fragment's field directly, so the field must stay visible to this package.
 */
package com.zalridex.belleria.app.features.beneficiary;

import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankInfoItemEditFragment_MembersInjector implements MembersInjector<BankInfoItemEditFragment> {
  private final Provider<ESignInfoUseCase> eSignInfoUseCaseProvider;

  public BankInfoItemEditFragment_MembersInjector(
      Provider<ESignInfoUseCase> eSignInfoUseCaseProvider) {
    this.eSignInfoUseCaseProvider = eSignInfoUseCaseProvider;
  }

  public static MembersInjector<BankInfoItemEditFragment> create(
      Provider<ESignInfoUseCase> eSignInfoUseCaseProvider) {
    return new BankInfoItemEditFragment_MembersInjector(eSignInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(BankInfoItemEditFragment instance) {
    // A value is fetched from the provider on every call, so a scoped or unscoped binding decides
    // whether repeated injections share one instance.
    injectESignInfoUseCase(instance, eSignInfoUseCaseProvider.get());
  }

  public static void injectESignInfoUseCase(BankInfoItemEditFragment instance,
      ESignInfoUseCase eSignInfoUseCase) {
    instance.eSignInfoUseCase = eSignInfoUseCase;
  }
}
