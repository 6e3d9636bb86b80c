package com.belleria.remote.logout

/**
 * Purpose:
 * @onSessionExpired: Called when the user's session has expired
 * */
interface AuthenticationListener {
    /**
     * Declared suspend so an implementation can do I/O or switch dispatchers, which means it can
     * only be called from a coroutine.
     */
    suspend fun onSessionExpired()
}
