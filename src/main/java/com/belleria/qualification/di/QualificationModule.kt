/*
 * Builds the qualification use cases and the coroutine scope that QualificationUseCase receives.
 * provideApplicationScope creates that scope, and the QualificationScoped annotation marks which
 * CoroutineScope parameter should receive it.
 */
package com.belleria.qualification.di

import com.belleria.qualification.domain.QualStateUseCase
import com.belleria.qualification.domain.QualificationUseCase
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.CustomerDataRepository
import com.belleria.repository.qualification.QualificationDataRepository
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

object QualificationModule {
    /**
     * Receives exceptions that coroutines in the scope do not catch and logs them at warning
     * level.
     */
    private val handler = CoroutineExceptionHandler { _, e ->
        Timber.w("QualificationModule:Caught Globally  $e")
    }

    @QualificationScoped
    fun provideApplicationScope(appDispatchers: AppDispatchers): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the scope or its sibling
        // coroutines, and the work runs on appDispatchers.io.
        return CoroutineScope(SupervisorJob() + appDispatchers.io + handler)
    }


    fun provideEligibilityCheckUseCase(
        qualificationDataRepository: QualificationDataRepository,
        @QualificationScoped scope: CoroutineScope
    ): QualificationUseCase {
        return QualificationUseCase(
            qualificationDataRepository,
            scope
        )
    }

    fun provideQualStateUseCase(
        qualificationDataRepository: QualificationDataRepository,
        applicationStateRepository: ApplicationStateRepository,
        customerDataRepository: CustomerDataRepository,
        @QualificationScoped scope: CoroutineScope
    ): QualStateUseCase {
        return QualStateUseCase(
            qualificationDataRepository,
            applicationStateRepository,
            customerDataRepository
        )
    }

    /**
     * BINARY retention keeps the annotation in the compiled class files but hides it from runtime
     * reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class QualificationScoped
}
