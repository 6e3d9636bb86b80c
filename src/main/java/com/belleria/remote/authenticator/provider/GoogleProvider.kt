package com.belleria.remote.authenticator.provider

import android.accounts.Account
import android.content.Context
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.belleria.remote.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class GoogleProvider(
    private val context: Context
) {

    /**
     * Requests a google access token for the given account; the token is not returned.
     *
     * @param email user email address
     * @return always an empty string
     */
    @Suppress("SwallowedException")
    private fun getNewAccessToken(
        email: String?
    ): String? {
        try {
            // "com.google" is the Android account type for Google accounts.
            val account = Account(email, "com.google")
            GoogleAuthUtil.getToken(context, account, scopes)
        } catch (e: Exception) {
            // Any failure is logged at debug level and swallowed, so the caller still gets "".
            Timber.d("Exception:${e.message}")
        }
        return ""
    }

    /**
     * Parses information from the resulting user account sign in task.
     *
     * @param task account details
     * @return sign in result
     */
    private fun parseGoogleSignInResult(
        task: Task<GoogleSignInAccount>
    ): GoogleResult {
        return try {
            // getResult rethrows a failed task's ApiException, which is caught below; other
            // failure types propagate out of this method.
            val account = task.getResult(ApiException::class.java)

            // A null account or an unsuccessful task gives an empty result rather than an error.
            if (account != null && task.isSuccessful) {
                GoogleResult(
                    email = account.email,
                    accessToken = account.idToken
                )
            } else {
                GoogleResult()
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: ApiException) {
            Timber.w("Google ApiException:%s", e.message)
            // Logs a generic exception at error level, leaving the API message to the warning
            // above.
            Timber.e(Exception("Google ApiException"))
            GoogleResult()
        }
    }

    /**
     * Provides a reference to a Google sign in.
     *
     * @return reference to Google sign in
     */
    private fun provideGoogleSignInClient(): GoogleSignInClient {

        // To access offline google server
        val serverClientId =
            context.resources.getString(R.string.google_server_client_id)

        // configure google account sign in procedure
        return GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .requestServerAuthCode(serverClientId)
                .requestScopes(
                    Scope(Scopes.PROFILE)
                )
                .build()
        )
    }

    /**
     * Obtains the details of the last signed in account.
     *
     * @return sign in result, empty if there is no valid account
     */
    suspend fun getDetailsForLastSignedInAccount(): GoogleResult {
        // No signed-in account and an expired one both give an empty result; nothing is refreshed
        // here.
        return GoogleSignIn.getLastSignedInAccount(context)?.run {
            if (!this.isExpired) {
                GoogleResult(
                    email = this.email,
                    accessToken = this.idToken
                )
            } else {
                GoogleResult()
            }
        } ?: GoogleResult()
    }

    /**
     * Obtains and optionally refreshes a profile account.
     *
     * @return sign in result of the silent sign in
     */
    suspend fun getSilentLoginAccountDetails(): GoogleResult {
        // Suspends until silent sign-in completes; the complete listener fires once, so the
        // continuation is resumed once.
        return suspendCoroutine { continuation ->
            provideGoogleSignInClient()
                .silentSignIn()
                .addOnCompleteListener { task ->
                    continuation.resume(parseGoogleSignInResult(task))
                }
        }
    }

}
