/*
 * Snapshot of login state, language and user info. Each is-flag compares loginState with one enum
 * value, so exactly one is true.
 */
package com.belleria.models.session

data class Session(
    val loginState: LoginState = LoginState.FRESH_INSTALL,
    val language: Language = Language(),
    val basicUserInfo: BasicUserInfo = BasicUserInfo()
) {

    val isLoggedIn
        get() = LoginState.LOGGED_IN == loginState

    val isLoggedOut
        get() = LoginState.LOGGED_OUT == loginState

    val isInitialized
        get() = LoginState.INITIALIZED == loginState

    val isFreshInstall
        get() = LoginState.FRESH_INSTALL == loginState

    companion object {
        /**
         * Both factories reset language to Language(), so an earlier language choice is not
         * carried into the new session.
         */
        fun login(basicUserInfo: BasicUserInfo) =
            Session(LoginState.LOGGED_IN, Language(), basicUserInfo)

        fun initialize(basicUserInfo: BasicUserInfo) =
            Session(LoginState.INITIALIZED, Language(), basicUserInfo)
    }

}
