/*
 * Delegates the logout POST to LogoutRestService and returns its Deferred response unchanged.
 */
package com.belleria.remote.logout

class LogoutRestDataSource(private val logoutRestService: LogoutRestService) {
    fun logoutCustomerFromApp() = logoutRestService.logoutCustomerFromApp()
}
