/*
 * Builds WorkDetailsDataUseCase objects from three providers: the config use case,
 * designation-list parsing and a CoroutineScope supplied from outside. The providers are stored at
 * construction and resolved again on every get(). The results go in that fixed order to
 * newInstance, which calls the constructor directly. The scope is not created here, so its
 * lifetime is set by whatever binding supplies it.
 */
package com.belleria.qualification.domain.workdetails;

import com.belleria.repository.mapping.DesignationListParsing;
import com.belleria.sharedfeature.config.ConfigsUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class WorkDetailsDataUseCase_Factory implements Provider<WorkDetailsDataUseCase> {
  private final Provider<ConfigsUseCase> configUseCaseProvider;

  private final Provider<DesignationListParsing> designationListParsingProvider;

  /**
   * Resolved on each get(). If its binding returns one shared scope, every use case built here
   * receives that same scope object.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public WorkDetailsDataUseCase_Factory(Provider<ConfigsUseCase> configUseCaseProvider,
      Provider<DesignationListParsing> designationListParsingProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.designationListParsingProvider = designationListParsingProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public static WorkDetailsDataUseCase_Factory create(
      Provider<ConfigsUseCase> configUseCaseProvider,
      Provider<DesignationListParsing> designationListParsingProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new WorkDetailsDataUseCase_Factory(configUseCaseProvider, designationListParsingProvider, externalScopeProvider);
  }

  public static WorkDetailsDataUseCase newInstance(ConfigsUseCase configUseCase,
      DesignationListParsing designationListParsing, CoroutineScope externalScope) {
    return new WorkDetailsDataUseCase(configUseCase, designationListParsing, externalScope);
  }

  @Override
  public WorkDetailsDataUseCase get() {
    // Providers are queried in argument order, so if creating one dependency fails, the later
    // providers are not called and no use case is built.
    return newInstance(configUseCaseProvider.get(), designationListParsingProvider.get(), externalScopeProvider.get());
  }
}
