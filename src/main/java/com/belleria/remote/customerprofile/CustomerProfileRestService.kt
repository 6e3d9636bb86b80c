/*
 * Declares the profile endpoints; the address lookup path lacks the /v1 prefix that the other two
 * use, and only the profile submission carries the track-geo-location header.
 */
package com.belleria.remote.customerprofile

import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.customerprofile.CustomerProfile
import com.belleria.models.customerprofile.ESignConsent

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerProfileRestService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("/customer/address_suggestion")
    fun getAddressRecommendation(): Deferred<Response<AddressRecommendations>>

    /**
     * This header is fixed at true, so every profile POST sends it, while extras travels as
     * repeated query parameters beside the JSON body.
     */
    @Headers(
        "track-geo-location: true"
    )
    @POST("/v1/customer/buildprofile")
    fun submitCustomerProfile(
        @Body customerProfile: CustomerProfile,
        @Query("extras") extras: List<String>
    ): Deferred<Response<CustomerProfile>>

    @POST("/v1/customer/action/esign")
    fun submitESignAcceptance(): Deferred<Response<ESignConsent>>

}
