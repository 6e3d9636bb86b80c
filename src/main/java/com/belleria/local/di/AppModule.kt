/*
 * Hilt module in the singleton component that supplies coroutine dispatchers, an exception
 * handler, a background scope, the database, its DAOs and LocalDataSource. None of the providers
 * is scoped, so each injection calls the method again. The database still stays shared because
 * getInstance returns its cached instance.
 */
package com.belleria.local.di

import android.content.Context
import com.belleria.local.common.CoroutineDispatchers
import com.belleria.local.db.BelleRiaDb
import com.belleria.local.provider.LocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    fun provideAppDispatchers(): CoroutineDispatchers {
        return CoroutineDispatchers(Dispatchers.Main,Dispatchers.IO)
    }

    /**
     * Logs any uncaught exception from coroutines launched in a scope that holds it, instead of
     * passing it to the default handler.
     */
    private val globalExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.w("LocalModule:Caught Globally  $exception")
        }
    }

    @Provides
    fun provideExceptionHandler(): CoroutineExceptionHandler {
        // The same handler object is returned every time.
        return globalExceptionHandler
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings, and the work
     * runs on the IO dispatcher. Each injection gets a fresh scope and job.
     */
    @Provides
    fun provideCoroutineScope(handler : CoroutineExceptionHandler,appDispatchers: CoroutineDispatchers) : CoroutineScope {
        return  CoroutineScope(SupervisorJob() + appDispatchers.io + handler)
    }

    @Provides
    fun provideBelleRiaDb(@ApplicationContext appContext: Context) = BelleRiaDb.getInstance(appContext)

    @Provides
    fun provideAppPermissionDao(belleRiaDb : BelleRiaDb) = belleRiaDb.appPermissionDao()

    @Provides
    fun provideApplicationStateDao(belleRiaDb : BelleRiaDb) = belleRiaDb.applicationStateDao()

    @Provides
    fun provideCustomerDao(belleRiaDb: BelleRiaDb) = belleRiaDb.customerDao()

    /**
     * Unscoped like the others; what it stores lives in the shared database and preferences.
     */
    @Provides
    fun provideLocalDataSource(@ApplicationContext appContext: Context, belleRiaDb: BelleRiaDb) =
        LocalDataSource(appContext, belleRiaDb)

 }
