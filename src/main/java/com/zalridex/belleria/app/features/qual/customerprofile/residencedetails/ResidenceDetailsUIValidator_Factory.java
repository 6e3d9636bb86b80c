/*
 * Builds ResidenceDetailsUIValidator objects from six inputs: a Context, a
 * ResidenceDetailsFormState, a LifecycleOwner, a FragmentPersonalDetailsBinding, a
 * ResidenceDetailsUIModel and an AddressValidator2. The constructor and create() only store the
 * providers. Each get() asks all six for a value and forwards them through newInstance to the
 * validator's constructor. Unlike the two recommendations factories, this one also supplies form
 * state and a lifecycle owner alongside the binding.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.customerprofile.ResidenceDetailsUIModel;
import com.belleria.validator.customerprofile.AddressValidator2;
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding;

import javax.inject.Provider;

public final class ResidenceDetailsUIValidator_Factory implements Provider<ResidenceDetailsUIValidator> {
  private final Provider<Context> contextProvider;

  /**
   * The form state type is declared in this package, unlike the UI model, which comes from the
   * shared models package.
   */
  private final Provider<ResidenceDetailsFormState> formFieldStateProvider;

  /**
   * A LifecycleOwner is requested on every get(); this factory does not check whether that owner
   * is still active when the validator is built.
   */
  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider;

  /**
   * The residence UI model is passed as is; any sharing of state between the fragment and the
   * validator comes from how this provider is bound.
   */
  private final Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider;

  private final Provider<AddressValidator2> dataValidatorProvider;

  public ResidenceDetailsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<ResidenceDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider,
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
  public ResidenceDetailsUIValidator get() {
    // The six get() calls run in parameter order. If one provider throws, no validator is built
    // and any values already fetched are discarded.
    return newInstance(contextProvider.get(), formFieldStateProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), residenceDetailsUiModelProvider.get(), dataValidatorProvider.get());
  }

  public static ResidenceDetailsUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<ResidenceDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider,
      Provider<ResidenceDetailsUIModel> residenceDetailsUiModelProvider,
      Provider<AddressValidator2> dataValidatorProvider) {
    return new ResidenceDetailsUIValidator_Factory(contextProvider, formFieldStateProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, residenceDetailsUiModelProvider, dataValidatorProvider);
  }

  public static ResidenceDetailsUIValidator newInstance(Context context,
      ResidenceDetailsFormState formFieldState, LifecycleOwner viewLifeCycleOwner,
      FragmentPersonalDetailsBinding viewDataBinding,
      ResidenceDetailsUIModel residenceDetailsUIModel, AddressValidator2 dataValidator) {
    // The parameter order must match the ResidenceDetailsUIValidator constructor exactly, because
    // the context, binding and model parameters have different types but are positional here.
    return new ResidenceDetailsUIValidator(context, formFieldState, viewLifeCycleOwner, viewDataBinding, residenceDetailsUIModel, dataValidator);
  }
}
