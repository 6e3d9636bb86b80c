/*
 * Produces ApplicationStatusChangeTask objects, each built from a NotificationBuilder taken from
 * the stored provider at the moment get is called.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class ApplicationStatusChangeTask_Factory implements Provider<ApplicationStatusChangeTask> {
  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public ApplicationStatusChangeTask_Factory(
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public ApplicationStatusChangeTask get() {
    return newInstance(notificationBuilderProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory keeps its own provider.
   */
  public static ApplicationStatusChangeTask_Factory create(
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new ApplicationStatusChangeTask_Factory(notificationBuilderProvider);
  }

  /**
   * Builds the task directly from a ready NotificationBuilder, the same call get makes.
   */
  public static ApplicationStatusChangeTask newInstance(
      NotificationBuilder notificationBuilder) {
    return new ApplicationStatusChangeTask(notificationBuilder);
  }
}
