/*
 * Supplies LoanStatusUseCase objects through a single shared, dependency-free factory. Each get()
 * still constructs a separate use case rather than reusing one.
 */
package com.belleria.messenger.domain;

import javax.inject.Provider;

public final class LoanStatusUseCase_Factory implements Provider<LoanStatusUseCase> {

    /**
     * The factory is created on first access to this holder, not when the outer class loads. Class
     * initialisation makes that creation happen once across threads.
     */
    public static final class InstanceHolder {
        private static final LoanStatusUseCase_Factory INSTANCE = new LoanStatusUseCase_Factory();

        private InstanceHolder() {
        }

        public static LoanStatusUseCase_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static LoanStatusUseCase_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static LoanStatusUseCase newInstance() {
        return new LoanStatusUseCase();
    }

    @Override
    public LoanStatusUseCase get() {
        return newInstance();
    }
}
