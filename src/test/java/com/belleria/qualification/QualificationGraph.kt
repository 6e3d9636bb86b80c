package com.belleria.qualification

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belleria.backend.BackendServer
import com.belleria.backend.BackendUrl
import com.belleria.local.db.BelleRiaDb
import com.belleria.local.di.AppModule
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.qualification.domain.AddressDataProvider
import com.belleria.qualification.domain.CustomerDataProvider
import com.belleria.qualification.domain.EligibilityFormUseCase
import com.belleria.qualification.domain.QualFormProgressUseCase
import com.belleria.qualification.domain.QualStateUseCase
import com.belleria.qualification.domain.QualificationUseCase
import com.belleria.qualification.domain.ResidenceFormUseCase
import com.belleria.qualification.domain.SubmitApplicationUseCase
import com.belleria.qualification.domain.UiDataUseCase
import com.belleria.messenger.messagetask.TaskScheduler
import com.belleria.messenger.messagetask.base.TaskModelProvider
import com.belleria.messenger.messagetask.TaskProvider
import com.belleria.remote.authenticator.AuthorizationInterceptor
import com.belleria.remote.config.ConfigRestDataSource
import com.belleria.remote.customerdata.CustomerRestDataSource
import com.belleria.remote.device.DeviceInfoRestDataSource
import com.belleria.remote.di.RemoteModule
import com.belleria.remote.loanapply.LoanApplyRestDataSource
import com.belleria.remote.logout.LogoutRestDataSource
import com.belleria.remote.mocked.RemoteMockResponseDataSource
import com.belleria.remote.oauth.OAuthDataSource
import com.belleria.remote.pincode.PinCodeRestDataSource
import com.belleria.remote.qualification.QualificationRestDataSource
import com.belleria.repository.applicationstate.ApplicationStateParser
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.di.RepositoryModule
import com.belleria.repository.pincode.PinCodeUseCase
import com.belleria.repository.session.UserManager
import com.belleria.sharedfeature.config.CitiesUseCase
import com.belleria.sharedfeature.config.ConfigsUseCase
import com.belleria.sharedfeature.config.PartnerBankUseCase
import com.belleria.sharedfeature.pos.PosLending
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The qualification part wired as the Hilt component wires it, against the backend stand-in, for a
 * customer signed in with an OTP. Only the app's side of QualificationActionListener is recorded.
 */
class QualificationGraph(phone: String = "9876543210") : AutoCloseable {
    val server: BackendServer = BackendServer.start(0)
    val context: Context = ApplicationProvider.getApplicationContext()
    private val db = BelleRiaDb.build2(context)
    val store = AppModule.provideLocalDataSource(context, db)
    val dispatchers = AppDispatchers(Dispatchers.Main, Dispatchers.IO)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val listener = RecordingListener()

    init {
        System.setProperty(BackendUrl.PROPERTY, server.url())
        signIn(phone)
    }

