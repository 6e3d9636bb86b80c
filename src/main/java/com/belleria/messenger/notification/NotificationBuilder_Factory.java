/*
 * Provider that builds a NotificationBuilder from two other providers. get() pulls a
 * NotificationModelBuilder and a NotificationChannelBuilder from the stored providers and passes
 * them to newInstance, which calls the constructor. create wraps the providers in a new factory,
 * and newInstance also lets callers build directly from ready instances.
 */
package com.belleria.messenger.notification;

import javax.inject.Provider;

public final class NotificationBuilder_Factory implements Provider<NotificationBuilder> {
  private final Provider<NotificationModelBuilder> notificationModelBuilderProvider;

  private final Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;

  public NotificationBuilder_Factory(
      Provider<NotificationModelBuilder> notificationModelBuilderProvider,
      Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
    this.notificationModelBuilderProvider = notificationModelBuilderProvider;
    this.notificationChannelBuilderProvider = notificationChannelBuilderProvider;
  }

  @Override
  public NotificationBuilder get() {
    // Both providers are asked again on every call, so whether instances are shared depends on the
    // providers passed in, not on this factory.
    return newInstance(notificationModelBuilderProvider.get(), notificationChannelBuilderProvider.get());
  }

  public static NotificationBuilder_Factory create(
      Provider<NotificationModelBuilder> notificationModelBuilderProvider,
      Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
    return new NotificationBuilder_Factory(notificationModelBuilderProvider, notificationChannelBuilderProvider);
  }

  public static NotificationBuilder newInstance(
      NotificationModelBuilder notificationModelBuilder,
      NotificationChannelBuilder notificationChannelBuilder) {
    return new NotificationBuilder(notificationModelBuilder, notificationChannelBuilder);
  }
}
