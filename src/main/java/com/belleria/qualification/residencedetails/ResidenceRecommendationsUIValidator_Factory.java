/*
 * Builds ResidenceRecommendationsUIValidator objects on demand from four providers: the context,
 * the FragmentPreAipResidenceDetailsBinding, an Address and an AddressValidator2. Every get()
 * resolves each provider once, then newInstance forwards the values to the constructor in that
 * order. create() merely stores the providers in a new factory.
 */
package com.belleria.qualification.residencedetails;

import android.content.Context;

import com.belleria.models.customerprofile.Address;
import com.belleria.qualification.databinding.FragmentPreAipResidenceDetailsBinding;
import com.belleria.validator.customerprofile.AddressValidator2;

import javax.inject.Provider;

public final class ResidenceRecommendationsUIValidator_Factory implements Provider<ResidenceRecommendationsUIValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<FragmentPreAipResidenceDetailsBinding> viewDataBindingProvider;

  private final Provider<Address> addressModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  /**
   * Only references to the providers are kept here; lookup waits until get().
   */
  public ResidenceRecommendationsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<FragmentPreAipResidenceDetailsBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.addressModelProvider = addressModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public ResidenceRecommendationsUIValidator get() {
    // Yields a new validator on each call, with whatever binding and address the providers return
    // at that moment, so callers should not expect one shared instance.
    return newInstance(contextProvider.get(), viewDataBindingProvider.get(), addressModelProvider.get(), dataValidatorProvider.get());
  }

  public static ResidenceRecommendationsUIValidator_Factory create(
      Provider<Context> contextProvider,
      Provider<FragmentPreAipResidenceDetailsBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider, Provider<AddressValidator2> dataValidatorProvider) {
    return new ResidenceRecommendationsUIValidator_Factory(contextProvider, viewDataBindingProvider, addressModelProvider, dataValidatorProvider);
  }

  /**
   * Static path for callers that already have all four values; its parameter order must match the
   * constructor's.
   */
  public static ResidenceRecommendationsUIValidator newInstance(Context context,
      FragmentPreAipResidenceDetailsBinding viewDataBinding, Address address,
      AddressValidator2 dataValidator) {
    return new ResidenceRecommendationsUIValidator(context, viewDataBinding, address, dataValidator);
  }
}
