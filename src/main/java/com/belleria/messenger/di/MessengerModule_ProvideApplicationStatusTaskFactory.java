/*
 * Dagger factory that produces an ApplicationStatusChangeTask. The constructor and create only
 * store the module and a NotificationBuilder provider. Each get pulls a builder from that provider
 * and passes it with the module to the static provide method, which calls
 * MessengerModule.provideApplicationStatusTask and throws if it returns null.
 */
package com.belleria.messenger.di;

import com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask;
import com.belleria.messenger.notification.NotificationBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideApplicationStatusTaskFactory
    implements Provider {
  private final MessengerModule module;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public MessengerModule_ProvideApplicationStatusTaskFactory(
      MessengerModule module,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.module = module;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  public static MessengerModule_ProvideApplicationStatusTaskFactory create(
      MessengerModule module,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new MessengerModule_ProvideApplicationStatusTaskFactory(module, notificationBuilderProvider);
  }

  public static ApplicationStatusChangeTask provideApplicationStatusTask(
      MessengerModule instance,
      NotificationBuilder notificationBuilder) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationStatusTask(notificationBuilder));
  }

  @Override
  public ApplicationStatusChangeTask get() {
    // The builder is requested anew on every get; whether calls share one builder depends on how
    // that provider is scoped.
    return provideApplicationStatusTask(module, notificationBuilderProvider.get());
  }
}
