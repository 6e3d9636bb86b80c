/*
 * Supplies ESignStatusUseCase objects for injection. The use case takes no dependencies, so one
 * shared factory is enough, and each get() builds a new use case.
 */
package com.belleria.messenger.domain;

import javax.inject.Provider;

public final class ESignStatusUseCase_Factory implements Provider<ESignStatusUseCase> {

    /**
     * The holder is initialised only on the first getInstance() call. The JVM's
     * class-initialisation locking then creates the single factory once, even under concurrent
     * calls.
     */
    public static final class InstanceHolder {
        private static final ESignStatusUseCase_Factory INSTANCE = new ESignStatusUseCase_Factory();

        private InstanceHolder() {
        }

        public static ESignStatusUseCase_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static ESignStatusUseCase_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ESignStatusUseCase newInstance() {
        return new ESignStatusUseCase();
    }

    @Override
    public ESignStatusUseCase get() {
        return newInstance();
    }
}
