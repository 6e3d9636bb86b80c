/*
 * Dagger provider that builds a DocPickupSchedulerUIValidator from five dependencies: a context, a
 * view lifecycle owner, the schedule screen's binding, the UI model and an address validator. Each
 * get() asks every held provider for a value and passes the values in constructor order, so the
 * validator receives whatever each provider yields at that moment. The static create and
 * newInstance methods offer the same construction without an instance of this class.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zalridex.belleria.app.databinding.FragmentDocPickupScheduleBinding;

import javax.inject.Provider;

public final class DocPickupSchedulerUIValidator_Factory implements Provider<DocPickupSchedulerUIValidator> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentDocPickupScheduleBinding> viewDataBindingProvider;

  private final Provider<DocPickupSchedulerUIModel> docPickupSchedulerUIModelProvider;

  private final Provider<com.belleria.validator.docpickupscheduler.AddressValidator> dataValidatorProvider;

  public DocPickupSchedulerUIValidator_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentDocPickupScheduleBinding> viewDataBindingProvider,
      Provider<DocPickupSchedulerUIModel> docPickupSchedulerUIModelProvider,
      Provider<com.belleria.validator.docpickupscheduler.AddressValidator> dataValidatorProvider) {
    this.contextProvider = contextProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.viewDataBindingProvider = viewDataBindingProvider;
    this.docPickupSchedulerUIModelProvider = docPickupSchedulerUIModelProvider;
    this.dataValidatorProvider = dataValidatorProvider;
  }

  @Override
  public DocPickupSchedulerUIValidator get() {
    // Argument order must match the validator's constructor: context, lifecycle owner, binding, UI
    // model, address validator.
    return newInstance(contextProvider.get(), viewLifeCycleOwnerProvider.get(), viewDataBindingProvider.get(), docPickupSchedulerUIModelProvider.get(), dataValidatorProvider.get());
  }

  /**
   * Static factory that wraps the constructor, taking the same five providers.
   */
  public static DocPickupSchedulerUIValidator_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentDocPickupScheduleBinding> viewDataBindingProvider,
      Provider<DocPickupSchedulerUIModel> docPickupSchedulerUIModelProvider,
      Provider<com.belleria.validator.docpickupscheduler.AddressValidator> dataValidatorProvider) {
    return new DocPickupSchedulerUIValidator_Factory(contextProvider, viewLifeCycleOwnerProvider, viewDataBindingProvider, docPickupSchedulerUIModelProvider, dataValidatorProvider);
  }

  /**
   * Builds the validator directly from ready values, without going through any provider.
   */
  public static DocPickupSchedulerUIValidator newInstance(Context context,
      LifecycleOwner viewLifeCycleOwner, FragmentDocPickupScheduleBinding viewDataBinding,
      DocPickupSchedulerUIModel docPickupSchedulerUIModel,
      com.belleria.validator.docpickupscheduler.AddressValidator dataValidator) {
    return new DocPickupSchedulerUIValidator(context, viewLifeCycleOwner, viewDataBinding, docPickupSchedulerUIModel, dataValidator);
  }
}
