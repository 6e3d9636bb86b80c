/*
 * Dagger factory for NotificationModelBuilder. It stores the module plus providers for Context and
 * NotificationChannelBuilder. Each get resolves the context first, then the channel builder, and
 * hands both to the static providesNotificationModelBuilder, which calls
 * MessengerModule.providesNotificationModelBuilder and rejects a null result with an exception.
 * Direct callers may use the static method with their own instances.
 */
package com.belleria.messenger.di;

import android.content.Context;

import com.belleria.messenger.notification.NotificationChannelBuilder;
import com.belleria.messenger.notification.NotificationModelBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvidesNotificationModelBuilderFactory implements Provider {
    private final MessengerModule module;

    private final Provider<Context> contextProvider;

    /**
     * A NotificationChannelBuilder is also needed by the NotificationBuilder factory, so both
     * factories may draw from the same provider.
     */
    private final Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;

    public MessengerModule_ProvidesNotificationModelBuilderFactory(
            MessengerModule module,
            Provider<Context> contextProvider,
            Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationChannelBuilderProvider = notificationChannelBuilderProvider;
    }

    public static MessengerModule_ProvidesNotificationModelBuilderFactory create(
            MessengerModule module,
            Provider<Context> contextProvider,
            Provider<NotificationChannelBuilder> notificationChannelBuilderProvider) {
        return new MessengerModule_ProvidesNotificationModelBuilderFactory(module, contextProvider, notificationChannelBuilderProvider);
    }

    public static NotificationModelBuilder providesNotificationModelBuilder(
            MessengerModule instance,
            Context context,
            NotificationChannelBuilder notificationChannelBuilder) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesNotificationModelBuilder(context, notificationChannelBuilder));
    }

    @Override
    public NotificationModelBuilder get() {
        // Each call resolves both providers and asks the module for a new result; this factory
        // stores no built instance.
        return providesNotificationModelBuilder(module, contextProvider.get(), notificationChannelBuilderProvider.get());
    }
}
