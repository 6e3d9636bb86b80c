/*
 * Builds SplashRepository from four providers: application context, user manager, local data
 * source and external coroutine scope. Construction only stores the providers. get() resolves each
 * provider once and passes the results to newInstance in the repository's constructor order, which
 * differs from the field declaration order. newInstance builds a repository from ready values
 * without going through the providers.
 */
package com.zalridex.belleria.app.features.splash.domain;

import android.content.Context;

import com.belleria.local.provider.LocalDataSource;
import com.belleria.repository.session.UserManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SplashRepository_Factory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<CoroutineScope> externalScopeProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Parameter order (context, user manager, local source, scope) matches newInstance and the
     * repository constructor.
     */
    public SplashRepository_Factory(Provider<Context> applicationContextProvider, Provider<UserManager> userManagerProvider, Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> externalScopeProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.userManagerProvider = userManagerProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.externalScopeProvider = externalScopeProvider;
    }

    public static SplashRepository_Factory create(Provider<Context> applicationContextProvider, Provider<UserManager> userManagerProvider, Provider<LocalDataSource> localDataSourceProvider, Provider<CoroutineScope> externalScopeProvider) {
        return new SplashRepository_Factory(applicationContextProvider, userManagerProvider, localDataSourceProvider, externalScopeProvider);
    }

    public static SplashRepository newInstance(Context context, UserManager userManager, LocalDataSource localDataSource, CoroutineScope externalScope) {
        return new SplashRepository(context, userManager, localDataSource, externalScope);
    }

    @Override
    public SplashRepository get() {
        // Each call returns a new SplashRepository and calls each provider once; nothing is cached
        // here.
        return newInstance(this.applicationContextProvider.get(), this.userManagerProvider.get(), this.localDataSourceProvider.get(), this.externalScopeProvider.get());
    }
}
