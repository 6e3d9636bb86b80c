package com.belleria.repository.session

import com.belleria.remote.logout.AuthenticationListener

/**
 * What happens when the OAuth token can no longer be refreshed: the session is closed as a failed
 * refresh, which clears the stored data and leaves the user logged out.
 */
class SessionExpiredListener(private val userManager: UserManager) : AuthenticationListener {
    override suspend fun onSessionExpired() = userManager.refreshingTokenFailed()
}
