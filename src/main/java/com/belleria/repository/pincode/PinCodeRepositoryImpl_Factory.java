/*
 * Wraps PinCodeRepositoryImpl construction behind the Provider interface. The factory stores one
 * provider for the REST data source. On each get() it fetches from that provider and hands the
 * result to newInstance.
 */
package com.belleria.repository.pincode;

import com.belleria.remote.pincode.PinCodeRestDataSource;

import javax.inject.Provider;

public final class PinCodeRepositoryImpl_Factory implements Provider<PinCodeRepositoryImpl> {
  /**
   * Stored without checks, so a null only surfaces as a NullPointerException on the first get().
   */
  private final Provider<PinCodeRestDataSource> pinCodeRestDataSourceProvider;

  public PinCodeRepositoryImpl_Factory(
      Provider<PinCodeRestDataSource> pinCodeRestDataSourceProvider) {
    this.pinCodeRestDataSourceProvider = pinCodeRestDataSourceProvider;
  }

  @Override
  public PinCodeRepositoryImpl get() {
    return newInstance(pinCodeRestDataSourceProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PinCodeRepositoryImpl_Factory create(
      Provider<PinCodeRestDataSource> pinCodeRestDataSourceProvider) {
    return new PinCodeRepositoryImpl_Factory(pinCodeRestDataSourceProvider);
  }

  public static PinCodeRepositoryImpl newInstance(
      PinCodeRestDataSource pinCodeRestDataSource) {
    return new PinCodeRepositoryImpl(pinCodeRestDataSource);
  }
}
