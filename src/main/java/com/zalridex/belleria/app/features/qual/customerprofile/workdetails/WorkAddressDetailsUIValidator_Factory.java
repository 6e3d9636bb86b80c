package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.customerprofile.Address;
import com.belleria.validator.customerprofile.AddressValidator2;
import com.zalridex.belleria.app.databinding.FragmentAddWorkAddressBottomSheetBinding;

import javax.inject.Provider;

/**
 * Factory for WorkAddressDetailsUIValidator. It is tied to the add-work-address bottom sheet
 * binding and to WorkAddressFormState.
 */
public final class WorkAddressDetailsUIValidator_Factory implements Provider<WorkAddressDetailsUIValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkAddressFormState> formFieldStateProvider;

  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentAddWorkAddressBottomSheetBinding> viewDataBindingProvider;

  private final Provider<Address> addressModelProvider;

  private final Provider<AddressValidator2> workAddressDataValidatorProvider;

  public WorkAddressDetailsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<WorkAddressFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentAddWorkAddressBottomSheetBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider,
      Provider<AddressValidator2> workAddressDataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.formFieldStateProvider = formFieldStateProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.addressModelProvider = addressModelProvider;
    this.workAddressDataValidatorProvider = workAddressDataValidatorProvider;
  }

  @Override
  public WorkAddressDetailsUIValidator get() {
    // All six providers are read in constructor order on every call. The lifecycle owner and
    // binding are whatever those providers return at that moment, so a validator built before the
    // sheet is recreated keeps the old ones.
    return newInstance(contextProvider.get(), formFieldStateProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), addressModelProvider.get(), workAddressDataValidatorProvider.get());
  }

  public static WorkAddressDetailsUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<WorkAddressFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentAddWorkAddressBottomSheetBinding> viewDataBindingProvider,
      Provider<Address> addressModelProvider,
      Provider<AddressValidator2> workAddressDataValidatorProvider) {
    return new WorkAddressDetailsUIValidator_Factory(contextProvider, formFieldStateProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, addressModelProvider, workAddressDataValidatorProvider);
  }

  /**
   * Unlike the residence validators, this one takes a plain Address as its model, plus a
   * separately named workAddressDataValidator. Argument order must match the
   * WorkAddressDetailsUIValidator constructor.
   */
  public static WorkAddressDetailsUIValidator newInstance(Context context,
      WorkAddressFormState formFieldState, LifecycleOwner viewLifeCycleOwner,
      FragmentAddWorkAddressBottomSheetBinding viewDataBinding,
      Address addressModel,
      AddressValidator2 workAddressDataValidator) {
    return new WorkAddressDetailsUIValidator(context, formFieldState, viewLifeCycleOwner, viewDataBinding, addressModel, workAddressDataValidator);
  }
}
