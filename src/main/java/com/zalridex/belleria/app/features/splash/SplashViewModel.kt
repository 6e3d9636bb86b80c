/*
 * Drives the splash screen's startup. After connectivity and authorization checks, it fires a set
 * of independent remote fetches and pools their completion flags until the set required for the
 * customer type is done, then emits a single navigation effect. Control enters through
 * handleEvent: InitializeAppFlow does local housekeeping and then startAppFlow, which branches on
 * whether the user was already authorized. Returning customers chain the big-cookie, partner-bank,
 * action-center and path-info work, while both kinds run the server-support and app-config
 * requests. Each completion sets its flag and calls checkIfUserCanNavigate; server, network and
 * path-info failures emit dialog effects instead and leave their flag unset.
 */
package com.zalridex.belleria.app.features.splash

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belleria.onboarding.login.domain.CustomerDataTracker
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.customerdata.domain.CustomerDataUseCase
import com.belleria.repository.oauth.AuthUseCase
import com.belleria.repository.session.SessionUseCase
import com.belleria.supplements.viewmodel.BaseViewModel
import com.zalridex.belleria.app.features.splash.domain.PathInfoUiState
import com.zalridex.belleria.app.features.splash.domain.ServerSupportUiState
import com.zalridex.belleria.app.features.splash.domain.SplashContract.Effect
import com.zalridex.belleria.app.features.splash.domain.SplashContract.Effect.NavigateToAppFlow
import com.zalridex.belleria.app.features.splash.domain.SplashContract.Event
import com.zalridex.belleria.app.features.splash.domain.SplashContract.SplashState
import com.zalridex.belleria.app.features.splash.domain.SplashContract.State
import com.zalridex.belleria.app.features.splash.domain.SplashRepository
import com.zalridex.belleria.app.libs.base.manager.AppMode
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.FileUtils
import com.zalridex.belleria.app.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The completion flags below are written by coroutines on viewModelScope and externalScope, and
 * only checkIfUserCanNavigate reads them as a set.
 */
