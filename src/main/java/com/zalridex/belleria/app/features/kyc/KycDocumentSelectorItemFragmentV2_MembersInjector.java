/*
 * Dagger members injector that fills the fragment's eSignInfoUseCase field from a Provider.
 * injectMembers asks the provider for an instance on every call and assigns it directly, so the
 * field must stay non-private. The static injectESignInfoUseCase lets callers set the same field
 * with an instance they already hold.
 */
package com.zalridex.belleria.app.features.kyc;

import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycDocumentSelectorItemFragmentV2_MembersInjector implements MembersInjector<KycDocumentSelectorItemFragmentV2> {
  private final Provider<ESignInfoUseCase> eSignInfoUseCaseProvider;

  public KycDocumentSelectorItemFragmentV2_MembersInjector(
      Provider<ESignInfoUseCase> eSignInfoUseCaseProvider) {
    this.eSignInfoUseCaseProvider = eSignInfoUseCaseProvider;
  }

  public static MembersInjector<KycDocumentSelectorItemFragmentV2> create(
      Provider<ESignInfoUseCase> eSignInfoUseCaseProvider) {
    return new KycDocumentSelectorItemFragmentV2_MembersInjector(eSignInfoUseCaseProvider);
  }

  public static void injectESignInfoUseCase(KycDocumentSelectorItemFragmentV2 instance,
      ESignInfoUseCase eSignInfoUseCase) {
    instance.eSignInfoUseCase = eSignInfoUseCase;
  }

  @Override
  public void injectMembers(KycDocumentSelectorItemFragmentV2 instance) {
    injectESignInfoUseCase(instance, eSignInfoUseCaseProvider.get());
  }
}
