/*
 * Gives residence-details screens one object for reading and writing the added address, the
 * selected address option and the form data, all through CustomerProfileRepository. Each method is
 * a suspend call passed straight to the repository, except reading form data. That read prefers
 * the locally stored model and falls back to the remote one. Form data is only ever saved locally.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.repository.customerprofile.CustomerProfileRepository

class ResidenceDetailsUseCase(private val customerProfileRepository: CustomerProfileRepository) {

    suspend fun getAddedAddressOption(): Address? {
        return customerProfileRepository.getAddedAddressOption()
    }

    /**
     * The remote fetch runs only when the local model is null, and null comes back if both are
     * null.
     */
    suspend fun getResidenceDetailsFormData(): ResidenceDetailsUIModel? {
        return customerProfileRepository.getLocalResidenceDetailsUIModel()
            ?: customerProfileRepository.getRemoteResidenceDetailsUIModel()
    }

    suspend fun getSelectedAddressOption(): UserAddressOption? {
        return customerProfileRepository.getSelectedAddressOption()
    }

    suspend fun saveAddedAddressOption(address: Address?) {
        customerProfileRepository.saveAddedAddressOption(address)
    }

    suspend fun saveResidenceDetailsFormData(formData: ResidenceDetailsUIModel) {
        customerProfileRepository.saveLocalResidenceDetailsUIModel(formData)
    }

    suspend fun saveSelectedAddressOption(addressOption: UserAddressOption) {
        customerProfileRepository.saveSelectedAddressOption(addressOption)
    }
}
