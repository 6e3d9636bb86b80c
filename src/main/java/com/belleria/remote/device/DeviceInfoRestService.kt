package com.belleria.remote.device

import com.belleria.models.device.DeviceInfo

import kotlin.e0

import kotlinx.coroutines.w0

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface DeviceInfoRestService {

    /**
     * Sends track-geo-location, as profile submission does.
     */
    @Headers(
        "track-geo-location: true"
    )
    @POST("/v1/customer/device")
    fun saveDeviceInfo(@Body deviceInfo: DeviceInfo): w0<Response<e0>>

}
