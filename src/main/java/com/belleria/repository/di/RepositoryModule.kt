/*
 * Builds the repositories, use cases and helpers of the repository layer from dependencies the
 * caller supplies, so the caller decides how instances are shared. The object holds no state, and
 * each function constructs a new instance on every call. Many builders take a LocalDataSource, a
 * CoroutineScope or AppDispatchers, so passing one instance of each lets the results share them.
 * Some builders consume others' output: AdsInfo needs AppDispatchers, and DeviceInfoUseCase needs
 * AdsInfo, DeviceInfoRepository and LocalRepository, so those must be produced first.
 */
package com.belleria.repository.di

import android.content.Context
import com.belleria.local.provider.LocalDataSource
import com.belleria.remote.config.ConfigRestDataSource
import com.belleria.remote.customerdata.CustomerRestDataSource
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource
import com.belleria.remote.device.DeviceInfoRestDataSource
import com.belleria.remote.docpickup.DocPickupSchedulerRestDataSource
import com.belleria.remote.invite.InviteRestDataSource
import com.belleria.remote.loanapply.LoanApplyRestDataSource
import com.belleria.remote.logout.LogoutRestDataSource
import com.belleria.remote.mocked.RemoteMockResponseDataSource
import com.belleria.remote.oauth.OAuthDataSource
import com.belleria.remote.onboarding.OnBoardingRestDataSource
import com.belleria.remote.pincode.PinCodeRestDataSource
import com.belleria.remote.qualification.QualificationRestDataSource
import com.belleria.remote.support.SupportRestDataSource
import com.belleria.repository.R
import com.belleria.repository.adsinfo.AdsInfo
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.applicationstate.ApplicationStateRepositoryImpl
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.config.ConfigRepository
import com.belleria.repository.config.ConfigRepositoryImpl
import com.belleria.repository.creditline.CreditLineInfoRepository
import com.belleria.repository.creditline.CreditLineInfoRepositoryImpl
import com.belleria.repository.customerdata.CustomerDataRepository
import com.belleria.repository.customerdata.CustomerDataRepositoryImpl
import com.belleria.repository.customerprofile.CustomerProfileRepository
import com.belleria.repository.customerprofile.CustomerProfileRepositoryImpl
import com.belleria.repository.deviceinfo.DeviceInfoRepository
import com.belleria.repository.deviceinfo.DeviceInfoRepositoryImpl
import com.belleria.repository.deviceinfo.DeviceInfoUseCase
import com.belleria.repository.docpickup.DocPickupSchedulerRepository
import com.belleria.repository.docpickup.DocPickupSchedulerRepositoryImpl
import com.belleria.repository.invite.InviteRepository
import com.belleria.repository.invite.InviteRepositoryImpl
import com.belleria.repository.loanapply.LoanApplyRepository
import com.belleria.repository.loanapply.LoanApplyRepositoryImpl
import com.belleria.repository.local.LocalRepository
import com.belleria.repository.local.LocalRepositoryImpl
import com.belleria.repository.mapping.DesignationListParsing
import com.belleria.repository.mapping.PincodeMapping
import com.belleria.repository.oauth.OAuthRepository
import com.belleria.repository.oauth.OAuthRepositoryImpl
import com.belleria.repository.onboarding.OnBoardingRepository
import com.belleria.repository.onboarding.OnBoardingRepositoryImpl
import com.belleria.repository.pincode.PinCodeRepository
import com.belleria.repository.pincode.PinCodeRepositoryImpl
import com.belleria.repository.qualification.QualificationDataRepository
import com.belleria.repository.qualification.QualificationDataRepositoryImpl
import com.belleria.repository.qualification.WorkQualificationRepository
import com.belleria.repository.qualification.WorkQualificationRepositoryImpl
import com.belleria.repository.session.UserManager
import com.belleria.repository.support.FreshDeskDataRepository
import com.belleria.repository.support.FreshDeskDataRepositoryImpl
import com.belleria.repository.supportconfig.SupportConfigRepository
import com.belleria.repository.supportconfig.SupportConfigRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object RepositoryModule {
    /**
     * Creates a new AppDispatchers on each call with Dispatchers.Main as the first argument and
     * Dispatchers.IO as the second; the arguments are positional, so the constructor's parameter
     * order alone decides which role each dispatcher fills.
     */
    fun provideAppDispatcher(): AppDispatchers {
        return AppDispatchers(Dispatchers.Main, Dispatchers.IO)
    }

    /**
     * AdsInfo is built from the context, the dispatchers and local storage, and is later an input
     * to provideDeviceInfoUseCase, so it has to exist before that use case is assembled.
     */
    fun provideAdsInfo(
        context: Context,
        appDispatchers: AppDispatchers,
        localDataSource: LocalDataSource
    ): AdsInfo {
        return AdsInfo(context, appDispatchers, localDataSource)
    }

    /**
     * The scope is passed through unchanged, so any coroutine this repository starts in it lives
     * only as long as the caller's scope.
     */
    fun provideApplicationStateRepository(
        localDataSource: LocalDataSource,
        appDispatchers: AppDispatchers,
        scope: CoroutineScope
    ): ApplicationStateRepository {
        return ApplicationStateRepositoryImpl(
            localDataSource,
            appDispatchers,
            scope
        )
    }

    /**
     * UserManager is not built anywhere in this object, so the caller has to obtain it elsewhere
     * before calling this function.
     */
    fun provideConfigRepository(
        context: Context,
        configRestDataSource: ConfigRestDataSource,
        userManager: UserManager,
        localDataSource: LocalDataSource
    ): ConfigRepository {
        return ConfigRepositoryImpl(
            context,
            configRestDataSource,
            userManager,
            localDataSource
        )
    }

    /**
     * Depends on local storage alone: no remote source, scope or dispatchers are passed.
     */
    fun provideCreditLineInfoRepository(localDataSource: LocalDataSource): CreditLineInfoRepository {
        return CreditLineInfoRepositoryImpl(localDataSource)
    }

    /**
     * The REST source and RemoteMockResponseDataSource are both passed, so this factory makes no
     * choice between live and mocked responses; the implementation receives both.
     */
    fun provideCustomerDataRepository(
        customerRestDataSource: CustomerRestDataSource,
        localDataSource: LocalDataSource,
        scope: CoroutineScope,
        remoteMockResponseDataSource: RemoteMockResponseDataSource
    ): CustomerDataRepository {
        return CustomerDataRepositoryImpl(
            customerRestDataSource,
            localDataSource,
            scope,
            remoteMockResponseDataSource
        )
    }

    /**
     * Arguments are positional with local storage first; the two parameters have different types,
     * so a swap would fail to compile rather than mix them up.
     */
    fun provideCustomerProfileRepository(
        localDataSource: LocalDataSource,
        customerProfileRestDataSource: CustomerProfileRestDataSource
    ): CustomerProfileRepository {
        return CustomerProfileRepositoryImpl(
            localDataSource, customerProfileRestDataSource
        )
    }

    fun provideDeviceInfoRepository(deviceInfoRestDataSource: DeviceInfoRestDataSource): DeviceInfoRepository {
        return DeviceInfoRepositoryImpl(deviceInfoRestDataSource)
    }

    /**
     * The scope is passed second although it is this function's last parameter; the call is
     * positional, so the order must follow the DeviceInfoUseCase constructor, and because all six
     * arguments have distinct types, a mismatch shows up as a compile error.
     */
    fun provideDeviceInfoUseCase(
        context: Context,
        deviceInfoRepository: DeviceInfoRepository,
        localRepository: LocalRepository,
        adsInfo: AdsInfo,
        appDispatchers: AppDispatchers,
        scope: CoroutineScope
    ): DeviceInfoUseCase {
        return DeviceInfoUseCase(
            context,
            scope,
            deviceInfoRepository,
            localRepository,
            adsInfo,
            appDispatchers
        )
    }

    fun provideDocPickupSchedulerRepository(
        docPickupSchedulerRestDataSource: DocPickupSchedulerRestDataSource
    ): DocPickupSchedulerRepository {
        return DocPickupSchedulerRepositoryImpl(docPickupSchedulerRestDataSource)
    }

    /**
     * Named arguments map this function's coroutineScope onto the constructor's externalScope
     * parameter, so the call does not depend on the constructor's parameter order.
     */
    fun provideFreshDeskDataRepository(
        supportRestDataSource: SupportRestDataSource,
        localDataSource: LocalDataSource,
        coroutineScope: CoroutineScope
    ): FreshDeskDataRepository {
        return FreshDeskDataRepositoryImpl(
            supportRestDataSource = supportRestDataSource,
            localDataSource = localDataSource,
            externalScope = coroutineScope
        )
    }

    fun provideInviteRepository(
        inviteRestDataSource: InviteRestDataSource,
        localDataSource: LocalDataSource,
        scope: CoroutineScope
    ): InviteRepository {
        return InviteRepositoryImpl(inviteRestDataSource, localDataSource, scope)
    }

    /**
     * Like the customer data builder, this passes the mock response source next to the REST
     * source, but it takes no coroutine scope.
     */
    fun provideLoanApplyRepository(
        loanApplyRestDataSource: LoanApplyRestDataSource,
        localDataSource: LocalDataSource,
        remoteMockResponseDataSource: RemoteMockResponseDataSource
    ): LoanApplyRepository {
        return LoanApplyRepositoryImpl(
            loanApplyRestDataSource, localDataSource, remoteMockResponseDataSource
        )
    }

    /**
     * LocalRepository pairs LocalDataSource with a scope and is also an input to
     * provideDeviceInfoUseCase, so it is created before that use case.
     */
    fun provideLocalRepository(
        localDataSource: LocalDataSource,
        scope: CoroutineScope
    ): LocalRepository {
        return LocalRepositoryImpl(
            localDataSource, scope
        )
    }

    /**
     * LogoutRestDataSource is passed separately from OAuthDataSource; named arguments bind each
     * one to its constructor parameter regardless of order.
     */
    fun provideOAuthRepository(
        oAuthDataSource: OAuthDataSource,
        logoutRestDataSource: LogoutRestDataSource,
        localDataSource: LocalDataSource
    ): OAuthRepository {
        return OAuthRepositoryImpl(
            oAuthDataSource = oAuthDataSource,
            logoutRestDataSource = logoutRestDataSource,
            localDataSource = localDataSource,
        )
    }

    fun provideOnBoardingRepository(
        onBoardingRestDataSource: OnBoardingRestDataSource,
        localDataSource: LocalDataSource
    ): OnBoardingRepository {
        return OnBoardingRepositoryImpl(
            onBoardingRestDataSource, localDataSource
        )
    }

    /**
     * This repository gets only the REST source; the PincodeMapping built further down is a
     * separate object and is not passed in here.
     */
    fun providePinCodeRepository(pinCodeRestDataSource: PinCodeRestDataSource): PinCodeRepository {
        return PinCodeRepositoryImpl(pinCodeRestDataSource)
    }

    /**
     * Parameter names differ from the constructor's: scope becomes externalScope and
     * remoteMockResponseDataSource becomes mockResponseDataSource.
     */
    fun provideQualificationRepository(
        context: Context,
        qualificationRestDataSource: QualificationRestDataSource,
        localDataSource: LocalDataSource, remoteMockResponseDataSource: RemoteMockResponseDataSource,
        scope: CoroutineScope
    ): QualificationDataRepository {
        // Named arguments keep this call correct whatever the order of the constructor's parameters.
        return QualificationDataRepositoryImpl(
            context = context,
            qualificationRestDataSource = qualificationRestDataSource,
            externalScope = scope,
            localDataSource = localDataSource,
            mockResponseDataSource = remoteMockResponseDataSource
        )
    }

    /**
     * Built from the context and a scope only, with no remote or local data source, unlike
     * FreshDeskDataRepository, which carries the support REST source.
     */
    fun provideSupportConfigRepository(
        context: Context,
        coroutineScope: CoroutineScope
    ): SupportConfigRepository {
        return SupportConfigRepositoryImpl(context, coroutineScope)
    }

    /**
     * The call passes localDataSource before qualificationRestDataSource, the reverse of this
     * function's parameter order; they are different types, so a wrong order would fail to compile
     * rather than swap silently.
     */
    fun provideWorkQualificationRepository(
        context: Context,
        qualificationRestDataSource: QualificationRestDataSource,
        localDataSource: LocalDataSource,
        scope: CoroutineScope
    ): WorkQualificationRepository {
        return WorkQualificationRepositoryImpl(
            context,
            localDataSource,
            qualificationRestDataSource,
            scope
        )
    }

    /**
     * Passes the context with the raw resource R.raw.designations_list from this module's own R
     * class, so the list comes from a resource file packaged with the module rather than from a
     * data source.
     */
    fun providedDesignationListParsing(
        context: Context,
        appDispatchers: AppDispatchers,
        scope: CoroutineScope
    ): DesignationListParsing {
        return DesignationListParsing(
            context,
            R.raw.designations_list,
            scope
        )
    }

    /**
     * Arguments are positional in the order context, scope, the raw resource id
     * R.raw.pincode_mapping, then the dispatchers; this differs from DesignationListParsing, where
     * the resource id comes second.
     */
    fun providedPinCodeMapping(
        context: Context,
        appDispatchers: AppDispatchers,
        scope: CoroutineScope
    ): PincodeMapping {
        return PincodeMapping(
            context, scope, R.raw.pincode_mapping, appDispatchers
        )
    }
}
