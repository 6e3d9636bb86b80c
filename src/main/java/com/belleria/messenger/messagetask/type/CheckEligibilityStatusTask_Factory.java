/*
 * Builds CheckEligibilityStatusTask objects from a CheckEligibilityUseCase and a
 * NotificationBuilder. get asks each provider for a value in that order and passes both to
 * newInstance, so the task constructor receives the use case first and the builder second.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.domain.CheckEligibilityUseCase;
import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class CheckEligibilityStatusTask_Factory implements Provider<CheckEligibilityStatusTask> {
  /**
   * Stored as a provider rather than resolved up front, so the use case is looked up again each
   * time a task is built.
   */
  private final Provider<CheckEligibilityUseCase> checkEligibilityUseCaseProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public CheckEligibilityStatusTask_Factory(
      Provider<CheckEligibilityUseCase> checkEligibilityUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.checkEligibilityUseCaseProvider = checkEligibilityUseCaseProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public CheckEligibilityStatusTask get() {
    return newInstance(checkEligibilityUseCaseProvider.get(), notificationBuilderProvider.get());
  }

  public static CheckEligibilityStatusTask_Factory create(
      Provider<CheckEligibilityUseCase> checkEligibilityUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new CheckEligibilityStatusTask_Factory(checkEligibilityUseCaseProvider, notificationBuilderProvider);
  }

  /**
   * The argument order must match the task's constructor: use case, then builder.
   */
  public static CheckEligibilityStatusTask newInstance(
      CheckEligibilityUseCase checkEligibilityUseCase, NotificationBuilder notificationBuilder) {
    return new CheckEligibilityStatusTask(checkEligibilityUseCase, notificationBuilder);
  }
}
