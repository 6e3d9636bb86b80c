/*
 * Defines a listener contract whose implementers receive three logout-related callbacks:
 * willLogout, didLogout and onLogoutError.
 */
package com.belleria.models.session

interface LogoutObserver {

    fun willLogout()

    fun didLogout()

    fun onLogoutError()

}
