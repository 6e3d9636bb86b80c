/*
 * Declares a suspending pin code lookup that yields a Flow of Resource-wrapped areas.
 */
package com.belleria.repository.pincode

import com.belleria.models.pincode.PinCodeArea
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface PinCodeRepository {

    suspend fun getAreaForPinCode(pinCode: String): Flow<Resource<PinCodeArea>>
}
