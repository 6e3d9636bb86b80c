/*
 * Supplies ImpsStatusTask objects, each built around a NotificationBuilder drawn from the provider
 * when get runs.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class ImpsStatusTask_Factory implements Provider<ImpsStatusTask> {
  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public ImpsStatusTask_Factory(Provider<NotificationBuilder> notificationBuilderProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public ImpsStatusTask get() {
    // get delegates to newInstance so both entry points share one constructor call.
    return newInstance(notificationBuilderProvider.get());
  }

  public static ImpsStatusTask_Factory create(
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new ImpsStatusTask_Factory(notificationBuilderProvider);
  }

  /**
   * Accepts a builder directly, skipping the provider.
   */
  public static ImpsStatusTask newInstance(NotificationBuilder notificationBuilder) {
    return new ImpsStatusTask(notificationBuilder);
  }
}
