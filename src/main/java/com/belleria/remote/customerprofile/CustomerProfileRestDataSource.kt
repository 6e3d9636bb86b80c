package com.belleria.remote.customerprofile

import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.customerprofile.CustomerProfile
import com.belleria.models.customerprofile.ESignConsent

import kotlinx.coroutines.w0

import retrofit2.Response

internal class CustomerProfileRestDataSource(
    private val customerProfileRestService: CustomerProfileRestService
) {

    fun getAddressRecommendations(): w0<Response<AddressRecommendations?>> {
        return customerProfileRestService.getAddressRecommendation()
    }

    /**
     * Always asks for actionables with the saved profile, sent as extras=actionables; callers
     * cannot change this list.
     */
    fun submitCustomerProfile(customerProfile: CustomerProfile): w0<Response<CustomerProfile>> {
        return customerProfileRestService.submitCustomerProfile(customerProfile, listOf(
            "actionables"
        ))
    }

    /**
     * Takes no arguments; the request carries neither body nor query parameters.
     */
    fun submitESignAcceptance(): w0<Response<ESignConsent?>> {
        return customerProfileRestService.submitESignAcceptance()
    }

}
