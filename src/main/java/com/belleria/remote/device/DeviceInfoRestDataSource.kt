/*
 * Passes device information straight to DeviceInfoRestService's POST and returns its Deferred;
 * because the body type is Unit, only the response status carries meaning.
 */
package com.belleria.remote.device

import com.belleria.models.device.DeviceInfo

import kotlin.Unit

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body

class DeviceInfoRestDataSource(
    private val deviceInfoRestService: DeviceInfoRestService
) {

    fun saveDeviceInfo(@Body deviceInfo: DeviceInfo): Deferred<Response<Unit>> {
        return deviceInfoRestService.saveDeviceInfo(deviceInfo)
    }

}
