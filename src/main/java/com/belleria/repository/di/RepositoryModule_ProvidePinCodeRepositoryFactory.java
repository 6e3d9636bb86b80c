/*
 * Wraps the single PinCodeRestDataSource provider and, on get(), turns its current value into a
 * PinCodeRepository via RepositoryModule.INSTANCE.
 */
package com.belleria.repository.di;

import com.belleria.remote.pincode.PinCodeRestDataSource;
import com.belleria.repository.pincode.PinCodeRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePinCodeRepositoryFactory implements Provider<PinCodeRepository> {
  private final Provider<PinCodeRestDataSource> pinCodeRestDataSourceProvider;

  public RepositoryModule_ProvidePinCodeRepositoryFactory(
      Provider<PinCodeRestDataSource> pinCodeRestDataSourceProvider) {
    this.pinCodeRestDataSourceProvider = pinCodeRestDataSourceProvider;
  }

  @Override
  public PinCodeRepository get() {
    // The provider is consulted on every call, and this factory keeps no PinCodeRepository between
    // calls.
    return providePinCodeRepository(pinCodeRestDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidePinCodeRepositoryFactory create(
      Provider<PinCodeRestDataSource> pinCodeRestDataSourceProvider) {
    return new RepositoryModule_ProvidePinCodeRepositoryFactory(pinCodeRestDataSourceProvider);
  }

  public static PinCodeRepository providePinCodeRepository(
      PinCodeRestDataSource pinCodeRestDataSource) {
    // checkNotNullFromProvides turns a null repository from the module into an exception at this
    // point.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePinCodeRepository(pinCodeRestDataSource));
  }
}
