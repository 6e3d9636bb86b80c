/*
 * Declares one method that injects dependencies into a given
 * CreditCardOfferDetailsBottomSheetFragment.
 */
package com.zalridex.belleria.app.features.creditcardoffers;

public interface CreditCardOfferDetailsBottomSheetFragment_GeneratedInjector {
  void injectCreditCardOfferDetailsBottomSheetFragment(
      CreditCardOfferDetailsBottomSheetFragment creditCardOfferDetailsBottomSheetFragment);
}
