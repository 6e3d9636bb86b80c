/*
 * Supplies a new KycStatusUseCase on every get(). Because the use case needs no inputs, create()
 * always returns one shared factory.
 */
package com.belleria.messenger.domain;

import javax.inject.Provider;

public final class KycStatusUseCase_Factory implements Provider<KycStatusUseCase> {

    /**
     * Lazy holder idiom: INSTANCE is built when getInstance() first touches this class, and class
     * initialisation guarantees that happens exactly once.
     */
    public static final class InstanceHolder {
        private static final KycStatusUseCase_Factory INSTANCE = new KycStatusUseCase_Factory();

        private InstanceHolder() {
        }

        public static KycStatusUseCase_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static KycStatusUseCase_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static KycStatusUseCase newInstance() {
        return new KycStatusUseCase();
    }

    @Override
    public KycStatusUseCase get() {
        return newInstance();
    }
}
