package com.zalridex.belleria.app.manager

import android.content.Context
import com.belleria.models.session.BasicUserInfo
import com.belleria.models.session.LogoutObserver
import com.belleria.repository.session.UserManager

/**
 * The app's view of the signed-in session, over the one UserManager: whether the user is signed in
 * or out, and logging out (the observer hears willLogout, then didLogout or onLogoutError).
 */
class UserSessionProvider(private val userManager: UserManager) {

    val isLoggedIn: Boolean
        get() = userManager.isLoggedIn

    val isLoggedOut: Boolean
        get() = userManager.isLoggedOut

    /**
     * Starts the signed-in session of the user (a new sign-in or a re-application) and stores it.
     */
    fun startSessionAndInitializeData(basicUserInfo: BasicUserInfo) {
        userManager.startSessionAsync(basicUserInfo)
    }

    fun logout(context: Context, logoutObserver: LogoutObserver) {
        userManager.logoutAsync(logoutObserver)
    }
}
