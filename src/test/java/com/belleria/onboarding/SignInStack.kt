package com.belleria.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belleria.backend.BackendServer
import com.belleria.backend.BackendUrl
import com.belleria.local.db.BelleRiaDb
import com.belleria.local.di.AppModule
import com.belleria.onboarding.login.ActivityNavigator
import com.belleria.onboarding.login.domain.OnBoardingUseCase
import com.belleria.onboarding.login.domain.block.LoginBlockUseCase
import com.belleria.onboarding.login.domain.linkemail.LinkEmailUseCase
import com.belleria.onboarding.login.domain.mobile.ConsentUseCase
import com.belleria.onboarding.login.domain.mobile.SendOtpUseCase
import com.belleria.onboarding.login.domain.mobile.VerifyMobileUseCase
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.config.ConfigRestDataSource
import com.belleria.remote.customerdata.CustomerRestDataSource
import com.belleria.remote.device.DeviceInfoRestDataSource
import com.belleria.remote.di.RemoteModule
import com.belleria.remote.loanapply.LoanApplyRestDataSource
import com.belleria.remote.logout.LogoutRestDataSource
import com.belleria.remote.mocked.RemoteMockResponseDataSource
import com.belleria.remote.oauth.OAuthDataSource
import com.belleria.remote.onboarding.OnBoardingRestDataSource
import com.belleria.repository.adsinfo.AdsInfo
import com.belleria.repository.applicationstate.ApplicationStateParser
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.config.ConfigsUseCase
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.di.RepositoryModule
import com.belleria.repository.oauth.AuthUseCase
import com.belleria.repository.session.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * The sign-in objects built from the data layer's modules as the app's component builds them,
 * against the backend stand-in (the signed-in calls carry the stored token).
 */
class SignInStack {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server: BackendServer = BackendServer.start(0).also { System.setProperty(BackendUrl.PROPERTY, it.url()) }
    private val db = BelleRiaDb.build2(context)
    val local = AppModule.provideLocalDataSource(context, db)
    val scope = CoroutineScope(Dispatchers.IO)
    val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.IO)
    private val retrofit = RemoteModule.provideSimpleRetrofit(
        OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(local)).build()
    )
    val onBoardingRepository = RepositoryModule.provideOnBoardingRepository(
        OnBoardingRestDataSource(RemoteModule.provideOnBoardingRestService(retrofit)), local
    )
    val oAuthRepository = RepositoryModule.provideOAuthRepository(
        OAuthDataSource(RemoteModule.provideOAuthService(retrofit)),
        LogoutRestDataSource(RemoteModule.provideLogoutService(retrofit)), local
    )
    val authUseCase = AuthUseCase(oAuthRepository)
    val userManager = UserManager(
        context, local, oAuthRepository,
        RepositoryModule.provideLoanApplyRepository(
            LoanApplyRestDataSource(RemoteModule.provideLoanApplyRestService(retrofit)), local, RemoteMockResponseDataSource()
        )
    )
    val customerDataUseCase = CustomerDataUseCase(
        RepositoryModule.provideCustomerDataRepository(
            CustomerRestDataSource(RemoteModule.provideCustomerDataService(retrofit)), local, scope, RemoteMockResponseDataSource()
        ), scope
    )
    val applicationStateRepository = RepositoryModule.provideApplicationStateRepository(local, dispatchers, scope)
    val sendOtpUseCase = SendOtpUseCase(onBoardingRepository)
    val consentUseCase = ConsentUseCase(onBoardingRepository)
    val verifyMobileUseCase = VerifyMobileUseCase(
        onBoardingRepository, authUseCase, consentUseCase,
        RepositoryModule.provideDeviceInfoUseCase(
            context,
            RepositoryModule.provideDeviceInfoRepository(
                DeviceInfoRestDataSource(RemoteModule.providesDeviceInfoRestService(retrofit))
            ),
            RepositoryModule.provideLocalRepository(local, scope),
            AdsInfo(context, dispatchers, local), dispatchers, scope
        )
    )
    val activityNavigator = ActivityNavigator(applicationStateRepository, userManager)
    val onBoardingUseCase = OnBoardingUseCase(customerDataUseCase, LoginBlockUseCase(ApplicationStateParser()))
    val linkEmailUseCase = LinkEmailUseCase(
        onBoardingRepository, customerDataUseCase,
        ConfigsUseCase(
            RepositoryModule.provideConfigRepository(
                context, ConfigRestDataSource(RemoteModule.provideConfigRestService(retrofit)), userManager, local
            )
        )
    )

    fun <T> all(flow: suspend () -> Flow<T>): List<T> = runBlocking { flow().toList() }

    fun close() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.stop()
        db.close()
    }
}
