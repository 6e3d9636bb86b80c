/*
 * Fetches the customer data record and chooses which extras the server should include; the two
 * methods call the same endpoint and differ only in the list they pass.
 */
package com.belleria.remote.customerdata

import com.belleria.models.customerdata.BigCookie

import kotlinx.coroutines.Deferred

import retrofit2.Response

class CustomerRestDataSource(private val customerRestService: CustomerRestService) {

    fun getCustomerDataWithActionables(): Deferred<Response<BigCookie>> {
        return customerRestService.getCustomerData(listOf(
            "actionables"
        ))
    }

    fun getCustomerDataWithActionablesAndFeatures(): Deferred<Response<BigCookie>> {
        return customerRestService.getCustomerData(listOf(
            "actionables",
            "features"
        ))
    }

}
