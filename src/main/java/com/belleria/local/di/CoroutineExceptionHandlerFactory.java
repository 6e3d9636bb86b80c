/*
 * Obtains a CoroutineExceptionHandler from AppModule and passes it through Dagger's null check,
 * which throws when the module returns null.
 */
package com.belleria.local.di;

import dagger.internal.Preconditions;


import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlerFactory {
    public static CoroutineExceptionHandler provideExceptionHandler() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExceptionHandler());
    }
}
