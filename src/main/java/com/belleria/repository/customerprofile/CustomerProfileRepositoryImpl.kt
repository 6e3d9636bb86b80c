/*
 * Implements the customer profile repository by delegating to two sources. Nearly every getter,
 * check and save goes straight to localDataSource. The three Flow-returning operations each build
 * an anonymous NetworkBoundResource that pairs a cached loader with a call on
 * customerProfileRestDataSource, and expose it through asFlow. Only the address recommendations
 * flow writes the API response back to localDataSource; the two submit flows use a freshly built
 * empty object as their cached value, and their save step does nothing.
 */
package com.belleria.repository.customerprofile

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.ESignInfo
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.customerprofile.CustomerProfile
import com.belleria.models.customerprofile.ESignConsent
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.remote.customerprofile.CustomerProfileRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class CustomerProfileRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val customerProfileRestDataSource: CustomerProfileRestDataSource
) : CustomerProfileRepository {

    /**
     * Treats null and empty alike: returns false for either, and true only when the collection has
     * at least one element.
     */
    private fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
        return !(this == null || this.isEmpty())
    }

    /**
     * The cached value is read from the same localDataSource entry that saveApiResponse writes,
     * which is also what hasAddressRecommendations checks; the response body passes through
     * processResponse unchanged.
     */
    override suspend fun getAddressRecommendations(): Flow<Resource<AddressRecommendations>> {
        return object : NetworkBoundResource<AddressRecommendations>() {

            override suspend fun loadCachedResponseFromStorage(): AddressRecommendations? {
                return localDataSource.getAddressRecommendations()
            }

            override fun createApiCallAsync(): Deferred<Response<AddressRecommendations>> {
                return customerProfileRestDataSource.getAddressRecommendations()
            }

            override fun processResponse(response: AddressRecommendations): AddressRecommendations {
                return response
            }

            override suspend fun saveApiResponse(response: AddressRecommendations?) {
                // A null body is skipped, so saveAddressRecommendations is not called and whatever
                // was stored before stays in place.
                response?.let { localDataSource.saveAddressRecommendations(it) }
            }

            override fun shouldSaveToStorage(): Boolean {
                return true
            }

        }.asFlow()
    }

    override suspend fun getAddedAddressOption(): Address? {
        return localDataSource.getAddress()
    }

    override suspend fun getESignInfo(): ESignInfo? {
        return localDataSource.getESignInfo()
    }

    override suspend fun getLocalResidenceDetailsUIModel(): ResidenceDetailsUIModel? {
        return localDataSource.getResidenceDetails()
    }

    override suspend fun getLocalWorkDetailsUIModel(): WorkDetailsUIModel? {
        return localDataSource.getWorkDetails()
    }

    override suspend fun getPersonalDetailsUIModel(): PersonalDetailsUIModel? {
        return localDataSource.getPersonalDetails()
    }

    /**
     * Both remote getters read from localDataSource: residence details come from
     * getRemoteResidenceDetails and work details from getWorkDetailsFromCookie.
     */
    override suspend fun getRemoteResidenceDetailsUIModel(): ResidenceDetailsUIModel? {
        return localDataSource.getRemoteResidenceDetails()
    }

    override suspend fun getRemoteWorkDetailsUIModel(): WorkDetailsUIModel? {
        return localDataSource.getWorkDetailsFromCookie()
    }

    override suspend fun getSelectedAddressOption(): UserAddressOption? {
        return localDataSource.getUserAddressOption()
    }

    override suspend fun hasAddressRecommendations(): Boolean {
        // False when nothing is stored, when the stored object's addressList is null, or when that
        // list is empty.
        return localDataSource.getAddressRecommendations()?.addressList.isNotNullOrEmpty()
    }

    override suspend fun hasPersonalDetails(): Boolean {
        // Presence is judged from the stored customer references being non-empty, not from
        // getPersonalDetails.
        return localDataSource.getCustomerReferences().isNotNullOrEmpty()
    }

    override suspend fun hasResidenceDetails(): Boolean {
        // Reads getHomeDetails rather than getResidenceDetails, and returns true when either
        // address line has text. For example, addressLine1 null with addressLine2 "Unit 4" gives
        // true, while a null model or null address gives false.
        val residenceDetailsUIModel = localDataSource.getHomeDetails()
        return residenceDetailsUIModel?.address?.addressLine1.isNullOrEmpty() == false
                || residenceDetailsUIModel?.address?.addressLine2.isNullOrEmpty() == false
    }

    override suspend fun isOfficeAddressWaived(): Boolean {
        return localDataSource.getOfficeAddressRequired()
    }

    /**
     * A null address is accepted and forwarded unchanged to saveAddress.
     */
    override suspend fun saveAddedAddressOption(address: Address?) {
        return localDataSource.saveAddress(address)
    }

    override suspend fun saveLocalResidenceDetailsUIModel(residenceDetailsUIModel: ResidenceDetailsUIModel) {
        localDataSource.saveResidenceDetails(residenceDetailsUIModel)
    }

    override suspend fun saveLocalWorkDetailsUIModel(workDetailsUIModel: WorkDetailsUIModel) {
        localDataSource.saveWorkDetails(workDetailsUIModel)
    }

    override suspend fun savePersonalDetailsUIModel(personalDetailsUIModel: PersonalDetailsUIModel) {
        localDataSource.savePersonalDetails(personalDetailsUIModel)
    }

    override suspend fun saveSelectedAddressOption(userAddressOption: UserAddressOption) {
        return localDataSource.saveUserAddressOption(userAddressOption)
    }

    /**
     * The cached value is a new default CustomerProfile rather than anything stored, and
     * saveApiResponse is empty, so this repository persists nothing from the submission.
     */
    override suspend fun submitCustomerProfile(profileEntity: CustomerProfile): Flow<Resource<CustomerProfile>> {
        return object : NetworkBoundResource<CustomerProfile>() {

            override suspend fun loadCachedResponseFromStorage(): CustomerProfile {
                return CustomerProfile()
            }

            override fun createApiCallAsync(): Deferred<Response<CustomerProfile>> {
                // The request uses the profileEntity passed to submitCustomerProfile, which the
                // anonymous object captures.
                return customerProfileRestDataSource.submitCustomerProfile(profileEntity)
            }

            override fun processResponse(response: CustomerProfile): CustomerProfile {
                return response
            }

            override suspend fun saveApiResponse(response: CustomerProfile?) {
            }

        }.asFlow()
    }

    /**
     * Same shape as submitCustomerProfile: a default ESignConsent serves as the cached value, and
     * the response is not saved locally.
     */
    override suspend fun submitESignAcceptance(): Flow<Resource<ESignConsent>> {
        return object : NetworkBoundResource<ESignConsent>() {

            override suspend fun loadCachedResponseFromStorage(): ESignConsent {
                return ESignConsent()
            }

            override fun createApiCallAsync(): Deferred<Response<ESignConsent>> {
                return customerProfileRestDataSource.submitESignAcceptance()
            }

            override fun processResponse(response: ESignConsent): ESignConsent {
                return response
            }

            override suspend fun saveApiResponse(response: ESignConsent?) {
            }

        }.asFlow()
    }
}
