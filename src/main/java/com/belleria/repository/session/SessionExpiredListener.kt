package com.belleria.repository.session

import com.belleria.remote.logout.AuthenticationListener
import dagger.Lazy

/**
 * What happens when the OAuth token can no longer be refreshed: the session is closed as a failed
 * refresh, which clears the stored data and leaves the user logged out. The session is reached lazily:
 * the token authenticator that holds this listener is itself part of the session's HTTP clients.
 */
class SessionExpiredListener(private val userManager: Lazy<UserManager>) : AuthenticationListener {
    override suspend fun onSessionExpired() = userManager.get().refreshingTokenFailed()
}
