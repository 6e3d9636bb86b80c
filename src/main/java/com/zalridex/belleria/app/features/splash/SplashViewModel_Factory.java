/*
 * Builds SplashViewModel instances from nine providers, one per constructor argument. create() and
 * the constructor only store the providers, and nothing is resolved until get(). get() calls each
 * provider once and passes the results to newInstance in the view model's argument order.
 * newInstance can also be called directly with ready values, bypassing the providers. Field
 * declaration order differs from parameter order, so match fields and parameters by name, not by
 * position.
 */
package com.zalridex.belleria.app.features.splash;

import android.content.Context;

import com.belleria.onboarding.login.domain.CustomerDataTracker;
import com.belleria.repository.base.AppDispatchers;
import com.belleria.repository.customerdata.domain.CustomerDataUseCase;
import com.belleria.repository.oauth.AuthUseCase;
import com.belleria.repository.session.SessionUseCase;
import com.zalridex.belleria.app.features.splash.domain.SplashRepository;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SplashViewModel_Factory implements Provider {
    private final Provider<Context> applicationProvider;
    private final Provider<AuthUseCase> authUseCaseProvider;
    private final Provider<CustomerDataUseCase> customerDataUseCaseProvider;
    private final Provider<AppDispatchers> dispatchersProvider;
    private final Provider<CoroutineScope> externalScopeProvider;
    /**
     * Holds the CustomerDataTracker that is passed as the view model's last argument.
     */
    private final Provider<CustomerDataTracker> analyticsUseCaseProvider;
    private final Provider<MTPreferencesManager> mtPreferencesManagerProvider;
    private final Provider<SessionUseCase> sessionUseCaseProvider;
    private final Provider<SplashRepository> splashRepositoryProvider;

    /**
     * Parameter order is application context, external scope, preferences manager, session, auth,
     * dispatchers, customer data, splash repository, tracker. Each provider type is distinct, so a
     * wrong order fails to compile instead of swapping values.
     */
    public SplashViewModel_Factory(Provider<Context> applicationProvider, Provider<CoroutineScope> externalScopeProvider, Provider<MTPreferencesManager> mtPreferencesManagerProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<AppDispatchers> dispatchersProvider, Provider<CustomerDataUseCase> customerDataUseCaseProvider, Provider<SplashRepository> splashRepositoryProvider, Provider<CustomerDataTracker> analyticsUseCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.externalScopeProvider = externalScopeProvider;
        this.mtPreferencesManagerProvider = mtPreferencesManagerProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.customerDataUseCaseProvider = customerDataUseCaseProvider;
        this.splashRepositoryProvider = splashRepositoryProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    }

    /**
     * Static entry point for the dependency graph; it behaves exactly like the constructor.
     */
    public static SplashViewModel_Factory create(Provider<Context> applicationProvider, Provider<CoroutineScope> externalScopeProvider, Provider<MTPreferencesManager> mtPreferencesManagerProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<AppDispatchers> dispatchersProvider, Provider<CustomerDataUseCase> customerDataUseCaseProvider, Provider<SplashRepository> splashRepositoryProvider, Provider<CustomerDataTracker> analyticsUseCaseProvider) {
        return new SplashViewModel_Factory(applicationProvider, externalScopeProvider, mtPreferencesManagerProvider, sessionUseCaseProvider, authUseCaseProvider, dispatchersProvider, customerDataUseCaseProvider, splashRepositoryProvider, analyticsUseCaseProvider);
    }

    /**
     * Performs no checks of its own; every argument goes straight to the SplashViewModel
     * constructor in this order.
     */
    public static SplashViewModel newInstance(Context context, CoroutineScope externalScope, MTPreferencesManager mTPreferencesManager, SessionUseCase sessionUseCase, AuthUseCase authUseCase, AppDispatchers appDispatchers, CustomerDataUseCase customerDataUseCase, SplashRepository splashRepository, CustomerDataTracker customerDataTracker) {
        return new SplashViewModel(context, externalScope, mTPreferencesManager, sessionUseCase, authUseCase, appDispatchers, customerDataUseCase, splashRepository, customerDataTracker);
    }

    @Override
    public SplashViewModel get() {
        // Each call builds a new SplashViewModel and calls every provider once; the factory itself
        // caches nothing.
        return newInstance(this.applicationProvider.get(), this.externalScopeProvider.get(), this.mtPreferencesManagerProvider.get(), this.sessionUseCaseProvider.get(), this.authUseCaseProvider.get(), this.dispatchersProvider.get(), this.customerDataUseCaseProvider.get(), this.splashRepositoryProvider.get(), this.analyticsUseCaseProvider.get());
    }
}
