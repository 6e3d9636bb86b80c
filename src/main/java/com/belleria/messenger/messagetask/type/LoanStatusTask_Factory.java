/*
 * Creates LoanStatusTask objects that pair a LoanStatusUseCase with a NotificationBuilder. Each
 * get call asks both providers again and builds the task through newInstance.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.domain.LoanStatusUseCase;
import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class LoanStatusTask_Factory implements Provider<LoanStatusTask> {
  /**
   * Left unresolved until get, so creating the factory itself does not need a use case yet.
   */
  private final Provider<LoanStatusUseCase> loanStatusUseCaseProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public LoanStatusTask_Factory(Provider<LoanStatusUseCase> loanStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.loanStatusUseCaseProvider = loanStatusUseCaseProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public LoanStatusTask get() {
    // The use case provider is called before the builder provider; if either throws, no task is
    // built.
    return newInstance(loanStatusUseCaseProvider.get(), notificationBuilderProvider.get());
  }

  public static LoanStatusTask_Factory create(Provider<LoanStatusUseCase> loanStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new LoanStatusTask_Factory(loanStatusUseCaseProvider, notificationBuilderProvider);
  }

  /**
   * Mirrors the constructor's argument order.
   */
  public static LoanStatusTask newInstance(LoanStatusUseCase loanStatusUseCase,
      NotificationBuilder notificationBuilder) {
    return new LoanStatusTask(loanStatusUseCase, notificationBuilder);
  }
}
