/*
 * Provider with no dependencies: get() and newInstance() construct a new
 * NotificationChannelBuilder on each call, while create() returns one shared factory held in
 * InstanceHolder.
 */
package com.belleria.messenger.notification;

import javax.inject.Provider;

public final class NotificationChannelBuilder_Factory implements Provider<NotificationChannelBuilder> {
  @Override
  public NotificationChannelBuilder get() {
    return newInstance();
  }

  public static NotificationChannelBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NotificationChannelBuilder newInstance() {
    return new NotificationChannelBuilder();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily, once, when InstanceHolder is first used.
     */
    private static final NotificationChannelBuilder_Factory INSTANCE = new NotificationChannelBuilder_Factory();

    private InstanceHolder() {}

    public static NotificationChannelBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
