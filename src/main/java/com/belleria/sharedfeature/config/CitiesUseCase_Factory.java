/*
 * Creates CitiesUseCase objects for dependency injection from five providers: Context, PosLending,
 * PartnerBankUseCase, PincodeMapping and ConfigsUseCase. get() reads one value from each provider
 * and hands them to newInstance, which calls the CitiesUseCase constructor in the same order.
 * create is the static way to build the factory itself.
 */
package com.belleria.sharedfeature.config;

import android.content.Context;

import com.belleria.repository.mapping.PincodeMapping;
import com.belleria.sharedfeature.pos.PosLending;

import javax.inject.Provider;

public final class CitiesUseCase_Factory implements Provider<CitiesUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<PosLending> posLendingProvider;

  private final Provider<PartnerBankUseCase> partnerBankUseCaseProvider;

  private final Provider<PincodeMapping> pincodeMappingProvider;

  private final Provider<ConfigsUseCase> configUseCaseProvider;

  /**
   * The five providers are stored as given and only read when get() runs, so building the factory
   * resolves none of the dependencies.
   */
  public CitiesUseCase_Factory(Provider<Context> contextProvider,
      Provider<PosLending> posLendingProvider,
      Provider<PartnerBankUseCase> partnerBankUseCaseProvider,
      Provider<PincodeMapping> pincodeMappingProvider,
      Provider<ConfigsUseCase> configUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.posLendingProvider = posLendingProvider;
    this.partnerBankUseCaseProvider = partnerBankUseCaseProvider;
    this.pincodeMappingProvider = pincodeMappingProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public CitiesUseCase get() {
    // Each call makes a new CitiesUseCase, and the providers are read left to right, from Context
    // first to ConfigsUseCase last.
    return newInstance(contextProvider.get(), posLendingProvider.get(), partnerBankUseCaseProvider.get(), pincodeMappingProvider.get(), configUseCaseProvider.get());
  }

  public static CitiesUseCase_Factory create(Provider<Context> contextProvider,
      Provider<PosLending> posLendingProvider,
      Provider<PartnerBankUseCase> partnerBankUseCaseProvider,
      Provider<PincodeMapping> pincodeMappingProvider,
      Provider<ConfigsUseCase> configUseCaseProvider) {
    return new CitiesUseCase_Factory(contextProvider, posLendingProvider, partnerBankUseCaseProvider, pincodeMappingProvider, configUseCaseProvider);
  }

  /**
   * Builds a use case directly from ready values, with no providers involved.
   */
  public static CitiesUseCase newInstance(Context context, PosLending posLending,
      PartnerBankUseCase partnerBankUseCase, PincodeMapping pincodeMapping,
      ConfigsUseCase configUseCase) {
    return new CitiesUseCase(context, posLending, partnerBankUseCase, pincodeMapping, configUseCase);
  }
}
