/*
 * Assembles NotificationTask objects from a NotificationMessageUseCase and a NotificationBuilder.
 * Both come from providers held by the factory and are requested on every get, and newInstance
 * passes them to the constructor in that order, message use case first.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.domain.NotificationMessageUseCase;
import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class NotificationTask_Factory implements Provider<NotificationTask> {
  private final Provider<NotificationMessageUseCase> notificationMessageUseCaseProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public NotificationTask_Factory(
      Provider<NotificationMessageUseCase> notificationMessageUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.notificationMessageUseCaseProvider = notificationMessageUseCaseProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public NotificationTask get() {
    // Each call yields a new task; whether the two dependencies are shared across tasks depends
    // only on what the providers return.
    return newInstance(notificationMessageUseCaseProvider.get(), notificationBuilderProvider.get());
  }

  public static NotificationTask_Factory create(
      Provider<NotificationMessageUseCase> notificationMessageUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new NotificationTask_Factory(notificationMessageUseCaseProvider, notificationBuilderProvider);
  }

  /**
   * Usable without providers when both dependencies are already built.
   */
  public static NotificationTask newInstance(
      NotificationMessageUseCase notificationMessageUseCase,
      NotificationBuilder notificationBuilder) {
    return new NotificationTask(notificationMessageUseCase, notificationBuilder);
  }
}
