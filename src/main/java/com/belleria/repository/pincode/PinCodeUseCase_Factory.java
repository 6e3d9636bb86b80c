/*
 * Provides PinCodeUseCase objects, each built around the PinCodeRepository returned by the stored
 * provider when get() runs.
 */
package com.belleria.repository.pincode;

import javax.inject.Provider;

public final class PinCodeUseCase_Factory implements Provider<PinCodeUseCase> {
  /**
   * Typed as PinCodeRepository rather than PinCodeRepositoryImpl, so the use case receives only
   * that type.
   */
  private final Provider<PinCodeRepository> pinCodeRepositoryProvider;

  public PinCodeUseCase_Factory(Provider<PinCodeRepository> pinCodeRepositoryProvider) {
    this.pinCodeRepositoryProvider = pinCodeRepositoryProvider;
  }

  @Override
  public PinCodeUseCase get() {
    return newInstance(pinCodeRepositoryProvider.get());
  }

  public static PinCodeUseCase_Factory create(
      Provider<PinCodeRepository> pinCodeRepositoryProvider) {
    return new PinCodeUseCase_Factory(pinCodeRepositoryProvider);
  }

  public static PinCodeUseCase newInstance(PinCodeRepository pinCodeRepository) {
    return new PinCodeUseCase(pinCodeRepository);
  }
}
