/*
 * Hilt module that provides a coroutine scope, a CyveRiaProvider and a ReferralManager2, each
 * scoped to a single ViewModel. Because of that scoping, the provider and the manager created for
 * the same view model receive one shared scope instance. That scope runs on the IO dispatcher and
 * routes uncaught coroutine exceptions to a handler that only logs them.
 */
package com.belleria.referral.di

import android.content.Context
import com.belleria.referral.ReferralManager2
import com.belleria.referral.cyveria.CyveRiaProvider
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.local.LocalRepository
import com.belleria.repository.session.UserManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(ViewModelComponent::class)
class ReferralModule {

    /**
     * One handler instance per module instance. Every scope built by this module shares it.
     */
    val exceptionHandler: CoroutineExceptionHandler = GlobalExceptionHandler(CoroutineExceptionHandler)

    /**
     * It is registered under the CoroutineExceptionHandler key, so adding it to a context replaces
     * any handler already there.
     */
    private class GlobalExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
             // The exception is logged at warning level and nothing else happens; the failed
             // coroutine stays failed.
             Timber.w("ReferralModule:Caught Globally  $exception")
        }
    }
    @ViewModelScoped
    @Provides
    fun provideCoroutineScope(appDispatchers: AppDispatchers): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope itself.
        // Exceptions from launch-started children reach the handler instead of crashing the app.
        return  CoroutineScope(SupervisorJob() + appDispatchers.io+ exceptionHandler)
    }

    @ViewModelScoped
    @Provides
    fun createCyveRiaProvider(@ApplicationContext context: Context,
                                  localRepository: LocalRepository,
                                  userManager: UserManager,
                                  scope : CoroutineScope) : CyveRiaProvider {
       // The scope passed here is the same ViewModel-scoped instance that the referral manager
       // receives.
       return CyveRiaProvider(context, localRepository, userManager, scope)
    }

    @ViewModelScoped
    @Provides
    fun provideReferralManager(@ApplicationContext context: Context, cyveRiaProvider: CyveRiaProvider, scope: CoroutineScope): ReferralManager2 {
        // The argument order differs from this method's parameter order: scope comes before the
        // provider.
        return ReferralManager2(context, scope, cyveRiaProvider)
    }

}
