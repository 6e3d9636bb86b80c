package com.belleria.remote.customerdata

import com.belleria.models.customerdata.BigCookie

import kotlinx.coroutines.w0

import retrofit2.Response

internal class CustomerRestDataSource(private val customerRestService: CustomerRestService) {

    /**
     * Body is nullable; it stays null whenever the response is not successful.
     */
    fun getCustomerDataWithActionables(): w0<Response<BigCookie?>> {
        return customerRestService.getCustomerData(listOf(
            "actionables"
        ))
    }

    /**
     * The list becomes repeated parameters: extras=actionables&extras=features.
     */
    fun getCustomerDataWithActionablesAndFeatures(): w0<Response<BigCookie?>> {
        return customerRestService.getCustomerData(listOf(
            "actionables",
            "features"
        ))
    }

}
