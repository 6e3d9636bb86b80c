/*
 * Assembles EligibilityValidatorOnFields from six collaborators: a Context, an
 * EligibilityFormStateListener, a LifecycleOwner, the eligibility layout binding, an
 * EligibilityUiModel and an EligibilityFieldValidator. The factory keeps one provider per
 * collaborator. get() resolves all six in constructor order and forwards them to newInstance,
 * which calls the constructor. The listener comes from its own provider, so whether it is the same
 * object used elsewhere depends on how that provider is bound.
 */
package com.belleria.qualification.eligibility;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belleria.models.state.ui.EligibilityUiModel;
import com.belleria.qualification.databinding.LayoutEligibilityFragmentBinding;
import com.belleria.validator.eligibility.EligibilityFieldValidator;

import javax.inject.Provider;

public final class EligibilityValidatorOnFields_Factory implements Provider<EligibilityValidatorOnFields> {
  private final Provider<Context> contextProvider;

  private final Provider<EligibilityFormStateListener> eligibilityFormStateListenerProvider;

  /**
   * Resolved at each get(). The owner obtained at that moment is the one the new validator
   * receives.
   */
  private final Provider<LifecycleOwner> viewLifeCycleOwnerProvider;

  private final Provider<LayoutEligibilityFragmentBinding> bindingProvider;

  private final Provider<EligibilityUiModel> uiModelProvider;

  private final Provider<EligibilityFieldValidator> formDataValidationProvider;

  public EligibilityValidatorOnFields_Factory(Provider<Context> contextProvider,
      Provider<EligibilityFormStateListener> eligibilityFormStateListenerProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<LayoutEligibilityFragmentBinding> bindingProvider,
      Provider<EligibilityUiModel> uiModelProvider,
      Provider<EligibilityFieldValidator> formDataValidationProvider) {
    this.contextProvider = contextProvider;
    this.eligibilityFormStateListenerProvider = eligibilityFormStateListenerProvider;
    this.viewLifeCycleOwnerProvider = viewLifeCycleOwnerProvider;
    this.bindingProvider = bindingProvider;
    this.uiModelProvider = uiModelProvider;
    this.formDataValidationProvider = formDataValidationProvider;
  }

  public static EligibilityValidatorOnFields_Factory create(Provider<Context> contextProvider,
      Provider<EligibilityFormStateListener> eligibilityFormStateListenerProvider,
      Provider<LifecycleOwner> viewLifeCycleOwnerProvider,
      Provider<LayoutEligibilityFragmentBinding> bindingProvider,
      Provider<EligibilityUiModel> uiModelProvider,
      Provider<EligibilityFieldValidator> formDataValidationProvider) {
    // Takes the same six providers in the same order as the constructor and only wraps it.
    return new EligibilityValidatorOnFields_Factory(contextProvider, eligibilityFormStateListenerProvider, viewLifeCycleOwnerProvider, bindingProvider, uiModelProvider, formDataValidationProvider);
  }

  public static EligibilityValidatorOnFields newInstance(Context context,
      EligibilityFormStateListener eligibilityFormStateListener,
      LifecycleOwner viewLifeCycleOwner, LayoutEligibilityFragmentBinding binding,
      EligibilityUiModel uiModel, EligibilityFieldValidator formDataValidation) {
    return new EligibilityValidatorOnFields(context, eligibilityFormStateListener, viewLifeCycleOwner, binding, uiModel, formDataValidation);
  }

  @Override
  public EligibilityValidatorOnFields get() {
    // All six providers are queried on every call in parameter order. If any of them fails,
    // construction stops before a validator exists.
    return newInstance(contextProvider.get(), eligibilityFormStateListenerProvider.get(), viewLifeCycleOwnerProvider.get(), bindingProvider.get(), uiModelProvider.get(), formDataValidationProvider.get());
  }
}