    private val retrofit = RemoteModule.provideRetrofit(
        OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(store)).build()
    )
    val qualificationRepository = RepositoryModule.provideQualificationRepository(
        context, QualificationRestDataSource(RemoteModule.provideQualificationRestService(retrofit)),
        store, RemoteMockResponseDataSource(), scope
    )
    val applicationStateRepository = RepositoryModule.provideApplicationStateRepository(store, dispatchers, scope)
    val customerDataRepository = RepositoryModule.provideCustomerDataRepository(
        CustomerRestDataSource(RemoteModule.provideCustomerDataService(retrofit)), store, scope, RemoteMockResponseDataSource()
    )
    private val oAuthRepository = RepositoryModule.provideOAuthRepository(
        OAuthDataSource(RemoteModule.provideOAuthService(retrofit)),
        LogoutRestDataSource(RemoteModule.provideLogoutService(retrofit)), store
    )
    private val localRepository = RepositoryModule.provideLocalRepository(store, scope)
    private val adsInfo = RepositoryModule.provideAdsInfo(context, dispatchers, store)
    private val configRepository = RepositoryModule.provideConfigRepository(
        context, ConfigRestDataSource(RemoteModule.provideConfigRestService(retrofit)),
        UserManager(context, store, oAuthRepository, RepositoryModule.provideLoanApplyRepository(
            LoanApplyRestDataSource(RemoteModule.provideLoanApplyRestService(retrofit)), store, RemoteMockResponseDataSource()
        )),
        store
    )
    private val configsUseCase = ConfigsUseCase(configRepository)
    private val posLending = PosLending(localRepository, configRepository)
    val citiesUseCase = CitiesUseCase(
        context, posLending, PartnerBankUseCase(configRepository, localRepository, posLending),
        RepositoryModule.providedPinCodeMapping(context, dispatchers, scope), configsUseCase
    )
    val customerDataUseCase = CustomerDataUseCase(customerDataRepository, scope)
    val applicationStateUseCase = ApplicationStateUseCase(applicationStateRepository, oAuthRepository, ApplicationStateParser(), scope)
    val qualificationUseCase = QualificationUseCase(qualificationRepository, scope)
    val uiDataUseCase = UiDataUseCase(localRepository, dispatchers)
    val customerDataProvider = CustomerDataProvider(customerDataUseCase, listener, scope)
    val eligibilityFormUseCase = EligibilityFormUseCase(dispatchers, qualificationUseCase, adsInfo)
    val submitApplicationUseCase = SubmitApplicationUseCase(qualificationRepository, customerDataUseCase, applicationStateRepository, listener)

    init {
        // The customer is stored on the device as the splash does before the qualification opens.
        runBlocking { customerDataUseCase.fetchCustomerData().collect() }
    }

    fun viewModel() = QualificationViewModel(
        configsUseCase,
        eligibilityFormUseCase,
        ResidenceFormUseCase(qualificationUseCase, customerDataProvider),
        customerDataProvider,
        AddressDataProvider(qualificationRepository, applicationStateUseCase, citiesUseCase, scope),
        PinCodeUseCase(RepositoryModule.providePinCodeRepository(PinCodeRestDataSource(RemoteModule.providePinCodeRestService(retrofit)))),
        qualificationUseCase,
        QualStateUseCase(qualificationRepository, applicationStateRepository, customerDataRepository),
        uiDataUseCase,
        submitApplicationUseCase,
        listener,
        dispatchers,
        TaskScheduler(context, TaskModelProvider(), TaskProvider(
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused()
        )),
        RepositoryModule.provideDeviceInfoUseCase(
            context, RepositoryModule.provideDeviceInfoRepository(DeviceInfoRestDataSource(RemoteModule.providesDeviceInfoRestService(retrofit))),
            localRepository, adsInfo, dispatchers, scope
        ),
        applicationStateUseCase,
        QualFormProgressUseCase(),
        scope
    )

    /** The message tasks are not scheduled in these jobs. */
    private fun <T> unused() = Lazy<T> { throw AssertionError("no message task is used here") }

    private fun signIn(phone: String) {
        val http = OkHttpClient()
        val json = "application/json; charset=utf-8".toMediaType()
        http.newCall(Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/otp/send"))
            .post("{\"phone\":\"$phone\",\"purpose\":\"SIGN_UP\",\"app\":\"ExampleApp\"}".toRequestBody(json)).build()).execute().close()
        val form = FormBody.Builder().add("grant_type", "password").add("scope", "read write").add("auth_version", "2")
            .add("username", phone).add("password", server.lastOtp(phone)).add("auth_type", "OTP").build()
        val answer = http.newCall(Request.Builder().url(BackendUrl.of("https://app.lending.example/oauth/token"))
            .header("Authorization", Credentials.basic("android-app", "secret")).post(form).build()).execute()
        val token = JSONObject(answer.body!!.string())
        runBlocking {
            store.saveOAuthTokenDetails(AuthType.OTP, phone, OAuthToken(AuthType.OTP, phone,
                token.getString("access_token"), token.getString("refresh_token"), "bearer", 3600, "read"))
        }
    }

    /** Runs the main looper until [done] holds, as the screen's main thread would. */
    fun awaitMain(state: () -> Any? = { null }, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out at ${state()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    override fun close() {
        scope.cancel()
        System.clearProperty(BackendUrl.PROPERTY)
        server.stop()
        db.close()
    }

    class RecordingListener : QualificationActionListener {
        val calls = mutableListOf<String>()
        override suspend fun syncBigCookie(bigCookie: BigCookie?) { calls += "sync" }
        override fun stopPollingAfterSubmit() { calls += "stop" }
        override fun startPollingAfterSubmit() { calls += "start" }
        override fun registerFCM(activity: Activity) {}
        override fun launchFAQ(activity: Activity) {}
    }
}
