/*
 * UserManager keeps the app's current Session in memory and mirrors it into LocalDataSource. The
 * constructor blocks until the stored session is loaded. After that, most suspend methods replace
 * the session and then call saveSession, but updateSession, updateSessionLanguage and
 * updateUserInfo change memory only. Each Async method runs its suspend counterpart in GlobalScope
 * and returns a ListenableFuture for callers that do not use coroutines. Logout clears local data,
 * calls willLogout on every registered observer, resets the session to logged out, then calls
 * didLogout.
 */
package com.belleria.repository.session

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.oauth.OAuthToken
import com.belleria.models.session.BasicUserInfo
import com.belleria.models.session.Language
import com.belleria.models.session.LoginState
import com.belleria.models.session.LogoutObserver
import com.belleria.models.session.Session
import com.belleria.repository.loanapply.LoanApplyRepository
import com.belleria.repository.oauth.OAuthRepository
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class UserManager(
    private val context: Context,
    private val localDataSource: LocalDataSource,
    private val oAuthRepository: OAuthRepository,
    private val loanApplyRepository: LoanApplyRepository
) {
    /**
     * Filled by addLogoutObserver and, for one call's duration, by logout; the invoke methods walk
     * it in registration order.
     */
    private val logoutObserverList = ArrayList<LogoutObserver>()
    /**
     * This placeholder is replaced in init, and the private setter keeps every change inside this
     * class.
     */
    var session: Session = Session.initialize(BasicUserInfo())
        private set

    init {
        // Restore the stored session (or keep a fresh one) and persist it
        runBlocking {
            // runBlocking holds the constructing thread until the read finishes; a null result
            // means nothing was stored, so a fresh session is used instead.
            val session = localDataSource.getSession().await()
            this@UserManager.session = session
                ?: Session.initialize(BasicUserInfo())
            // The session is saved even when it was just restored, so storage holds a session
            // after construction, including on first run.
            localDataSource.saveSession(this@UserManager.session)
        }
    }

    val accessToken: String?
        get() = getOAuthToken()?.accessToken

    val currentLanguage: Language
        get() = session.language

    val isFreshInstall: Boolean
        get() = session.isFreshInstall

    val isInitialized: Boolean
        get() = session.isInitialized

    val isLoggedIn: Boolean
        get() = session.isLoggedIn

    val isLoggedOut: Boolean
        get() = session.isLoggedOut

    val userInfo: BasicUserInfo
        get() = session.basicUserInfo

    fun addLogoutObserver(logoutObserver: LogoutObserver) {
        logoutObserverList.add(logoutObserver)
    }

    /**
     * Observers hear willLogout before any state is reset; if closeSessionAndLogout throws,
     * didLogout is skipped and nothing here calls onLogoutError.
     */
    private suspend fun attemptLogout() {
        invokeWillLogout()
        closeSessionAndLogout()
        invokeDidLogout()
    }

    fun attemptLogoutAsync(): ListenableFuture<Unit> = GlobalScope.future {
        attemptLogout()
    }

    /**
     * The store is cleared first and then receives the new logged-out session, with default
     * language and empty user info; the copy arguments follow the loginState, language,
     * basicUserInfo order used in updateSession.
     */
    suspend fun closeSession() {
        localDataSource.clear()
        updateSession(session.copy(LoginState.LOGGED_OUT, Language.defaultLanguage(), BasicUserInfo()))
        saveSession()
    }

    suspend fun closeSessionAndLogout() = closeSession()

    fun closeSessionAndLogoutAsync(): ListenableFuture<Unit> = GlobalScope.future {
        closeSessionAndLogout()
    }

    /**
     * This wrapper and a few others run on Dispatchers.IO; the rest use GlobalScope's default
     * dispatcher.
     */
    fun closeSessionAsync(): ListenableFuture<Unit> = GlobalScope.future(Dispatchers.IO) {
        closeSession()
    }

    /**
     * Returns the backing list itself typed as read-only, so later registrations show through it.
     */
    fun getLogoutObservers(): List<LogoutObserver> = logoutObserverList

    fun getOAuthToken(): OAuthToken? = localDataSource.getOAuthToken()

    /**
     * When the token has expired, this first waits for a loan-details request to finish, then
     * returns whatever token the database holds afterwards.
     */
    suspend fun getRefreshedAccessToken(): OAuthToken? {
        if (oAuthRepository.wasOAuthTokenExpired()) loanApplyRepository.getLoanDetailsDeferred().await()
        return localDataSource.getCurrentOAuthTokenFromDb().await()
    }

    suspend fun initSession(basicUserInfo: BasicUserInfo) {
        updateSession(Session.initialize(basicUserInfo))
        saveSession()
    }

    fun initSessionAsync(basicUserInfo: BasicUserInfo): ListenableFuture<Unit> = GlobalScope.future {
        initSession(basicUserInfo)
    }

    fun invokeDidLogout() {
        for (logoutObserver in logoutObserverList) {
            logoutObserver.didLogout()
        }
    }

    fun invokeOnLogoutError() {
        for (logoutObserver in logoutObserverList) {
            logoutObserver.onLogoutError()
        }
    }

    fun invokeWillLogout() {
        for (logoutObserver in logoutObserverList) {
            logoutObserver.willLogout()
        }
    }

    /**
     * The observer is added for the duration of this call and removed once it finishes.
     */
    suspend fun logout(logoutObserver: LogoutObserver) {
        addLogoutObserver(logoutObserver)
        try {
            logoutCustomerFromApp()
        } finally {
            logoutObserverList.remove(logoutObserver)
        }
    }

    fun logoutAsync(logoutObserver: LogoutObserver): ListenableFuture<Unit> = GlobalScope.future(Dispatchers.IO) {
        logout(logoutObserver)
    }

    /**
     * The store is cleared here and again inside closeSession, through attemptLogout.
     */
    suspend fun logoutCustomerFromApp() {
        localDataSource.clear()
        attemptLogout()
    }

    suspend fun refreshingTokenFailed() {
        closeSession()
    }

    fun refreshingTokenFailedAsync(): ListenableFuture<Unit> = GlobalScope.future {
        refreshingTokenFailed()
    }

    fun revokeOAuthTokenAsync(): ListenableFuture<Unit> = GlobalScope.future {
        logoutCustomerFromApp()
    }

    suspend fun saveAccessToken(oAuthToken: OAuthToken) {
        localDataSource.saveOAuthTokenDetails(oAuthToken.authType, oAuthToken.username, oAuthToken)
    }

    fun saveDeviceId(id: String) {
        localDataSource.saveAdvertisingId(id)
    }

    suspend fun saveSession() {
        Timber.d("saveSession:$session")
        localDataSource.saveSession(session)
    }

    fun saveSessionAsync(): ListenableFuture<Unit> = GlobalScope.future {
        saveSession()
    }

    /**
     * LOGGED_OUT takes the full closeSession path, which clears storage and resets language and
     * user info; any other state keeps both and only swaps loginState.
     */
    fun setSessionState(state: LoginState): ListenableFuture<Unit> = GlobalScope.future(Dispatchers.IO) {
        if (state === LoginState.LOGGED_OUT) {
            closeSession()
        } else {
            updateSession(session.copy(loginState = state))
            saveSession()
        }
    }

    suspend fun startSession(basicUserInfo: BasicUserInfo) {
        updateSession(Session.login(basicUserInfo))
        saveSession()
    }

    fun startSessionAsync(basicUserInfo: BasicUserInfo): ListenableFuture<Unit> = GlobalScope.future {
        startSession(basicUserInfo)
    }

    suspend fun updateLanguage(language: Language) {
        // Persists the change; updateSessionLanguage makes the same change in memory only.
        session = session.copy(language = language)
        saveSession()
    }

    fun updateLanguageAsync(language: Language): ListenableFuture<Unit> = GlobalScope.future {
        updateLanguage(language)
    }

    /**
     * Builds a new Session from the three fields and does not persist it; callers that need
     * storage updated call saveSession afterwards.
     */
    suspend fun updateSession(session: Session) {
        this.session = Session(session.loginState, session.language, session.basicUserInfo)
    }

    /**
     * loginStateValue must exactly match a LoginState constant name, otherwise valueOf throws and
     * the future completes exceptionally. Nothing is saved.
     */
    fun updateSessionAsync(loginStateValue: String, language: Language, basicUserInfo: BasicUserInfo): ListenableFuture<Unit> = GlobalScope.future {
        updateSession(
            session.copy(
            LoginState.valueOf(loginStateValue),
            session.language.copy(language.id, language.displayName, language.locale),
            session.basicUserInfo.copy(basicUserInfo.emailId, basicUserInfo.phone, basicUserInfo.oAuthId, basicUserInfo.authType,
            basicUserInfo.name, basicUserInfo.firstName, basicUserInfo.middleName, basicUserInfo.lastName,
            basicUserInfo.imageUrl))
        )
    }

    /**
     * Replaces the in-memory session only, without saving.
     */
    fun updateSessionAsync(newSession: Session): ListenableFuture<Unit> = GlobalScope.future {
        updateSession(newSession)
    }

    fun updateSessionLanguage(language: Language) {
        session = session.copy(language = language)
    }

    /**
     * In memory only, so a later saveSession is needed for the change to reach storage.
     */
    fun updateUserInfo(basicUserInfo: BasicUserInfo) {
        session = session.copy(basicUserInfo = basicUserInfo)
    }
}
