/*
 * Declares the contract for posting device info, reporting the outcome as a flow of Resource
 * values.
 */
package com.belleria.repository.deviceinfo

import com.belleria.models.device.DeviceInfo
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface DeviceInfoRepository {
    suspend fun postDeviceInfo(deviceInfo: DeviceInfo) : Flow<Resource<Unit>>
}
