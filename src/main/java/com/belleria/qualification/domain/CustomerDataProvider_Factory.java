/*
 * Creates a CustomerDataProvider from a customer-data use case, a QualificationActionListener and
 * an external coroutine scope. get() resolves the three providers in that order and calls
 * newInstance, which invokes the constructor directly. The factory keeps no instance, so every
 * get() yields a new object.
 */
package com.belleria.qualification.domain;

import com.belleria.qualification.di.QualificationActionListener;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CustomerDataProvider_Factory implements Provider<CustomerDataProvider> {
  private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;

  private final Provider<QualificationActionListener> qualificationActionListenerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Stores providers only and resolves none at construction, so the factory can exist before any
   * of its dependencies is built.
   */
  public CustomerDataProvider_Factory(
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.customerDataUseCaseProvider = customerDataUseCaseProvider;
    this.qualificationActionListenerProvider = qualificationActionListenerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public CustomerDataProvider get() {
    return newInstance(customerDataUseCaseProvider.get(), qualificationActionListenerProvider.get(), externalScopeProvider.get());
  }

  public static CustomerDataProvider_Factory create(
      Provider<CustomerDataUseCase> customerDataUseCaseProvider,
      Provider<QualificationActionListener> qualificationActionListenerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new CustomerDataProvider_Factory(customerDataUseCaseProvider, qualificationActionListenerProvider, externalScopeProvider);
  }

  /**
   * Takes ready values, so code that already holds them can build the provider without Provider
   * wrappers.
   */
  public static CustomerDataProvider newInstance(
      CustomerDataUseCase customerDataUseCase,
      QualificationActionListener qualificationActionListener, CoroutineScope externalScope) {
    return new CustomerDataProvider(customerDataUseCase, qualificationActionListener, externalScope);
  }
}
