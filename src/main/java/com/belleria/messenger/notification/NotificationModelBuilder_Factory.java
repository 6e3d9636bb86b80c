/*
 * Provider that builds a NotificationModelBuilder from an Android Context and a
 * NotificationChannelBuilder, each taken from its own stored provider at the moment get() runs.
 * create wraps the two providers in a new factory, and newInstance calls the constructor directly
 * with ready values.
 */
package com.belleria.messenger.notification;

import android.content.Context;

import javax.inject.Provider;

public final class NotificationModelBuilder_Factory implements Provider<NotificationModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;

  public NotificationModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.notificationChannelBuilderProvider = notificationChannelBuilderProvider;
  }

  @Override
  public NotificationModelBuilder get() {
    // Context and channel builder are fetched on each call, so each result reflects whatever the
    // providers return at that time.
    return newInstance(contextProvider.get(), notificationChannelBuilderProvider.get());
  }

  public static NotificationModelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
    return new NotificationModelBuilder_Factory(contextProvider, notificationChannelBuilderProvider);
  }

  public static NotificationModelBuilder newInstance(Context context,
      NotificationChannelBuilder notificationChannelBuilder) {
    return new NotificationModelBuilder(context, notificationChannelBuilder);
  }
}
