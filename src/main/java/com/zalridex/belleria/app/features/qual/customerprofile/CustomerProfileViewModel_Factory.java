/*
 * Supplies CustomerProfileViewModel instances from ten providers, one for each constructor
 * argument: the various use cases, the AddressDataProvider and AppDispatchers. The constructor
 * only stores the providers. get() resolves all ten and passes them in a fixed order to
 * newInstance, which calls the view model constructor. create() is a static shortcut to the
 * constructor. newInstance lets callers that already hold the dependencies build the view model
 * without going through providers.
 */
package com.zalridex.belleria.app.features.qual.customerprofile;

import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.pincode.PinCodeUseCase;
import com.belleria.sharedfeature.partner.PartnerSpecificUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressDataProvider;
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.CompanyListUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase;
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsUseCase;

import javax.inject.Provider;

public final class CustomerProfileViewModel_Factory implements Provider<CustomerProfileViewModel> {
  private final Provider<PersonalDetailsUseCase> personalDetailsUseCaseProvider;

  /**
   * Unlike the other fields, this one is named after the type it supplies and has no Provider
   * suffix. So addressDataProvider here is a Provider<AddressDataProvider>, not the
   * AddressDataProvider itself.
   */
  private final Provider<AddressDataProvider> addressDataProvider;

  private final Provider<PinCodeUseCase> pinCodeUseCaseProvider;

  private final Provider<ResidenceDetailsUseCase> residenceDetailsUseCaseProvider;

  private final Provider<WorkDetailsUseCase> workDetailsUseCaseProvider;

  private final Provider<CompanyListUseCase> companyListUseCaseProvider;

  private final Provider<ESignInfoUseCase> eSignInfoUseCaseProvider;

  private final Provider<PartnerSpecificUseCase> partnerSpecificUseCaseProvider;

  private final Provider<CustomerProfileUseCase> customerProfileUseCaseProvider;

  /**
   * The fields, constructor, create, get and newInstance all list the ten dependencies in the same
   * order. Because every type is distinct, a misordered argument fails to compile, but adding a
   * dependency means editing all five lists.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  public CustomerProfileViewModel_Factory(
      Provider<PersonalDetailsUseCase> personalDetailsUseCaseProvider,
      Provider<AddressDataProvider> addressDataProvider,
      Provider<PinCodeUseCase> pinCodeUseCaseProvider,
      Provider<ResidenceDetailsUseCase> residenceDetailsUseCaseProvider,
      Provider<WorkDetailsUseCase> workDetailsUseCaseProvider,
      Provider<CompanyListUseCase> companyListUseCaseProvider,
      Provider<ESignInfoUseCase> eSignInfoUseCaseProvider,
      Provider<PartnerSpecificUseCase> partnerSpecificUseCaseProvider,
      Provider<CustomerProfileUseCase> customerProfileUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.personalDetailsUseCaseProvider = personalDetailsUseCaseProvider;
    this.addressDataProvider = addressDataProvider;
    this.pinCodeUseCaseProvider = pinCodeUseCaseProvider;
    this.residenceDetailsUseCaseProvider = residenceDetailsUseCaseProvider;
    this.workDetailsUseCaseProvider = workDetailsUseCaseProvider;
    this.companyListUseCaseProvider = companyListUseCaseProvider;
    this.eSignInfoUseCaseProvider = eSignInfoUseCaseProvider;
    this.partnerSpecificUseCaseProvider = partnerSpecificUseCaseProvider;
    this.customerProfileUseCaseProvider = customerProfileUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CustomerProfileViewModel get() {
    // Resolves all ten providers on every call and returns a new CustomerProfileViewModel. This
    // factory caches nothing, so any reuse of the view model or its use cases comes from whoever
    // calls get() or from the providers' own scoping.
    return newInstance(personalDetailsUseCaseProvider.get(), addressDataProvider.get(), pinCodeUseCaseProvider.get(), residenceDetailsUseCaseProvider.get(), workDetailsUseCaseProvider.get(), companyListUseCaseProvider.get(), eSignInfoUseCaseProvider.get(), partnerSpecificUseCaseProvider.get(), customerProfileUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static CustomerProfileViewModel_Factory create(
      Provider<PersonalDetailsUseCase> personalDetailsUseCaseProvider,
      Provider<AddressDataProvider> addressDataProvider,
      Provider<PinCodeUseCase> pinCodeUseCaseProvider,
      Provider<ResidenceDetailsUseCase> residenceDetailsUseCaseProvider,
      Provider<WorkDetailsUseCase> workDetailsUseCaseProvider,
      Provider<CompanyListUseCase> companyListUseCaseProvider,
      Provider<ESignInfoUseCase> eSignInfoUseCaseProvider,
      Provider<PartnerSpecificUseCase> partnerSpecificUseCaseProvider,
      Provider<CustomerProfileUseCase> customerProfileUseCaseProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Equivalent to calling the constructor; it adds no validation and no caching.
    return new CustomerProfileViewModel_Factory(personalDetailsUseCaseProvider, addressDataProvider, pinCodeUseCaseProvider, residenceDetailsUseCaseProvider, workDetailsUseCaseProvider, companyListUseCaseProvider, eSignInfoUseCaseProvider, partnerSpecificUseCaseProvider, customerProfileUseCaseProvider, dispatchersProvider);
  }

  public static CustomerProfileViewModel newInstance(PersonalDetailsUseCase personalDetailsUseCase,
      AddressDataProvider addressDataProvider, PinCodeUseCase pinCodeUseCase,
      ResidenceDetailsUseCase residenceDetailsUseCase, WorkDetailsUseCase workDetailsUseCase,
      CompanyListUseCase companyListUseCase, ESignInfoUseCase eSignInfoUseCase,
      PartnerSpecificUseCase partnerSpecificUseCase, CustomerProfileUseCase customerProfileUseCase,
      AppDispatchers dispatchers) {
    // Arguments reach the constructor unchanged. The parameter named addressDataProvider here is
    // the AddressDataProvider value, not a Provider.
    return new CustomerProfileViewModel(personalDetailsUseCase, addressDataProvider, pinCodeUseCase, residenceDetailsUseCase, workDetailsUseCase, companyListUseCase, eSignInfoUseCase, partnerSpecificUseCase, customerProfileUseCase, dispatchers);
  }
}
