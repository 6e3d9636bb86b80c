/*
 * Passes each personal-details query and save straight to the customer profile repository, without
 * changing arguments or results. Every method suspends, so callers must run it inside a coroutine.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.repository.customerprofile.CustomerProfileRepository

class PersonalDetailsUseCase constructor(private val customerProfileRepository: CustomerProfileRepository) {
    suspend fun hasResidenceDetails(): Boolean {
        return customerProfileRepository.hasResidenceDetails()
    }

    suspend fun hasPersonalDetails(): Boolean {
        return customerProfileRepository.hasPersonalDetails()
    }

    /**
     * The result is nullable and passed through unchanged, so callers must handle null.
     */
    suspend fun getPersonalDetailsUIModel(): PersonalDetailsUIModel? {
        return customerProfileRepository.getPersonalDetailsUIModel()
    }

    suspend fun savePersonalDetailsUIModel(personalDetailsUIModel: PersonalDetailsUIModel) {
        customerProfileRepository.savePersonalDetailsUIModel(personalDetailsUIModel)
    }


}
