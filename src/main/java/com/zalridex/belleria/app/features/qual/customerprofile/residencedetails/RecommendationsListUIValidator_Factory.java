/*
 * Builds RecommendationsListUIValidator objects from an Android Context, the binding for the
 * address recommendations list bottom sheet, an Address model and an AddressValidator2. The four
 * providers are stored unchanged. Each get() reads all four, in constructor order, and passes the
 * values to newInstance, which calls the validator's constructor with the same arguments. It has
 * the same shape as ResidenceRecommendationsUIValidator_Factory; only the binding type differs.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails;

import android.content.Context;

import com.belleria.models.customerprofile.Address;
import com.belleria.validator.customerprofile.AddressValidator2;
import com.zalridex.belleria.app.databinding.FragmentAddressRecommendationsListBottomSheetBinding;

import javax.inject.Provider;

public final class RecommendationsListUIValidator_Factory implements Provider<RecommendationsListUIValidator> {
  private final Provider<Context> contextProvider;

  /**
   * The binding provider must return the bottom sheet's binding type, not
   * FragmentPersonalDetailsBinding. Java generics keep the two factories' providers apart, so one
   * cannot be passed to the other.
   */
  private final Provider<FragmentAddressRecommendationsListBottomSheetBinding> viewDataBindingProvider;

  /**
   * The Address comes from a provider on each get(). Whether the validator sees a shared model or
   * a new one depends on how that provider is bound; this class does not copy it.
   */
  private final Provider<Address> addressModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  public RecommendationsListUIValidator_Factory(Provider<Context> contextProvider,
      Provider<FragmentAddressRecommendationsListBottomSheetBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.addressModelProvider = addressModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public RecommendationsListUIValidator get() {
    // All four providers are called on every get(), even when the same validator is requested
    // twice; nothing here memoizes the result.
    return newInstance(contextProvider.get(), viewDataBindingProvider.get(), addressModelProvider.get(), dataValidatorProvider.get());
  }

  public static RecommendationsListUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<FragmentAddressRecommendationsListBottomSheetBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    return new RecommendationsListUIValidator_Factory(contextProvider, viewDataBindingProvider, addressModelProvider, dataValidatorProvider);
  }

  public static RecommendationsListUIValidator newInstance(Context context,
      FragmentAddressRecommendationsListBottomSheetBinding viewDataBinding,
      Address addressModel, AddressValidator2 dataValidator) {
    // Arguments go through in declared order: context, binding, address model, validator.
    return new RecommendationsListUIValidator(context, viewDataBinding, addressModel, dataValidator);
  }
}
