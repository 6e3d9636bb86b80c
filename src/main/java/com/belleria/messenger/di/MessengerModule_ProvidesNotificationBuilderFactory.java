/*
 * Dagger factory for NotificationBuilder. It stores the module and providers for
 * NotificationModelBuilder and NotificationChannelBuilder. Each get resolves the model builder
 * first, then the channel builder, and passes both to providesNotificationBuilder, which calls
 * MessengerModule.providesNotificationBuilder and throws if the result is null. The static method
 * serves callers holding both builders already.
 */
package com.belleria.messenger.di;

import com.belleria.messenger.notification.NotificationBuilder;
import com.belleria.messenger.notification.NotificationChannelBuilder;
import com.belleria.messenger.notification.NotificationModelBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvidesNotificationBuilderFactory implements Provider {
    private final MessengerModule module;

    /**
     * When this is a MessengerModule_ProvidesNotificationModelBuilderFactory, it resolves its own
     * NotificationChannelBuilder separately.
     */
    private final Provider<NotificationModelBuilder> notificationModelBuilderProvider;

    private final Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;

    public MessengerModule_ProvidesNotificationBuilderFactory(
            MessengerModule module,
            Provider<NotificationModelBuilder> notificationModelBuilderProvider,
            Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
        this.module = module;
        this.notificationModelBuilderProvider = notificationModelBuilderProvider;
        this.notificationChannelBuilderProvider = notificationChannelBuilderProvider;
    }

    public static MessengerModule_ProvidesNotificationBuilderFactory create(
            MessengerModule module,
            Provider<NotificationModelBuilder> notificationModelBuilderProvider,
            Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
        return new MessengerModule_ProvidesNotificationBuilderFactory(module, notificationModelBuilderProvider, notificationChannelBuilderProvider);
    }

    public static NotificationBuilder providesNotificationBuilder(
            MessengerModule instance,
            NotificationModelBuilder notificationModelBuilder,
            NotificationChannelBuilder notificationChannelBuilder) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesNotificationBuilder(notificationModelBuilder, notificationChannelBuilder));
    }

    @Override
    public NotificationBuilder get() {
        // The model builder and this builder get the same channel builder only if the channel
        // provider is scoped; otherwise they may hold different instances.
        return providesNotificationBuilder(module, notificationModelBuilderProvider.get(), notificationChannelBuilderProvider.get());
    }
}
