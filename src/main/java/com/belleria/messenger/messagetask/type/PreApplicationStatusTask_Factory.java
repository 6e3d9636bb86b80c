/*
 * Builds PreApplicationStatusTask objects from a PreApplicationStatusUseCase and a
 * NotificationBuilder. Each is fetched from its provider on every get and forwarded to
 * newInstance, which calls the task's constructor with the use case first.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.domain.PreApplicationStatusUseCase;
import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class PreApplicationStatusTask_Factory implements Provider<PreApplicationStatusTask> {
  /**
   * Held as a provider rather than a value, so each task built can receive whatever the provider
   * returns at that time.
   */
  private final Provider<PreApplicationStatusUseCase> preApplicationStatusUseCaseProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public PreApplicationStatusTask_Factory(
      Provider<PreApplicationStatusUseCase> preApplicationStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.preApplicationStatusUseCaseProvider = preApplicationStatusUseCaseProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public PreApplicationStatusTask get() {
    // The providers are queried left to right, so an exception from the first means the second is
    // never asked.
    return newInstance(preApplicationStatusUseCaseProvider.get(), notificationBuilderProvider.get());
  }

  public static PreApplicationStatusTask_Factory create(
      Provider<PreApplicationStatusUseCase> preApplicationStatusUseCaseProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new PreApplicationStatusTask_Factory(preApplicationStatusUseCaseProvider, notificationBuilderProvider);
  }

  /**
   * The same constructor call get uses, for callers that already hold both values.
   */
  public static PreApplicationStatusTask newInstance(
      PreApplicationStatusUseCase preApplicationStatusUseCase,
      NotificationBuilder notificationBuilder) {
    return new PreApplicationStatusTask(preApplicationStatusUseCase, notificationBuilder);
  }
}
