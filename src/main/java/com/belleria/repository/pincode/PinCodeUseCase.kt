/*
 * Passes pin code area lookups straight to the PinCodeRepository and returns its flow unchanged,
 * with no logic of its own.
 */
package com.belleria.repository.pincode

import com.belleria.models.pincode.PinCodeArea
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

class PinCodeUseCase(private val pinCodeRepository: PinCodeRepository) {

    suspend fun getAreaForPinCode(pinCode: String): Flow<Resource<PinCodeArea>> {
        return pinCodeRepository.getAreaForPinCode(pinCode)
    }
}
