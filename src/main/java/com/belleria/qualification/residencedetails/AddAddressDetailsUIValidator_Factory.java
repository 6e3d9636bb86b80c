/*
 * Creates AddAddressDetailsUIValidator instances from six providers, one per constructor argument:
 * the Android context, the residence form state, the view lifecycle owner, the add-address
 * bottom-sheet binding, the residence details UI model and the address validator. get() reads each
 * provider once and forwards the values, in that fixed order, to newInstance, which calls the
 * constructor. create() only bundles the providers.
 */
package com.belleria.qualification.residencedetails;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.customerprofile.ResidenceDetailsUIModel;
import com.belleria.qualification.databinding.FragmentAddAddressBottomSheetBinding;
import com.belleria.validator.customerprofile.AddressValidator2;

import javax.inject.Provider;

public final class AddAddressDetailsUIValidator_Factory implements Provider<AddAddressDetailsUIValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<ResidenceDetailsFormState> formFieldStateProvider;

  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentAddAddressBottomSheetBinding> viewDataBindingProvider;

  private final Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  /**
   * Providers are stored, not resolved, so nothing is looked up until get() runs.
   */
  public AddAddressDetailsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<ResidenceDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentAddAddressBottomSheetBinding> viewDataBindingProvider,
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
    // A new validator is built on each call, and each provider is asked again. The binding and
    // lifecycle owner passed in are whatever the providers return at that moment.
    return newInstance(contextProvider.get(), formFieldStateProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), residenceDetailsUiModelProvider.get(), dataValidatorProvider.get());
  }

  public static AddAddressDetailsUIValidator_Factory create(
      Provider<Context> contextProvider,
      Provider<ResidenceDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentAddAddressBottomSheetBinding> viewDataBindingProvider,
      Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider,
      Provider<AddressValidator2> dataValidatorProvider) {
    return new AddAddressDetailsUIValidator_Factory(contextProvider, formFieldStateProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, residenceDetailsUiModelProvider, dataValidatorProvider);
  }

  /**
   * Parameter order must match the constructor exactly, with the context first and the validator
   * last. Adding a dependency means changing get(), create() and this method together.
   */
  public static AddAddressDetailsUIValidator newInstance(Context context,
      ResidenceDetailsFormState formState, LifecycleOwner viewLifeCycleOwner,
      FragmentAddAddressBottomSheetBinding viewDataBinding,
      ResidenceDetailsUIModel detailsUIModel, AddressValidator2 dataValidator) {
    return new AddAddressDetailsUIValidator(context, formState, viewLifeCycleOwner, viewDataBinding, detailsUIModel, dataValidator);
  }
}
