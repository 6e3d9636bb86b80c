package com.belleria.onboarding.login.domain

import com.belleria.supplements.viewmodel.UiEvent

/**
 * What the onboarding and link-email screens hand their view models. A social sign-in carries the
 * e-mail and the provider's token, then the profile the provider gave.
 */
sealed class LoginUiEvent : UiEvent {
    object Dismissed : LoginUiEvent()
    object Retry : LoginUiEvent()

    data class ContinueWithGoogle(
        val email: String,
        val googleAccessToken: String,
        val name: String?,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val photoURL: String?
    ) : LoginUiEvent()

    data class ContinueWithFacebook(
        val email: String,
        val facebookAccessToken: String,
        val name: String?,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val photoURL: String?
    ) : LoginUiEvent()
}
