package com.belleria.remote.logout

import com.belleria.models.oauth.Logout
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST

interface LogoutRestService {

    /**
     * Purpose: to logout the user from the app
     */
    @POST("/logout")
    fun logoutCustomerFromApp(): Deferred<Response<Logout>>
}
