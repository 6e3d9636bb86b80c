/*
 * Callback contract through which the social login managers hand the activity either account
 * details or a failure.
 */
package com.belleria.onboarding.login.social

import com.belleria.models.oauth.AuthType

interface SocialLoginListener {
	fun onLoginSuccess(
		authType: AuthType,
		userId: String?,
		email: String?,
		name: String?,
		firstName: String?,
		middleName: String?,
		lastName: String?,
		photoUrl: String?
	)

	fun onLoginFailed(authType: AuthType)
}
