/*
 * Builds an EmailVerificationTask on each get call, giving it the NotificationBuilder the stored
 * provider returns at that moment.
 */
package com.belleria.messenger.messagetask.type;

import com.belleria.messenger.notification.NotificationBuilder;

import javax.inject.Provider;

public final class EmailVerificationTask_Factory implements Provider<EmailVerificationTask> {
  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public EmailVerificationTask_Factory(Provider<NotificationBuilder> notificationBuilderProvider) {
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public EmailVerificationTask get() {
    return newInstance(notificationBuilderProvider.get());
  }

  /**
   * Each call wraps the given provider in its own factory; no instance is shared between calls.
   */
  public static EmailVerificationTask_Factory create(
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new EmailVerificationTask_Factory(notificationBuilderProvider);
  }

  /**
   * The direct route when a builder is already at hand.
   */
  public static EmailVerificationTask newInstance(NotificationBuilder notificationBuilder) {
    return new EmailVerificationTask(notificationBuilder);
  }
}
