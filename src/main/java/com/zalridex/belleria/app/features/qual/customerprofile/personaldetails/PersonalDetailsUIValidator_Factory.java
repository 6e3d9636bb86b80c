/*
 * Builds PersonalDetailsUIValidator objects from six dependencies: an Android Context, the form
 * state, the view's lifecycle owner, the fragment's data binding, the UI model and a
 * NameValidator. get() asks each provider once, in that order. It passes the values by position to
 * the validator's constructor through newInstance.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.customerprofile.PersonalDetailsUIModel;
import com.belleria.validator.customerprofile.NameValidator;
import com.zalridex.belleria.app.databinding.FragmentPersonalDetailsBinding;

import javax.inject.Provider;

public final class PersonalDetailsUIValidator_Factory implements Provider<PersonalDetailsUIValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<PersonalDetailsFormState> formFieldStateProvider;

  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  /**
   * The binding is fetched only inside get(), so building the factory needs no view binding yet.
   */
  private final Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider;

  private final Provider<PersonalDetailsUIModel> personalDetailsUiModelProvider;

  /**
   * Passed through unchanged as the last constructor argument.
   */
  private final Provider<NameValidator> dataValidatorProvider;

  public PersonalDetailsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<PersonalDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider,
      Provider<PersonalDetailsUIModel> personalDetailsUiModelProvider,
      Provider<NameValidator> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.formFieldStateProvider = formFieldStateProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.personalDetailsUiModelProvider = personalDetailsUiModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public PersonalDetailsUIValidator get() {
    // Nothing is cached: every get() builds a new validator from fresh provider reads, so two
    // calls can see different inputs if the providers are unscoped.
    return newInstance(contextProvider.get(), formFieldStateProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), personalDetailsUiModelProvider.get(), dataValidatorProvider.get());
  }

  /**
   * Only stores the six providers; none of them is called until get() runs.
   */
  public static PersonalDetailsUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<PersonalDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentPersonalDetailsBinding> viewDataBindingProvider,
      Provider<PersonalDetailsUIModel> personalDetailsUiModelProvider,
      Provider<NameValidator> dataValidatorProvider) {
    return new PersonalDetailsUIValidator_Factory(contextProvider, formFieldStateProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, personalDetailsUiModelProvider, dataValidatorProvider);
  }

  /**
   * Builds the validator directly, without providers, for callers that already hold all six
   * values; no null checks are done here.
   */
  public static PersonalDetailsUIValidator newInstance(Context context,
      PersonalDetailsFormState formFieldState, LifecycleOwner viewLifeCycleOwner,
      FragmentPersonalDetailsBinding viewDataBinding,
      PersonalDetailsUIModel personalDetailsUiModel, NameValidator dataValidator) {
    return new PersonalDetailsUIValidator(context, formFieldState, viewLifeCycleOwner, viewDataBinding, personalDetailsUiModel, dataValidator);
  }
}
