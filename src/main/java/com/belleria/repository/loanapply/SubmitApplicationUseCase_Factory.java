/*
 * Supplies SubmitApplicationUseCase objects: get resolves the stored LoanApplyRepository provider
 * and passes the result to newInstance, which constructs a new use case each time.
 */
package com.belleria.repository.loanapply;

import javax.inject.Provider;

public final class SubmitApplicationUseCase_Factory implements Provider<SubmitApplicationUseCase> {
  private final Provider<LoanApplyRepository> loanApplyRepositoryProvider;

  public SubmitApplicationUseCase_Factory(
      Provider<LoanApplyRepository> loanApplyRepositoryProvider) {
    this.loanApplyRepositoryProvider = loanApplyRepositoryProvider;
  }

  @Override
  public SubmitApplicationUseCase get() {
    return newInstance(loanApplyRepositoryProvider.get());
  }

  public static SubmitApplicationUseCase_Factory create(
      Provider<LoanApplyRepository> loanApplyRepositoryProvider) {
    return new SubmitApplicationUseCase_Factory(loanApplyRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a repository is already at hand; the argument goes
   * straight to the constructor.
   */
  public static SubmitApplicationUseCase newInstance(LoanApplyRepository loanApplyRepository) {
    return new SubmitApplicationUseCase(loanApplyRepository);
  }
}
