/*
 * Lists the login stages a Session tracks; FRESH_INSTALL is the Session default.
 */
package com.belleria.models.session

enum class LoginState {
    INITIALIZED,
    LOGGED_IN,
    LOGGED_OUT,
    FRESH_INSTALL
}
