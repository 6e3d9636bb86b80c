/*
 * Supplies a coroutine scope for support-feature background work. The scope runs on the IO
 * dispatcher, and its supervisor job keeps one failed child from cancelling the others.
 */
package com.belleria.support.di

import com.belleria.repository.base.AppDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

object SupportModule {

    /**
     * Logs uncaught coroutine failures as warnings instead of letting them crash the process;
     * failures inside async are held in the Deferred rather than sent here.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Timber.w("SupportModule:Caught Globally  $throwable")

    }

    @Retention(AnnotationRetention.BINARY)
    annotation class SupportScoped

    /**
     * Each call builds a new independent scope; nothing here caches it.
     */
    @SupportScoped
    fun provideExternalScope(appDispatchers: AppDispatchers) : CoroutineScope = CoroutineScope(SupervisorJob().plus(appDispatchers.io).plus(handler))
}
