/*
 * Base activity that owns a Google and a Facebook login manager, initialises both in onCreate and
 * routes activity results to them. loginWithGoogle and loginWithFacebook record authType before
 * starting a flow, and onActivityResult uses it to choose a handler. The default listener
 * callbacks only log, so subclasses override them to act on the result.
 */
package com.belleria.onboarding.login.social

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.belleria.models.oauth.AuthType
import timber.log.Timber

abstract class SocialLoginActivity : AppCompatActivity(), SocialLoginListener {

    private val googleLoginManager = GoogleLoginManager()
    private val facebookLoginManager = FacebookLoginManager()
    /**
     * Stays uninitialised until a login method runs, which is why every read below checks
     * isInitialized first.
     */
    private lateinit var authType: AuthType

    override fun onLoginFailed(authType: AuthType) {
        Timber.i("onFailedToAuthorize for authType:$authType")
        Timber.e(IllegalStateException("Failed to authorize social signUp"))
    }

    override fun onLoginSuccess(
        authType: AuthType,
        userId: String?,
        email: String?,
        name: String?,
        firstName: String?,
        middleName: String?,
        lastName: String?,
        photoUrl: String?
    ) {
        Timber.i("onSuccessfulAuthorization for authType:$authType")
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("-> authType.isInitialized: ->>${this::authType.isInitialized}")
        // Google receives the result when a Google flow was started, or when the request code is
        // its own even with authType unset. Its handler then filters by that code itself.
        if (::authType.isInitialized && authType == AuthType.GMAIL) {
            googleLoginManager.handleActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 69) {
            googleLoginManager.handleActivityResult(requestCode, resultCode, data)
        }
        // Facebook receives results only after loginWithFacebook has set authType, and its handler
        // keeps only Facebook request codes.
        if (::authType.isInitialized && authType == AuthType.FACEBOOK) {
            facebookLoginManager.handleActivityResult(requestCode, resultCode, data)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both managers need this activity as their SocialLoginListener, so this class must
        // implement it. Init has to happen before any login call.
        googleLoginManager.init(this, true)
        facebookLoginManager.init(this, true)
    }

    fun loginWithGoogle() {
        // authType is set before the intent starts so that the result is routed to Google.
        authType = AuthType.GMAIL
        googleLoginManager.signOut(null)
        googleLoginManager.startSignIn(this)
    }

    fun loginWithFacebook() {
        // authType is set first, and the session is then logged out before the status check.
        // checkLoginStatus then either fetches the profile or opens a new login.
        authType = AuthType.FACEBOOK
        facebookLoginManager.logOut(null)
        facebookLoginManager.checkLoginStatus(this, object : FacebookLoginManager.FacebookStatusListener {})
    }
}
