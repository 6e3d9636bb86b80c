package com.belleria.remote.invite

import com.belleria.models.onboarding.InviteCode
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The leading slash on these paths makes Retrofit resolve them from the host root, dropping any
 * path segment of the base URL.
 */
interface InviteRestService {

    /**
     * Purpose: to validate Invite Code
     * Parameters: InviteCode
     */
    @POST("/v1/customer/inviteCode/validation")
    fun validateInviteCode(@Body inviteCode: InviteCode): Deferred<Response<InviteCode>>

    /**
     * Purpose: to save Invite Code
     * Parameters: InviteCode
     */
    @POST("/v1/customer/{customerId}/saveInviteCode")
    fun saveInviteCode(@Path("customerId") customerId: String, @Body inviteCode: InviteCode): Deferred<Response<InviteCode>>
}
