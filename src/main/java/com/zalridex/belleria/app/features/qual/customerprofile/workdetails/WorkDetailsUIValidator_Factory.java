/*
 * Builds WorkDetailsUIValidator objects from seven inputs: a Context, a WorkDetailsFormState, a
 * LifecycleOwner, a FragmentWorkDetailsBinding, a WorkDetailsUIModel, an EmploymentValidator and a
 * Boolean. The seven providers are stored unchanged. Each get() reads all of them in parameter
 * order and forwards the values through newInstance to the constructor. The flag arrives boxed
 * from its provider and is unboxed on that path.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.customerprofile.WorkDetailsUIModel;
import com.belleria.validator.customerprofile.EmploymentValidator;
import com.zalridex.belleria.app.databinding.FragmentWorkDetailsBinding;

import javax.inject.Provider;

/**
 * Factory for WorkDetailsUIValidator. It uses EmploymentValidator rather than AddressValidator2
 * and adds an officeAddressRequired flag.
 */
public final class WorkDetailsUIValidator_Factory implements Provider<WorkDetailsUIValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkDetailsFormState> formFieldStateProvider;

  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentWorkDetailsBinding> viewDataBindingProvider;

  private final Provider<WorkDetailsUIModel> workDetailsUiModelProvider;

  private final Provider<EmploymentValidator> dataValidatorProvider;

  /**
   * Typed Provider<Boolean> because javax.inject providers cannot yield primitives. Its value is
   * unboxed to boolean only when passed to newInstance.
   */
  private final Provider<Boolean> officeAddressRequiredProvider;

  public WorkDetailsUIValidator_Factory(Provider<Context> contextProvider,
      Provider<WorkDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentWorkDetailsBinding> viewDataBindingProvider,
      Provider<WorkDetailsUIModel> workDetailsUiModelProvider,
      Provider<EmploymentValidator> dataValidatorProvider,
      Provider<Boolean> officeAddressRequiredProvider) {
    this.contextProvider = contextProvider;
    this.formFieldStateProvider = formFieldStateProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.workDetailsUiModelProvider = workDetailsUiModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
    this.officeAddressRequiredProvider = officeAddressRequiredProvider;
  }

  @Override
  public WorkDetailsUIValidator get() {
    // The Boolean from the last provider is auto-unboxed for newInstance's boolean parameter. If
    // that provider returns null, this line throws NullPointerException and no validator is built.
    return newInstance(contextProvider.get(), formFieldStateProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), workDetailsUiModelProvider.get(), dataValidatorProvider.get(), officeAddressRequiredProvider.get());
  }

  public static WorkDetailsUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<WorkDetailsFormState> formFieldStateProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentWorkDetailsBinding> viewDataBindingProvider,
      Provider<WorkDetailsUIModel> workDetailsUiModelProvider,
      Provider<EmploymentValidator> dataValidatorProvider,
      Provider<Boolean> officeAddressRequiredProvider) {
    return new WorkDetailsUIValidator_Factory(contextProvider, formFieldStateProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, workDetailsUiModelProvider, dataValidatorProvider, officeAddressRequiredProvider);
  }

  public static WorkDetailsUIValidator newInstance(Context context,
      WorkDetailsFormState formFieldState, LifecycleOwner viewLifeCycleOwner,
      FragmentWorkDetailsBinding viewDataBinding, WorkDetailsUIModel workDetailsUIModel,
      EmploymentValidator dataValidator, boolean officeAddressRequired) {
    // The flag reaches the constructor as a primitive, so the validator only ever sees true or
    // false. For example, a provider returning Boolean.TRUE gives officeAddressRequired = true
    // here.
    return new WorkDetailsUIValidator(context, formFieldState, viewLifeCycleOwner, viewDataBinding, workDetailsUIModel, dataValidator, officeAddressRequired);
  }
}