class SplashViewModel(
    val application: Context,
    private val externalScope: CoroutineScope,
    private val mtPreferencesManager: MTPreferencesManager,
    private val sessionUseCase: SessionUseCase,
    private val authUseCase: AuthUseCase,
    private val dispatchers: AppDispatchers,
    private val customerDataUseCase: CustomerDataUseCase,
    private val splashRepository: SplashRepository,
    private val analyticsUseCase: CustomerDataTracker,
) : BaseViewModel<Event, State, Effect>() {

    //Transition states
    private var mPathInfoRequestComplete = false
    private var mInstallSourceRequestComplete = false
    private var mConfigRequestComplete = false
    private var mBigCookieRequestComplete = false
    private var mAppConfigRequestComplete = false
    private var mPartnerBankConfigRequestComplete = false
    private var mActionCenterConfigRequestComplete = false

    /**
     * Set to true only in startAppFlow when the user was not already authorized, and never
     * cleared, so it fixes which flag set checkIfUserCanNavigate requires.
     */
    private var mNewCustomer = false

    /**
     * One-shot latch: once set, later completions or a rerun of startAppFlow cannot launch
     * doTransition again.
     */
    private var mTransitionStarted = false


    /**
     * New customers need only the install-source and server-support steps; returning customers
     * need all six. The first call that finds its set complete launches doTransition; later
     * completions do not trigger navigation again.
     */
    @Synchronized
    private fun checkIfUserCanNavigate() {
        Timber.d("checkIfUserCanNavigate: mNewCustomer:$mNewCustomer")
        Timber.d(" mInstallSourceRequestComplete:$mInstallSourceRequestComplete mConfigRequestComplete:$mConfigRequestComplete")
        Timber.d(" mBigCookieRequestComplete:$mBigCookieRequestComplete mPathInfoRequestComplete:$mPathInfoRequestComplete" +
                "mConfigRequestComplete:$mConfigRequestComplete mAppConfigRequestComplete:$mAppConfigRequestComplete " +
                "mPartnerBankConfigRequestComplete:$mPartnerBankConfigRequestComplete mActionCenterConfigRequestComplete:$mActionCenterConfigRequestComplete")
        var canNavigate = false
        if (mNewCustomer) {
            if (mInstallSourceRequestComplete && mConfigRequestComplete) {
                canNavigate = true
            }
        } else {
            if (mBigCookieRequestComplete && mPathInfoRequestComplete && mConfigRequestComplete && mAppConfigRequestComplete
                && mPartnerBankConfigRequestComplete && mActionCenterConfigRequestComplete
            ) {
                canNavigate = true
            }
        }

        // Because the method is synchronized, this test-and-set is atomic, so two coroutines
        // finishing their last requests together still start only one doTransition.
        if (canNavigate && !mTransitionStarted) {
            mTransitionStarted = true
            doTransition()
        }
    }

    /**
     * restartAppFlow is true only for the FetchServerSupportStatus event; on Supported it
     * re-dispatches StartAppFlow instead of checking navigation, so the whole flow runs again.
     */
    private fun checkServerSupportStatusWithCoroutine(restartAppFlow: Boolean) =
        viewModelScope.launch(dispatchers.io) {
            val serverSupportState = splashRepository.getServerSupportState()
            Timber.d("serverSupportState:$serverSupportState")
            if (serverSupportState == ServerSupportUiState.Supported) {
                mConfigRequestComplete = true
                if (restartAppFlow) {
                    setEvent(Event.StartAppFlow)
                } else {
                    checkIfUserCanNavigate()
                }
            } else if (serverSupportState is ServerSupportUiState.UpgradeRequired) {
                // An UpgradeRequired state with a null upgradeUrl emits nothing, and in every
                // non-supported case mConfigRequestComplete stays false.
                val upgradeUrl = serverSupportState.upgradeUrl
                if (upgradeUrl != null) {
                    setEffect { Effect.ShowAppUpgradeDialog(upgradeUrl) }
                }
            } else if (serverSupportState == ServerSupportUiState.ServerError) {
                setEffect { Effect.ShowServerErrorDialog }
            }
        }

    /**
     * The session is loaded in externalScope and awaited, and the effect builder records
     * first-launch analytics with the login state before yielding NavigateToAppFlow.
     */
    private fun doTransition() = viewModelScope.launch(dispatchers.io) {
        val session = externalScope.async {
            sessionUseCase.getSession()
        }.await()
        Timber.i("doTransition:currentSession:isLoggedOut:%s", session.isLoggedOut)
        setEffect {
            analyticsUseCase.trackFirstLaunch2(session.isLoggedIn)
            NavigateToAppFlow
        }
    }

    private fun fetchActionCenterConfiguration() = viewModelScope.launch {
        val actionCenterConfigState = splashRepository.getActionCenterConfiguration()
        Timber.i("fetchActionCenterConfiguration finished with success?:$actionCenterConfigState")
        // The flag is set whatever the result, so a failed fetch still counts as complete; app and
        // partner-bank configuration below behave the same way.
        mActionCenterConfigRequestComplete = true
        checkIfUserCanNavigate()
    }

    private fun fetchAppConfiguration() = viewModelScope.launch {
        val appConfigState = splashRepository.getAppConfigState()
        Timber.i("fetchAppConfiguration finished with success?:$appConfigState")
        mAppConfigRequestComplete = true
        checkIfUserCanNavigate()
    }

    private fun fetchInteractiveGraphConfiguration() = viewModelScope.launch {
        val interactiveGraphConfig = splashRepository.getInteractiveGraphConfig()
        Timber.i("fetchInteractiveGraphConfiguration finished with success?:$interactiveGraphConfig")
        checkIfUserCanNavigate()
    }

    private fun fetchPartnerBankConfiguration() = viewModelScope.launch {
        val partnerBankConfigState = splashRepository.getPartnerBankConfiguration()
        Timber.i("fetchPartnerBankConfiguration finished with success?:$partnerBankConfigState")
        mPartnerBankConfigRequestComplete = true
        checkIfUserCanNavigate()
    }


    private fun fetchPathInfoForUser() = viewModelScope.launch {
        val pathInfoState = splashRepository.fetchPathInfoForUser()
        Timber.d("fetchPathInfoForUser:$pathInfoState")
        // Only PathInfoAvailable sets the flag. ServerError shows a dialog and any other state
        // does nothing, so in both cases path info stays incomplete.
        if (pathInfoState == PathInfoUiState.PathInfoAvailable) {
            mPathInfoRequestComplete = true
            checkIfUserCanNavigate()
        } else if (pathInfoState == PathInfoUiState.ServerError) {
            setEffect { Effect.ShowServerErrorDialog }
        }
    }

    private fun getBigCookie() = viewModelScope.launch(dispatchers.io) {
        val success = splashRepository.fetchBigCookie()
        // On failure the network-error dialog is emitted without setting
        // mBigCookieRequestComplete, and none of the follow-up calls start.
        if (success) {
            mBigCookieRequestComplete = true
            getPostBigCookieFetchCalls()
        } else {
            setEffect { Effect.ShowNetworkErrorDialog }
        }
    }

    private fun getPathInfo() = viewModelScope.launch(dispatchers.io) {
        val loggedIn = sessionUseCase.isLoggedIn()
        Timber.i("getPathInfo loggedIn:$loggedIn")
        // When logged out, this returns without setting mPathInfoRequestComplete.
        if (!loggedIn) return@launch
        val result = runCatching {
            customerDataUseCase.getCustomerQualFlowVersion()
        }
        if (result.isSuccess) {
            Timber.i("Got success:qualVersion:->${result.getOrNull()}")
        }

        result.onFailure {
            Timber.i("Got error $it")
            Timber.e(IllegalStateException("Unable to get qual flow version"))
        }

        // recoverCatching turns a failed lookup into -1, and getOrDefault(-1) covers any remaining
        // failure. For example, a thrown network error gives qualVersion -1, which falls into the
        // else branch.
        val qualResult = result.recoverCatching {
            Timber.i("Recovering from error $it")
            -1
        }
        Timber.i("qualResult:$qualResult")
        val qualVersion = qualResult.getOrDefault(-1)
        Timber.i("qualVersion:$qualVersion")
        // Only version 1 needs a remote path-info fetch, which sets the flag itself; 2, -1 and
        // every other value mark path info complete at once.
        when (qualVersion) {
            1 -> {
                fetchPathInfoForUser()
            }
            2 -> {
                mPathInfoRequestComplete = true
                checkIfUserCanNavigate()
            }
            else -> {
                mPathInfoRequestComplete = true
                checkIfUserCanNavigate()
            }
        }
    }

    /**
     * Calls after big cookie fetch
     */
    private fun getPostBigCookieFetchCalls() {
        // Without an approved loan, the partner-bank and action-center requests are skipped and
        // counted as complete.
        if (mtPreferencesManager.isLoanApproved) {
            fetchPartnerBankConfiguration()
            fetchActionCenterConfiguration()
        } else {
            mPartnerBankConfigRequestComplete = true
            mActionCenterConfigRequestComplete = true
        }
        // For example, a returning post-AIP customer without an approved loan has four flags true
        // at this point and still waits on server support and app config.
        if (AppMode.isPostAip()) {
            mPathInfoRequestComplete = true
            checkIfUserCanNavigate()
        } else {
            getPathInfo()
        }
    }

    private fun initializeAppFlow() {
        // Housekeeping runs in externalScope and is not awaited, so it proceeds alongside the
        // connectivity check and startAppFlow.
        externalScope.launch {
            Timber.d("initializeAppFlow:Thread:${Thread.currentThread().name} Pref:%s", mtPreferencesManager)
            if (mtPreferencesManager.isFirstLaunch) {
                // The preference is cleared before tracking, so later launches skip the
                // first-launch analytics.
                mtPreferencesManager.isFirstLaunch = false
                AnalyticsManager.trackFirstLaunch()
            }
            //Deleting company list file once the user's application has an AIP result
            val belleRiaApplication = mtPreferencesManager.getApplicationState()
            // The company list file is removed only when a stored application has an AIP success
            // or rejection.
            if (belleRiaApplication != null && (belleRiaApplication.isAipSuccess || belleRiaApplication.isAipRejected) && FileUtils.fileExists("COMPANY_LIST.txt")) {
                FileUtils.deleteFile("COMPANY_LIST.txt")
            }
            splashRepository.refreshSMSConfig()
        }
        if (NetworkUtils.isConnectivityAvailable(application)) {
            startAppFlow()
        } else {
            setEffect { Effect.ShowNetworkErrorDialog }
        }
    }

    private fun startAppFlow() = viewModelScope.launch(dispatchers.io) {
        val session = externalScope.async {
            sessionUseCase.getSession()
        }.await()
        Timber.d("session:$session")
        val wasUserAuthorized = externalScope.async {
            authUseCase.wasUserAlreadyAuthorized()
        }.await()
        Timber.d("wasAuthenticated:$wasUserAuthorized")
        // Only wasUserAlreadyAuthorized decides the branch below.
        if (!wasUserAuthorized) {
            mNewCustomer = true
        }
        if (mNewCustomer) {
            mInstallSourceRequestComplete = true
            checkIfUserCanNavigate()
        } else {
            //Old customer
            splashRepository.refreshSMSConfig()
            getBigCookie()
        }
        // Both run for either customer type. Server support feeds mConfigRequestComplete, which
        // both flag sets need; app config is required only for returning customers but is fetched
        // for all.
        checkServerSupportStatusWithCoroutine(false)
        fetchAppConfiguration()
    }

    override fun createInitialState(): State {
        return State(SplashState.Idle)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            // Emits NavigateToAppFlow directly, without consulting the flags or
            // mTransitionStarted.
            Event.CheckIfCanTransit -> setEffect { NavigateToAppFlow }
            Event.FetchServerSupportStatus -> checkServerSupportStatusWithCoroutine(true)
            Event.InitializeAppFlow -> initializeAppFlow()
            Event.StartAppFlow -> startAppFlow()
        }
    }
}
