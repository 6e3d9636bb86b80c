/*
 * Turns an ESignStatusUseCase provider and a NotificationBuilder provider into ESignStatusTask
 * objects. On every get it requests one value from each and passes them to the task's constructor
 * in the same order.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.domain.ESignStatusUseCase;
import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class ESignStatusTask_Factory implements Provider<ESignStatusTask> {
  private final Provider<ESignStatusUseCase> eSignStatusUseCaseProvider;

  /**
   * Kept as a provider so a builder can be resolved separately for each task built.
   */
  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public ESignStatusTask_Factory(Provider<ESignStatusUseCase> eSignStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.eSignStatusUseCaseProvider = eSignStatusUseCaseProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public ESignStatusTask get() {
    return newInstance(eSignStatusUseCaseProvider.get(), notificationBuilderProvider.get());
  }

  public static ESignStatusTask_Factory create(
      Provider<ESignStatusUseCase> eSignStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new ESignStatusTask_Factory(eSignStatusUseCaseProvider, notificationBuilderProvider);
  }

  /**
   * Needs both dependencies ready; neither is checked for null here.
   */
  public static ESignStatusTask newInstance(ESignStatusUseCase eSignStatusUseCase,
      NotificationBuilder notificationBuilder) {
    return new ESignStatusTask(eSignStatusUseCase, notificationBuilder);
  }
}
