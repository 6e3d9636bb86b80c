package com.belleria.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belleria.backend.BackendServer
import com.belleria.analytics.Tracker
import com.belleria.analytics.di.AnalyticsModule
import com.belleria.analytics.tordaza.SessionTracker
import com.belleria.backend.BackendUrl
import com.belleria.local.db.BelleRiaDb
import com.belleria.local.di.AppModule
import com.belleria.onboarding.login.ActivityNavigator
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.WhatsAppOptInState
import com.belleria.models.oauth.AuthType
import com.belleria.models.session.BasicUserInfo
import com.belleria.onboarding.di.OnboardingSync
import com.belleria.onboarding.login.domain.CustomerDataTracker
import com.belleria.onboarding.login.domain.OnBoardingUseCase
import com.belleria.onboarding.login.domain.block.LoginBlockUseCase
import com.belleria.onboarding.login.domain.linkemail.LinkEmailUseCase
import com.belleria.onboarding.login.domain.mobile.ConsentUseCase
import com.belleria.onboarding.login.domain.mobile.SendOtpUseCase
import com.belleria.onboarding.login.domain.mobile.UpdateMobileUseCase
import com.belleria.onboarding.login.domain.mobile.VerifyMobileUseCase
import com.belleria.onboarding.login.domain.state.InviteCodeStateUseCase
import com.belleria.onboarding.login.linkemail.LinkEmailViewModel
import com.belleria.onboarding.login.mobile.VerifyMobileViewModel
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.config.ConfigRestDataSource
import com.belleria.remote.customerdata.CustomerRestDataSource
import com.belleria.remote.device.DeviceInfoRestDataSource
import com.belleria.remote.invite.InviteRestDataSource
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
import com.belleria.repository.invite.InviteUseCase
import com.belleria.repository.oauth.AuthUseCase
import com.belleria.repository.session.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in objects built from the data layer's modules as the app's component builds them,
 * against the backend stand-in (the signed-in calls carry the stored token), and the sign-in
 * screens' view models made from them.
 */
class SignInStack {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server: BackendServer = BackendServer.start(0).also { System.setProperty(BackendUrl.PROPERTY, it.url()) }
    private val db = BelleRiaDb.build2(context)
    val local = AppModule.provideLocalDataSource(context, db)
    val scope = CoroutineScope(Dispatchers.IO)
    val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.IO)
    val retrofit = RemoteModule.provideSimpleRetrofit(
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
    val configRepository = RepositoryModule.provideConfigRepository(
        context, ConfigRestDataSource(RemoteModule.provideConfigRestService(retrofit)), userManager, local
    )
    val linkEmailUseCase = LinkEmailUseCase(onBoardingRepository, customerDataUseCase, ConfigsUseCase(configRepository))

    /** The analytics tracker as AnalyticsModule makes it for the app's component. */
    val tracker: Tracker = AnalyticsModule().run {
        val app = context as Application
        val config = provideAnalyticsConfig(app)
        lateinit var tracker: Tracker
        tracker = provideTracker(
            provideAppTracker(
                provideMoEngage(app, config), provideFacebook(app, config), provideFirebase(app, config),
                provideTordaZa(app, config, SessionTracker { tracker })
            )
        )
        tracker
    }

    /** What the app (ModuleNavigator) is asked to do for the onboarding screens. */
    val synced = mutableListOf<String>()
    private val onboardingSync = object : OnboardingSync {
        override suspend fun syncBigCookie(bigCookie: BigCookie?) { synced += "bigCookie" }
        override fun fetchSMSConfig() { synced += "smsConfig" }
        override fun registerFCMToken(activity: android.app.Activity) {}
    }

    fun verifyMobileViewModel() = VerifyMobileViewModel(
        userManager, sendOtpUseCase, consentUseCase, UpdateMobileUseCase(onBoardingRepository), verifyMobileUseCase,
        InviteCodeStateUseCase(
            InviteUseCase(
                RepositoryModule.provideInviteRepository(
                    InviteRestDataSource(RemoteModule.providesInviteRestService(retrofit)), local, scope
                ),
                local, ConfigsUseCase(configRepository), scope
            )
        ),
        customerDataUseCase, CustomerDataTracker(tracker), LoginBlockUseCase(ApplicationStateParser()), onboardingSync, dispatchers
    )

    fun linkEmailViewModel() = LinkEmailViewModel(userManager, linkEmailUseCase, customerDataUseCase, CustomerDataTracker(tracker), dispatchers)

    /** Runs the main looper (where the view models' scopes run) until [value] gives something. */
    fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("nothing came")
        throw AssertionError()
    }

    /** The effects a view model sends, as its screen collects them. */
    fun <E> effects(flow: Flow<E>): List<E> = mutableListOf<E>().also { list -> scope.launch { flow.collect { synchronized(list) { list += it } } } }

    /** Signs in with the OTP the server sent, as VerifyMobileViewModel does. */
    fun signIn(phone: String) {
        all { sendOtpUseCase.sendOtpForAuthentication(phone) }
        all { verifyMobileUseCase.verifyOTPAndGetAccessToken(phone, server.lastOtp(phone), WhatsAppOptInState.NO) }
        runBlocking { userManager.startSession(BasicUserInfo(emailId = phone, phone = phone, authType = AuthType.OTP)) }
    }

    fun <T> all(flow: suspend () -> Flow<T>): List<T> = runBlocking { flow().toList() }

    fun close() {
        System.clearProperty(BackendUrl.PROPERTY)
        server.stop()
        db.close()
    }
}
