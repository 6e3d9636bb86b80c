/*
 * Builds CurringValidatorOnFields objects from six dependencies: a Context, a
 * CuringFormStateListener, a LifecycleOwner, a FragmentDataCurringBinding, a DataCurringUiModel
 * and an IdentityValidator. One Provider is kept for each. get() reads them all in declaration
 * order and passes the values to newInstance, which calls the constructor, so each get() gives a
 * new validator. create() builds a new factory around the providers, and newInstance serves
 * callers that already hold the values.
 */
package com.belleria.qualification.curring.pan;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.state.ui.DataCurringUiModel;
import com.belleria.qualification.databinding.FragmentDataCurringBinding;
import com.belleria.validator.eligibility.IdentityValidator;

import javax.inject.Provider;

public final class CurringValidatorOnFields_Factory implements Provider<CurringValidatorOnFields> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the CuringFormStateListener passed as the second constructor argument.
   */
  private final Provider<CuringFormStateListener> eligibilityFormStateListenerProvider;

  /**
   * Supplies the LifecycleOwner passed as the third constructor argument.
   */
  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<FragmentDataCurringBinding> bindingProvider;

  private final Provider<DataCurringUiModel> uiModelProvider;

  /**
   * Supplies the IdentityValidator passed as formDataValidation, the last constructor argument.
   */
  private final Provider<IdentityValidator> formDataValidationProvider;

  public CurringValidatorOnFields_Factory(Provider<Context> contextProvider,
      Provider<CuringFormStateListener> eligibilityFormStateListenerProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentDataCurringBinding> bindingProvider,
      Provider<DataCurringUiModel> uiModelProvider,
      Provider<IdentityValidator> formDataValidationProvider) {
    this.contextProvider = contextProvider;
    this.eligibilityFormStateListenerProvider = eligibilityFormStateListenerProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.bindingProvider = bindingProvider;
    this.uiModelProvider = uiModelProvider;
    this.formDataValidationProvider = formDataValidationProvider;
  }

  @Override
  public CurringValidatorOnFields get() {
    // Calls all six providers on every get(). If any provider throws, the build stops and no
    // validator is created.
    return newInstance(contextProvider.get(), eligibilityFormStateListenerProvider.get(), viewLifeCycleOwnerProvider.get(), bindingProvider.get(), uiModelProvider.get(), formDataValidationProvider.get());
  }

  public static CurringValidatorOnFields_Factory create(Provider<Context> contextProvider,
      Provider<CuringFormStateListener> eligibilityFormStateListenerProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<FragmentDataCurringBinding> bindingProvider,
      Provider<DataCurringUiModel> uiModelProvider,
      Provider<IdentityValidator> formDataValidationProvider) {
    // Only stores the providers; nothing is read from them until get().
    return new CurringValidatorOnFields_Factory(contextProvider, eligibilityFormStateListenerProvider, viewLifeCycleOwnerProvider, bindingProvider, uiModelProvider, formDataValidationProvider);
  }

  public static CurringValidatorOnFields newInstance(Context context,
      CuringFormStateListener eligibilityFormStateListener, LifecycleOwner viewLifeCycleOwner,
      FragmentDataCurringBinding binding, DataCurringUiModel uiModel,
      IdentityValidator formDataValidation) {
    return new CurringValidatorOnFields(context, eligibilityFormStateListener, viewLifeCycleOwner, binding, uiModel, formDataValidation);
  }
}
