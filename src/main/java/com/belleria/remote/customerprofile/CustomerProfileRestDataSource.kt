/*
 * Forwards customer-profile calls to CustomerProfileRestService: reading address suggestions,
 * posting a built profile and posting e-sign acceptance. Each method returns the service's
 * Deferred untouched, so awaiting it and checking the status are left to the caller.
 */
package com.belleria.remote.customerprofile

import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.customerprofile.CustomerProfile
import com.belleria.models.customerprofile.ESignConsent

import kotlinx.coroutines.Deferred

import retrofit2.Response

class CustomerProfileRestDataSource(
    private val customerProfileRestService: CustomerProfileRestService
) {

    fun getAddressRecommendations(): Deferred<Response<AddressRecommendations>> {
        return customerProfileRestService.getAddressRecommendation()
    }

    /**
     * Every submission also asks for the actionables extra.
     */
    fun submitCustomerProfile(customerProfile: CustomerProfile): Deferred<Response<CustomerProfile>> {
        return customerProfileRestService.submitCustomerProfile(customerProfile, listOf(
            "actionables"
        ))
    }

    fun submitESignAcceptance(): Deferred<Response<ESignConsent>> {
        return customerProfileRestService.submitESignAcceptance()
    }

}
