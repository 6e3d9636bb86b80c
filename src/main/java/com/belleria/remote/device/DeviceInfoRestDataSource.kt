package com.belleria.remote.device

import com.belleria.models.device.DeviceInfo

import kotlin.e0

import kotlinx.coroutines.w0

import retrofit2.Response
import retrofit2.http.Body

internal class DeviceInfoRestDataSource(
    private val deviceInfoRestService: DeviceInfoRestService
) {

    /**
     * Returns the service result unchanged; the response is not inspected here.
     */
    fun saveDeviceInfo(@Body deviceInfo: DeviceInfo): w0<Response<e0>> {
        return deviceInfoRestService.saveDeviceInfo(deviceInfo)
    }

}
