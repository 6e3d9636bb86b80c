/*
 * Supplies NotificationMessageUseCase objects. The use case takes no constructor arguments, so
 * create() returns one shared factory, while get() and newInstance() build a new use case on each
 * call.
 */
package com.belleria.messenger.domain;

import javax.inject.Provider;

public final class NotificationMessageUseCase_Factory implements Provider<NotificationMessageUseCase> {

    /**
     * Deferring INSTANCE to this nested class means the factory exists only after getInstance() is
     * first called. JVM class-initialisation rules make that creation happen exactly once.
     */
    public static final class InstanceHolder {
        private static final NotificationMessageUseCase_Factory INSTANCE = new NotificationMessageUseCase_Factory();

        private InstanceHolder() {
        }

        public static NotificationMessageUseCase_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static NotificationMessageUseCase_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static NotificationMessageUseCase newInstance() {
        return new NotificationMessageUseCase();
    }

    @Override
    public NotificationMessageUseCase get() {
        return newInstance();
    }
}
