/*
 * Despite the method name, returns the CoroutineDispatchers from AppModule.provideAppDispatchers,
 * and throws when that call yields null.
 */
package com.belleria.local.di;

import com.belleria.local.common.CoroutineDispatchers;

import dagger.internal.Preconditions;


public final class CommonServiceFactory {
    public static CoroutineDispatchers provideCommonService() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDispatchers());
    }
}
