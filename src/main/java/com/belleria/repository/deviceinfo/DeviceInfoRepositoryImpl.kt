/*
 * Posts device info to the remote data source by wrapping the call in an anonymous
 * NetworkBoundResource and returning its flow. Only the API call hook does any work. The
 * cache-loading, saving and response-processing hooks are empty, so nothing is stored locally.
 */
package com.belleria.repository.deviceinfo

import com.belleria.models.device.DeviceInfo
import com.belleria.remote.device.DeviceInfoRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class DeviceInfoRepositoryImpl(
    val deviceInfoRestDataSource: DeviceInfoRestDataSource,
) : DeviceInfoRepository {
    override suspend fun postDeviceInfo(deviceInfo : DeviceInfo): Flow<Resource<Unit>> {
        return object : NetworkBoundResource<Unit>() {
            /**
             * Sends the deviceInfo that was passed to postDeviceInfo to the data source.
             */
            override fun createApiCallAsync(): Deferred<Response<Unit>> {
                return deviceInfoRestDataSource.saveDeviceInfo(deviceInfo)
            }

            override suspend fun loadCachedResponseFromStorage() {}
            override suspend fun saveApiResponse(response: Unit?) {}
            override fun processResponse(response: Unit) {
            }
        }.asFlow()
    }
}
