/*
 * Builds ResidenceRecommendationsUIValidator objects from a Context, a
 * FragmentPersonalDetailsBinding, an Address and an AddressValidator2. Like
 * RecommendationsListUIValidator_Factory, it stores the four providers and reads all of them on
 * each get(). It differs only in taking the personal details fragment binding, so this validator
 * works against that screen's views rather than a bottom sheet's.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails;

import android.content.Context;

import com.belleria.models.customerprofile.Address;
import com.belleria.validator.customerprofile.AddressValidator2;
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding;

import javax.inject.Provider;

public final class ResidenceRecommendationsUIValidator_Factory implements Provider<ResidenceRecommendationsUIValidator> {
  private final Provider<Context> contextProvider;

  /**
   * This is the same binding type that ResidenceDetailsUIValidator_Factory takes, so both
   * validators can be supplied from one screen's binding.
   */
  private final Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider;

  private final Provider<Address> addressModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  public ResidenceRecommendationsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.addressModelProvider = addressModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public ResidenceRecommendationsUIValidator get() {
    // Providers are read in the order context, binding, address, validator; nothing is cached
    // between calls.
    return newInstance(contextProvider.get(), viewDataBindingProvider.get(), addressModelProvider.get(), dataValidatorProvider.get());
  }

  public static ResidenceRecommendationsUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    return new ResidenceRecommendationsUIValidator_Factory(contextProvider, viewDataBindingProvider, addressModelProvider, dataValidatorProvider);
  }

  public static ResidenceRecommendationsUIValidator newInstance(Context context,
      FragmentPersonalDetailsBinding viewDataBinding,
      Address addressModel, AddressValidator2 dataValidator) {
    // Construction happens only here; get() and any direct caller both go through this method.
    return new ResidenceRecommendationsUIValidator(context, viewDataBinding, addressModel, dataValidator);
  }
}
