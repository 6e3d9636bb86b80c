/*
 * Turns the repository's token resource flow into AuthApiState values and reports whether a stored
 * token is still valid. Each LOADING, SUCCESS or ERROR status becomes one emitted state, and
 * account-lock errors keep their description for the caller.
 */
package com.belleria.repository.oauth

import com.belleria.models.oauth.AuthType
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class AuthUseCase(private val oAuthRepository: OAuthRepository) {

    suspend fun getOAuthAccessToken(
        authType: AuthType,
        userName: String,
        accessTokenOROtpAsPassword: String
    ): Flow<AuthApiState> {

        return flow {

            val oAuthToken = oAuthRepository.getOAuthToken(
                authType, userName, accessTokenOROtpAsPassword
            )
            // The repository call sits inside the flow builder, so it runs only once the returned
            // flow is collected, and each resource it yields is turned into exactly one state.
            oAuthToken.collect {
                when (it.status) {

                    State.LOADING -> {
                        emit(AuthApiState.GeneratingToken)
                    }
                    State.SUCCESS -> {
                        emit(AuthApiState.TokenGenerated)
                    }
                    State.ERROR -> {
                        // Only an AccountLocked error passes its error_description on; every other
                        // error becomes the generic TokenGenerationFailed.
                        when (val error = it.error) {
                            is ErrorEntity.AccountLocked -> {
                                emit(AuthApiState.AccountLocked(error.error.error_description))
                            }
                            else -> {
                                emit(AuthApiState.TokenGenerationFailed)
                            }
                        }
                    }

                }
            }
        }
    }
    suspend fun wasUserAlreadyAuthorized(): Boolean {
        val oAuthExpired = oAuthRepository.wasOAuthTokenExpired()
        Timber.d("oAuthExpired:" + oAuthExpired)
        // Inverts the expiry flag, so an expired token means the user is not treated as
        // authorized.
        return !oAuthExpired
    }
}
