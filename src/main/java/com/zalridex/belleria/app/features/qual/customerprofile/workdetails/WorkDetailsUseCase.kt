/*
 * Connects the work details screen to the customer profile repository and the designation list
 * parser. It loads and saves the form model, reads the office address waiver flag and fetches
 * designation options, passing each result straight through.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.models.qualification.DesignationOptions
import com.belleria.repository.customerprofile.CustomerProfileRepository
import com.belleria.repository.mapping.DesignationListParsing
import timber.log.Timber

class WorkDetailsUseCase(
    private val customerProfileRepository: CustomerProfileRepository,
    private val designationListParsing: DesignationListParsing
) {
    
    suspend fun getOfficeAddressWaiver(): Boolean {
        return customerProfileRepository.isOfficeAddressWaived()
    }
    
    suspend fun fetchJobDesignationsList(): DesignationOptions? {
        return designationListParsing.getDesignationList()
    }

    /**
     * Fetches existing work details form data
     * @return WorkDetailsUIModel if available, null otherwise
     */
    suspend fun getWorkDetailsFormData(): WorkDetailsUIModel? {
        // apply logs the local result even when it is null and returns it unchanged. The elvis
        // operator then reaches the remote fetch only when the local model is null.
        return customerProfileRepository.getLocalWorkDetailsUIModel()
            .apply {
                Timber.d("Local WorkDetailsUIModel: %s", this)
            } ?: customerProfileRepository.getRemoteWorkDetailsUIModel()
    }
    
    
    /**
     * Saves work details form data
    */
    suspend fun saveWorkDetailsFormData(workDetailsModel: WorkDetailsUIModel) {
        customerProfileRepository.saveLocalWorkDetailsUIModel(workDetailsModel)
    }
}
