/*
 * Declares the customer profile data operations: suspend getters and has-checks that answer from
 * stored state, save methods for form models and address choices, and three operations that return
 * a Flow of Resource for network-backed work. Every member is a suspend function, so callers need
 * a coroutine, and the Flow-returning members must also be collected to receive any result.
 */
package com.belleria.repository.customerprofile

import com.belleria.models.customerdata.ESignInfo
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.customerprofile.CustomerProfile
import com.belleria.models.customerprofile.ESignConsent
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.repository.base.Resource
import kotlinx.coroutines.flow.Flow

interface CustomerProfileRepository {

    /**
     * Unlike the plain getters below, this yields a stream of Resource states for the
     * recommendations instead of a single value.
     */
    suspend fun getAddressRecommendations(): Flow<Resource<AddressRecommendations>>

    /**
     * Nullable return types let callers tell an absent stored value apart from a present one.
     */
    suspend fun getAddedAddressOption(): Address?
    suspend fun getESignInfo(): ESignInfo?
    suspend fun getLocalResidenceDetailsUIModel(): ResidenceDetailsUIModel?
    suspend fun getLocalWorkDetailsUIModel(): WorkDetailsUIModel?
    suspend fun getPersonalDetailsUIModel(): PersonalDetailsUIModel?
    suspend fun getRemoteResidenceDetailsUIModel(): ResidenceDetailsUIModel?
    suspend fun getRemoteWorkDetailsUIModel(): WorkDetailsUIModel?
    suspend fun getSelectedAddressOption(): UserAddressOption?

    suspend fun hasAddressRecommendations(): Boolean
    suspend fun hasPersonalDetails(): Boolean
    suspend fun hasResidenceDetails(): Boolean
    suspend fun isOfficeAddressWaived(): Boolean
    suspend fun saveAddedAddressOption(address: Address?)
    suspend fun saveLocalResidenceDetailsUIModel(residenceDetailsUIModel: ResidenceDetailsUIModel)
    suspend fun saveLocalWorkDetailsUIModel(workDetailsUIModel: WorkDetailsUIModel)
    suspend fun savePersonalDetailsUIModel(personalDetailsUIModel: PersonalDetailsUIModel)
    suspend fun saveSelectedAddressOption(userAddressOption: UserAddressOption)

    /**
     * Sends the given profile and yields the outcome as Resource states; submitESignAcceptance
     * follows the same pattern but takes no input.
     */
    suspend fun submitCustomerProfile(profileEntity: CustomerProfile): Flow<Resource<CustomerProfile>>
    suspend fun submitESignAcceptance(): Flow<Resource<ESignConsent>>
}
