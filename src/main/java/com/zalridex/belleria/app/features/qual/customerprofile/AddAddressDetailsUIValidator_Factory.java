/*
 * Builds AddAddressDetailsUIValidator instances for dependency injection by holding one
 * javax.inject Provider for each constructor argument. get() takes a value from each of the six
 * providers and passes them, in constructor order, to newInstance, which calls the constructor
 * directly. create() wraps a set of providers in a new factory. newInstance can be called on its
 * own when the arguments are already at hand. Between calls, the factory keeps nothing except its
 * final provider fields.
 */
package com.zalridex.belleria.app.features.qual.customerprofile;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.customerprofile.ResidenceDetailsUIModel;
import com.belleria.validator.customerprofile.AddressValidator2;
import com.zalridex.belleria.app.databinding.FragmentAddAddressOptionBottomSheetBinding;
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsFormState;

import javax.inject.Provider;

public final class AddAddressDetailsUIValidator_Factory implements Provider<AddAddressDetailsUIValidator> {
  /**
   * Each provider field is set once in the constructor and read only in get(), so a given factory
   * always draws from the same six sources.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResidenceDetailsFormState> formFieldStateProvider;

  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentAddAddressOptionBottomSheetBinding> viewDataBindingProvider;

  private final Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  public AddAddressDetailsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<ResidenceDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentAddAddressOptionBottomSheetBinding> viewDataBindingProvider,
      Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider,
      Provider<AddressValidator2> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.formFieldStateProvider = formFieldStateProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.residenceDetailsUiModelProvider = residenceDetailsUiModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public AddAddressDetailsUIValidator get() {
    // Every call asks each provider again. Whether validators share the context, form state,
    // binding or validator depends on how those providers are scoped. The argument order must
    // match newInstance.
    return newInstance(contextProvider.get(), formFieldStateProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), residenceDetailsUiModelProvider.get(), dataValidatorProvider.get());
  }

  public static AddAddressDetailsUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<ResidenceDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentAddAddressOptionBottomSheetBinding> viewDataBindingProvider,
      Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider,
      Provider<AddressValidator2> dataValidatorProvider) {
    return new AddAddressDetailsUIValidator_Factory(contextProvider, formFieldStateProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, residenceDetailsUiModelProvider, dataValidatorProvider);
  }

  /**
   * Passes its arguments straight to the constructor without any null checks.
   */
  public static AddAddressDetailsUIValidator newInstance(Context context,
      ResidenceDetailsFormState formFieldState, LifecycleOwner viewLifeCycleOwner,
      FragmentAddAddressOptionBottomSheetBinding viewDataBinding,
      ResidenceDetailsUIModel residenceDetailsUiModel, AddressValidator2 dataValidator) {
    return new AddAddressDetailsUIValidator(context, formFieldState, viewLifeCycleOwner, viewDataBinding, residenceDetailsUiModel, dataValidator);
  }
}
