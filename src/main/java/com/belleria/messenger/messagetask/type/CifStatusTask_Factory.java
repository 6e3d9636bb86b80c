/*
 * Wraps a NotificationBuilder provider and turns each get call into a new CifStatusTask built from
 * a freshly requested builder.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class CifStatusTask_Factory implements Provider<CifStatusTask> {
  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public CifStatusTask_Factory(Provider<NotificationBuilder> notificationBuilderProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public CifStatusTask get() {
    return newInstance(notificationBuilderProvider.get());
  }

  public static CifStatusTask_Factory create(
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new CifStatusTask_Factory(notificationBuilderProvider);
  }

  /**
   * Shared by get and by callers that supply the builder themselves, so both paths build the task
   * the same way.
   */
  public static CifStatusTask newInstance(NotificationBuilder notificationBuilder) {
    return new CifStatusTask(notificationBuilder);
  }
}
