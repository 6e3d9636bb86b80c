/*
 * Reads the current session and the login flag straight from the user manager.
 */
package com.belleria.repository.session

import com.belleria.models.session.Session

class SessionUseCase(private val userManager: UserManager) {
    suspend fun getSession(): Session = userManager.session
    fun isLoggedIn() = userManager.isLoggedIn
}
