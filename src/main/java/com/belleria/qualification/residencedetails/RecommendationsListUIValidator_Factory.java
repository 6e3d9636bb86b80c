/*
 * Creates RecommendationsListUIValidator instances from providers for the context, the
 * recommendations-list bottom-sheet binding, an Address and the address validator. get() pulls one
 * value from each provider per call and passes them to newInstance, which invokes the
 * four-argument constructor. create() just wraps the providers in a factory.
 */
package com.belleria.qualification.residencedetails;

import android.content.Context;

import com.belleria.models.customerprofile.Address;
import com.belleria.qualification.databinding.FragmentRecommendationsListBottomSheetBinding;
import com.belleria.validator.customerprofile.AddressValidator2;

import javax.inject.Provider;

public final class RecommendationsListUIValidator_Factory implements Provider<RecommendationsListUIValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<FragmentRecommendationsListBottomSheetBinding> viewDataBindingProvider;

  private final Provider<Address> addressModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  /**
   * Holds the providers unresolved; nothing is looked up until get().
   */
  public RecommendationsListUIValidator_Factory(Provider<Context> contextProvider,
      Provider<FragmentRecommendationsListBottomSheetBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.addressModelProvider = addressModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public RecommendationsListUIValidator get() {
    // The argument order here (context, binding, address, validator) must match newInstance. The
    // Address is fetched on every call, so each validator sees the provider's current address.
    return newInstance(contextProvider.get(), viewDataBindingProvider.get(), addressModelProvider.get(), dataValidatorProvider.get());
  }

  public static RecommendationsListUIValidator_Factory create(
      Provider<Context> contextProvider,
      Provider<FragmentRecommendationsListBottomSheetBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    return new RecommendationsListUIValidator_Factory(contextProvider, viewDataBindingProvider, addressModelProvider, dataValidatorProvider);
  }

  /**
   * Usable directly when all four values are already at hand.
   */
  public static RecommendationsListUIValidator newInstance(Context context,
      FragmentRecommendationsListBottomSheetBinding viewDataBinding, Address address,
      AddressValidator2 dataValidator) {
    return new RecommendationsListUIValidator(context, viewDataBinding, address, dataValidator);
  }
}
