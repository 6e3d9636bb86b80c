/*
 * Declares the customer data GET; each element of extras is sent as its own repeated extras query
 * parameter, as in extras=actionables&extras=features.
 */
package com.belleria.remote.customerdata

import com.belleria.models.customerdata.BigCookie

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CustomerRestService {

    @GET("/v1/customer/customerData")
    fun getCustomerData(@Query("extras") extras: List<String>): Deferred<Response<BigCookie>>

}
