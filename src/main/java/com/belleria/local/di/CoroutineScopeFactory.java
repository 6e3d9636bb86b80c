/*
 * Builds a CoroutineScope in AppModule from an exception handler and a dispatcher set, so callers
 * must obtain both first, for example from CoroutineExceptionHandlerFactory and
 * CommonServiceFactory. A null scope makes Dagger's check throw.
 */
package com.belleria.local.di;

import com.belleria.local.common.CoroutineDispatchers;

import dagger.internal.Preconditions;


import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory {
    public static CoroutineScope provideCoroutineScope(CoroutineExceptionHandler coroutineExceptionHandler, CoroutineDispatchers coroutineDispatchers) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope(coroutineExceptionHandler, coroutineDispatchers));
    }
}
