package com.belleria.remote.pincode

import com.belleria.models.pincode.PinCodeArea
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/*
 * Declares the API you want to use in the endpoints ot the Rest API ot the Retrofit service.
 */
interface PinCodeRestService {
    /**
     * The pin code fills one path segment. Retrofit URL-encodes it, so a slash in it cannot add
     * segments.
     */
    @GET("/lookup/pincode/{pinCode}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun getAreaForPinCode(@Path("pinCode") pinCode: String): Deferred<Response<PinCodeArea>>
}
