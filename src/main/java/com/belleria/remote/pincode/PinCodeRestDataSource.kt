package com.belleria.remote.pincode

import com.belleria.models.pincode.PinCodeArea
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Data Source interacting with the Rest API to fetch data
 */
class PinCodeRestDataSource(private val pinCodeRestService: PinCodeRestService) {
    /**
     * The pin code is passed through as given, with no checks on format or length here.
     */
    fun getAreaForPinCode(pinCode: String): Deferred<Response<PinCodeArea>> {
        return pinCodeRestService.getAreaForPinCode(pinCode)
    }
}
