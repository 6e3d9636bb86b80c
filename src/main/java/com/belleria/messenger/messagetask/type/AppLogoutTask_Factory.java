/*
 * Creates an AppLogoutTask around a NotificationBuilder. The builder is requested from the
 * provider on every get call, so each task gets whatever that provider hands back.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class AppLogoutTask_Factory implements Provider<AppLogoutTask> {
  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public AppLogoutTask_Factory(Provider<NotificationBuilder> notificationBuilderProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public AppLogoutTask get() {
    return newInstance(notificationBuilderProvider.get());
  }

  public static AppLogoutTask_Factory create(
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new AppLogoutTask_Factory(notificationBuilderProvider);
  }

  /**
   * Lets callers that already hold a NotificationBuilder build the task without a provider.
   */
  public static AppLogoutTask newInstance(NotificationBuilder notificationBuilder) {
    return new AppLogoutTask(notificationBuilder);
  }
}
