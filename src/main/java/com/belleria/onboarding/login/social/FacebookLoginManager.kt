/*
 * Wraps the Facebook SDK login so that the activity receives either profile data or a failure
 * through SocialLoginListener. init must run first: it binds the listener and registers a
 * CallbackManager with the shared LoginManager. Activity results have to be forwarded through
 * handleActivityResult to reach that callback. checkLoginStatus can reuse an existing session, or
 * else it starts a fresh read-permission login. Both paths end in a Graph "me" request, whose JSON
 * is unpacked into the listener's onLoginSuccess, while errors go to onLoginFailed.
 */
package com.belleria.onboarding.login.social

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.LoginStatusCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.belleria.models.oauth.AuthType
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

open class FacebookLoginManager {
    /**
     * It is lateinit and assigned in init, so calling handleActivityResult before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFbCallbackManager: CallbackManager
    private lateinit var socialLoginListener: SocialLoginListener
    /**
     * Passed to setAuthType, this makes Facebook ask again for permissions that the user declined
     * earlier.
     */
    private val rerequestType = "rerequest";

    @Suppress("EmptyMethod")
    interface FacebookStatusListener

    /**
     * The activity must implement SocialLoginListener, or else this throws IllegalStateException
     * before any callback is registered.
     */
    open fun init(appCompatActivity: AppCompatActivity, signOutFirst: Boolean) {
        socialLoginListener = if (appCompatActivity is SocialLoginListener) {
            appCompatActivity
        } else {
            throw IllegalStateException("Please implement SocialLoginListener")
        }
        mFbCallbackManager = CallbackManager.Factory.create()
        // The callback is registered on the LoginManager singleton, so it receives results from
        // every later logInWithReadPermissions call that is routed through mFbCallbackManager.
        LoginManager.getInstance().registerCallback(mFbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val token: String = loginResult.accessToken.token
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                val isLoggedIn = currentAccessToken != null && !currentAccessToken.isExpired
                Timber.i("isLoggedIn:%s", isLoggedIn)
                // The profile request uses the SDK's current token, while the listener receives
                // the token string from this login result.
                requestFacebookProfile(currentAccessToken, token)
            }

            override fun onError(exception: FacebookException) {
                Timber.i("FB OnError:%s", exception.toString())
                Timber.e(Exception("FB OnError"))
                // On an authorization error an existing session is logged out, so the next
                // loginWithFacebook starts clean. No failure is reported to the listener here.
                if (exception is FacebookAuthorizationException) {
                    // Sign out the stale session after an authorization error
                    val currentAccessToken = AccessToken.getCurrentAccessToken()
                    if (currentAccessToken != null) {
                        LoginManager.getInstance().logOut()
                    }
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Only the activity is used here. The three outcomes resolve to fetching the profile with a
     * live token, starting a new login, or doing nothing.
     */
    fun checkLoginStatus(
        appCompatActivity: AppCompatActivity, facebookStatusListener: FacebookStatusListener
    ) {
        LoginManager.getInstance().retrieveLoginStatus(appCompatActivity, object : LoginStatusCallback {
            override fun onCompleted(accessToken: AccessToken) {
                Timber.i("retrieveLoginStatus:onCompleted")
                val isLoggedIn = !accessToken.isExpired
                Timber.i("isLoggedIn:%s", isLoggedIn)
                // A non-expired token skips the login dialog and goes straight to the profile
                // request.
                if (isLoggedIn) {
                    requestFacebookProfile(accessToken, accessToken.token)
                } else {
                    loginWithFacebook(appCompatActivity)
                }
            }

            // Errors are logged, then the Facebook login flow is started.
            override fun onError(exception: Exception) {
                exception.printStackTrace()
                Timber.i("retrieveLoginStatus:onError :$exception")
                loginWithFacebook(appCompatActivity)
            }

            override fun onFailure() {
                Timber.i("retrieveLoginStatus:onFailure")
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                // Login starts only when no current token exists. If a token exists, nothing
                // happens and the listener is not called.
                if (currentAccessToken == null) {
                    loginWithFacebook(appCompatActivity)
                }
            }
        })
    }

    /**
     * Logs out before logging in, so any cached session is dropped and the permission dialog is
     * shown with the rerequest auth type.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun loginWithFacebook(appCompatActivity: AppCompatActivity) {
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()
        loginManager.setAuthType(rerequestType)
        loginManager.logInWithReadPermissions(appCompatActivity, listOf("email", "public_profile"))
    }

    open fun logOut(socialSession: SocialSession?) {
        LoginManager.getInstance().logOut()
    }

    /**
     * Sends a Graph "me" request asynchronously. Each outcome reaches the listener once: a
     * response error, a null user object or a JSONException from parsing reports failure, and
     * otherwise sendFacebookUser reports success.
     */
    private fun requestFacebookProfile(accessToken: AccessToken?, token: String) {
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { me, response ->
            if (response?.error != null) {
                Timber.i(
                    "FB Response Error:%s",
                    response?.error.toString()
                )
                Timber.e(Exception("FB Response Error"))
                socialLoginListener.onLoginFailed(AuthType.FACEBOOK)
            } else {
                Timber.i("GraphRequest:onCompleted: %s", me)
                try {
                    me?.let { sendFacebookUser(it, token) } ?: socialLoginListener.onLoginFailed(AuthType.FACEBOOK)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    socialLoginListener.onLoginFailed(AuthType.FACEBOOK)
                }
            }
        }
        // Asks for the name parts, the email and a 360x360 picture. sendFacebookUser reads the
        // picture's nested data.url.
        val parameters = Bundle()
        parameters.putString(
            "fields", "id, email, name, first_name, middle_name, last_name, picture.width(360).height(360)"
        )
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * The name and email fields are optional and become null when missing. A missing picture, data
     * or url throws JSONException, which the caller turns into onLoginFailed.
     */
    @Throws(JSONException::class)
    private fun sendFacebookUser(user: JSONObject, token: String) {
        val socialLoginEmail: String? = user.optString("email", null)
        val accountName: String? = user.optString("name", null)
        val firstName: String? = user.optString("first_name", null)
        val middleName: String? = user.optString("middle_name", null)
        val lastName: String? = user.optString("last_name", null)
        val picture = user.getJSONObject("picture")
        val data = picture.getJSONObject("data")
        val photoUrl = data.getString("url")
        socialLoginListener.onLoginSuccess(
            AuthType.FACEBOOK,
            socialLoginEmail,
            token,
            accountName,
            firstName,
            middleName,
            lastName,
            photoUrl
        )
    }

    /**
     * Forwards only Facebook request codes, so results meant for other managers are ignored here.
     */
    @CallSuper
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            mFbCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }
}
