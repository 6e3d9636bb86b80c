package com.zalridex.belleria.app.manager

import android.content.Context
import com.belleria.models.session.LogoutObserver
import com.belleria.repository.session.UserManager

/**
 * The app's view of the signed-in session, over the one UserManager: whether the user is signed in
 * or out, and logging out (the observer hears willLogout, then didLogout or onLogoutError).
 */
class UserSessionProvider(private val userManager: UserManager) {

    fun isLoggedIn(): Boolean = userManager.isLoggedIn

    fun isLoggedOut(): Boolean = userManager.isLoggedOut

    fun logout(context: Context, logoutObserver: LogoutObserver) {
        userManager.logoutAsync(logoutObserver)
    }
}
