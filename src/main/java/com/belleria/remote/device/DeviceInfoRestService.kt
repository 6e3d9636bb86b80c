/*
 * Declares the single POST that uploads device information as the request body, always tagged with
 * the fixed track-geo-location header.
 */
package com.belleria.remote.device

import com.belleria.models.device.DeviceInfo

import kotlin.Unit

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceInfoRestService {

    @Headers(
        "track-geo-location: true"
    )
    @POST("/v1/customer/device")
    fun saveDeviceInfo(@Body deviceInfo: DeviceInfo): Deferred<Response<Unit>>

}
