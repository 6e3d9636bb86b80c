package com.belleria.remote.authenticator.provider

import android.content.Context
import com.facebook.AccessToken

class FacebookProvider(
    private val context: Context
) {

    /**
     * Obtains the details of the last signed in account.
     *
     * @return Account information
     */
    suspend fun getDetailsForLastSignedInAccount(): FacebookResult {
        val accessToken = AccessToken.getCurrentAccessToken()
        // An expired token is treated like no token, and both give an empty result.
        return if (accessToken != null && !accessToken.isExpired) {
            // Email is never filled here, so it keeps its empty-string default.
            FacebookResult(
                accessToken = accessToken.token
            )
        } else {
            FacebookResult()
        }
    }

}
