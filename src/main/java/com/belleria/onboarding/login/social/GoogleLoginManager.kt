/*
 * Wraps Google Sign-In and reports either account details or a failure to the hosting activity
 * through SocialLoginListener. init binds the listener and builds a GoogleSignInClient that asks
 * for the email, an ID token and a server auth code for the configured server client ID.
 * startSignIn launches the sign-in intent with a fixed request code. handleActivityResult must be
 * given the matching result, which it turns into onLoginSuccess or onLoginFailed.
 */
package com.belleria.onboarding.login.social

import android.content.Intent
import android.net.Uri
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.belleria.models.oauth.AuthType
import com.belleria.onboarding.R
import timber.log.Timber

open class GoogleLoginManager : GoogleApiClient.OnConnectionFailedListener {

    private lateinit var socialLoginListener: SocialLoginListener
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * The activity must implement SocialLoginListener, or else this throws IllegalStateException.
     * mGoogleSignInClient is assigned here, so signOut and startSignIn need init to have run
     * first.
     */
    open fun init(appCompatActivity: AppCompatActivity, signOutFirst: Boolean) {
        socialLoginListener = if (appCompatActivity is SocialLoginListener) {
            appCompatActivity
        } else {
            throw IllegalStateException("Please implement SocialLoginListener")
        }
        val serverClientId: String =
            appCompatActivity.getResources().getString(R.string.google_server_client_id)
        // The server client ID comes from a string resource and is used for both the ID token and
        // the server auth code, plus the "profile" scope.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(serverClientId).requestServerAuthCode(serverClientId)
                .requestScopes(Scope("profile")).build()
        mGoogleSignInClient = GoogleSignIn.getClient(appCompatActivity, gso)
        // Signing out at init clears any cached account. The completion result is ignored.
        if (signOutFirst) signOut(null)
    }

    open fun signOut(socialSession: SocialSession?) {
        mGoogleSignInClient.signOut().addOnCompleteListener { }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.i("Google ConnectionFailed:%s", connectionResult.toString())
        Timber.e(Exception("Google ConnectionFailed"))
    }

    @CallSuper
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This has to match the request code used in startSignIn. Any other code is ignored.
        if (requestCode == 69) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    open fun startSignIn(appCompatActivity: AppCompatActivity) {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        appCompatActivity.startActivityForResult(signInIntent, 69)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException for a failed sign-in, and the catch below reports that
            // as onLoginFailed.
            val account =
                completedTask.getResult(ApiException::class.java)
            if (account != null && completedTask.isSuccessful) {
                val userId: String? = account.email
                val email: String? = account.idToken
                val name: String? = account.displayName
                val photoUri: Uri? = account.photoUrl
                // A missing photo URL becomes "", and the middle name is always sent as "".
                var photoUrl: String = ""
                photoUri?.let {
                    photoUrl = photoUri.toString()
                }
                val firstName: String? = account.givenName
                val lastName: String? = account.familyName
                socialLoginListener.onLoginSuccess(
                    AuthType.GMAIL, userId, email, name, firstName, "", lastName, photoUrl
                )
            } else {
                socialLoginListener.onLoginFailed(AuthType.GMAIL)
            }
        } catch (e: ApiException) {
            Timber.i("Google ApiException:%s", e.message)
            Timber.e(Exception("Google ApiException"))
            socialLoginListener.onLoginFailed(AuthType.GMAIL)
        }
    }
}
