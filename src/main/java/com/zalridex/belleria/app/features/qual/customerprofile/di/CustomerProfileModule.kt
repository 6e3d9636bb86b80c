/*
 * Builds the customer profile use cases by hand from arguments supplied by the caller, creating a
 * new instance on every call, so nothing is cached or shared here beyond what is passed in. Each
 * factory takes the repository, and the work details factory also takes the designation list
 * parsing. The e-sign factory is the one that needs more: a caller-owned coroutine scope and a
 * Hilt entry point looked up from the context.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.di

import android.content.Context

import com.belleria.repository.customerprofile.CustomerProfileRepository
import com.belleria.repository.mapping.DesignationListParsing
import com.zalridex.belleria.app.di.AppDependencies
import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.personaldetails.PersonalDetailsUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.WorkDetailsUseCase

import dagger.hilt.EntryPoints

import kotlinx.coroutines.CoroutineScope

object CustomerProfileModule {

    fun customerProfileUseCase(
        customerProfileRepository: CustomerProfileRepository
    ) = CustomerProfileUseCase(customerProfileRepository)

    fun providePersonalDetailsUseCase(
        customerProfileRepository: CustomerProfileRepository
    ) = PersonalDetailsUseCase(customerProfileRepository)

    fun provideWorkDetailsUseCase(
        customerProfileRepository: CustomerProfileRepository,
        designationListParsing: DesignationListParsing
    ) = WorkDetailsUseCase(customerProfileRepository, designationListParsing)

    /**
     * The lookup goes through applicationContext so EntryPoints.get resolves against the
     * application component, which must expose AppDependencies, and the caller's scope is passed
     * through, so that scope decides how long the use case's coroutines can run.
     */
    fun provideESignInfoUseCase(
        context: Context,
        customerProfileRepository: CustomerProfileRepository,
        scope: CoroutineScope
    ) = ESignInfoUseCase(customerProfileRepository, EntryPoints.get(context.applicationContext, AppDependencies::class.java), scope)

    fun provideResidenceDetailsUseCase(
        customerProfileRepository: CustomerProfileRepository
    ) = ResidenceDetailsUseCase(customerProfileRepository)
}
