/*
 * Dagger members injector that fills a fragment's picassoUseCase field. create wraps a provider;
 * injectMembers asks it for a PicassoUseCase on every call and assigns it through the static
 * injectPicassoUseCase, which can also be called directly with an instance already in hand.
 */
package com.zalridex.belleria.app.features.creditcardoffers;

import com.belleria.repository.picasso.PicassoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link dagger.MembersInjector} for {@link CreditCardOfferDetailsBottomSheetFragment}.
 */
public final class CreditCardOfferDetailsBottomSheetFragment_MembersInjector implements
    MembersInjector<CreditCardOfferDetailsBottomSheetFragment> {
  private final Provider<PicassoUseCase> picassoUseCaseProvider;

  public CreditCardOfferDetailsBottomSheetFragment_MembersInjector(
      Provider<PicassoUseCase> picassoUseCaseProvider) {
    this.picassoUseCaseProvider = picassoUseCaseProvider;
  }

  public static MembersInjector<CreditCardOfferDetailsBottomSheetFragment> create(
      Provider<PicassoUseCase> picassoUseCaseProvider) {
    return new CreditCardOfferDetailsBottomSheetFragment_MembersInjector(picassoUseCaseProvider);
  }

  @Override
  public void injectMembers(CreditCardOfferDetailsBottomSheetFragment instance) {
    // One provider lookup per injection; whether fragments share a PicassoUseCase depends on how
    // that binding is scoped.
    injectPicassoUseCase(instance, picassoUseCaseProvider.get());
  }

  public static void injectPicassoUseCase(
      CreditCardOfferDetailsBottomSheetFragment instance, PicassoUseCase picassoUseCase) {
    // Writes the field directly, so picassoUseCase must stay non-private and visible from this
    // package.
    instance.picassoUseCase = picassoUseCase;
  }
}
