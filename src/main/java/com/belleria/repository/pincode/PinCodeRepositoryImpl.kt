/*
 * Answers pin code lookups by building a new anonymous NetworkBoundResource on each call, whose
 * API request comes from the rest data source and whose response passes through unchanged, then
 * returning it as a Flow.
 */
package com.belleria.repository.pincode

import com.belleria.models.pincode.PinCodeArea
import com.belleria.remote.pincode.PinCodeRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import kotlinx.coroutines.Deferred

class PinCodeRepositoryImpl(
    private val pinCodeRestDataSource: PinCodeRestDataSource
) : PinCodeRepository {

    override suspend fun getAreaForPinCode(pinCode: String): Flow<Resource<PinCodeArea>> {
        // Pin code lookups are never stored; the cached value is an empty area.
        return object : NetworkBoundResource<PinCodeArea>() {
            override fun processResponse(response: PinCodeArea): PinCodeArea {
                return response
            }

            override fun shouldSaveToStorage(): Boolean {
                return false
            }

            override fun createApiCallAsync(): Deferred<Response<PinCodeArea>> {
                // Captures pinCode from the enclosing call, so each returned flow asks only for
                // that code.
                return pinCodeRestDataSource.getAreaForPinCode(pinCode)
            }

            override suspend fun loadCachedResponseFromStorage(): PinCodeArea {
                return PinCodeArea()
            }

            /**
             * Left empty, in line with shouldSaveToStorage returning false.
             */
            override suspend fun saveApiResponse(data: PinCodeArea?) {}
        }.asFlow()
    }
}
