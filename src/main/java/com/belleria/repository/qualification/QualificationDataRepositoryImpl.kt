/*
 * Builds the repository's qualification calls as flows by making an anonymous NetworkBoundResource
 * for each one. Each of these supplies the API call, a response mapper that returns the response
 * unchanged, a save step and a cached-data loader. Loan responses are written to localDataSource
 * together with their application state, keyed by the external reference id. For each flow, that
 * id is read once before the flow is built. Other methods read stored loan details or address
 * recommendations directly, or parse and store a loan response given as a JSON string.
 */
package com.belleria.repository.qualification

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.qualification.CompanyList
import com.belleria.models.qualification.CustomerQualificationReference
import com.belleria.models.qualification.UserQualificationProfile
import com.belleria.remote.mocked.RemoteMockResponseDataSource
import com.belleria.remote.qualification.QualificationRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import com.belleria.repository.file.FileUtil

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

import retrofit2.Response

/**
 * externalScope runs the parse-and-save work in getLoanResponseFromString. Because that job
 * belongs to this scope rather than the caller, it keeps running if the awaiting caller is
 * cancelled.
 */
internal class QualificationDataRepositoryImpl(
    val context: Context,
    val qualificationRestDataSource: QualificationRestDataSource,
    val externalScope: CoroutineScope,
    private val localDataSource: LocalDataSource,
    val mockResponseDataSource: RemoteMockResponseDataSource,
) : QualificationDataRepository {

    /**
     * Returns an empty CompanyList when "company_list" is absent from the app's private files
     * directory. Otherwise it deserializes that file's JSON text with Gson.
     */
    private fun readCompanyListFromFile(): CompanyList {
        val file: File? = context.getFileStreamPath("company_list")

        // The comparison with true treats a null File the same as a missing file.
        if (file?.exists() == true) {
            val strJson =
                FileUtil.readStringFromInternalFile(context = context, fileNameToRead = "company_list")
            return Gson().fromJson(strJson, object : TypeToken<CompanyList>() {}.type)
        }
        return CompanyList()
    }

    /**
     * A null list writes nothing, so an earlier "company_list" file stays in place and will still
     * be read back.
     */
    private fun storeCompanyListToFile(companyList: CompanyList?) {
        companyList?.let {
            val responseToWrite = Gson().toJson(companyList)
            FileUtil.writeStringToInternalFile(
                context = context,
                contentToWrite = responseToWrite,
                fileName = "company_list"
            )
        }
    }

    /**
     * Nothing is saved or cached for this call, so the flow's only meaningful value comes from the
     * API response.
     */
    override suspend fun createUserProfileForQualification(
        userQualificationProfile: UserQualificationProfile,
    ): Flow<Resource<UserQualificationProfile>> {
        return object : NetworkBoundResource<UserQualificationProfile>() {
            override fun processResponse(response: UserQualificationProfile): UserQualificationProfile {
                return response
            }

            override suspend fun saveApiResponse(data: UserQualificationProfile?) {
                // Not Required
            }

            override suspend fun loadCachedResponseFromStorage(): UserQualificationProfile {
                // Dummy value, nothing is cached for this call
                return UserQualificationProfile()
            }

            override fun createApiCallAsync(): Deferred<Response<UserQualificationProfile>> {
                return qualificationRestDataSource.createUserQualificationProfile(
                    userQualificationProfile = userQualificationProfile
                )
            }
        }.asFlow()
    }

    override suspend fun evaluateCustomerEligibility(): Flow<Resource<LoanResponseDetails>> {
        // The id is awaited before the flow exists. This way the request body and the
        // application-state save both use the same value.
        val externalReferenceId = localDataSource.getExternalReferenceId().await()
        return object : NetworkBoundResource<LoanResponseDetails>() {
            override fun shouldSaveToStorage(): Boolean {
                return true
            }

            override fun processResponse(response: LoanResponseDetails): LoanResponseDetails {
                return response
            }

            // Loan details are saved first. The application state is saved under the external
            // reference id only when the response carries one, so a null state leaves any earlier
            // stored state untouched.
            override suspend fun saveApiResponse(data: LoanResponseDetails?) {
                data?.let {
                    localDataSource.saveLoanResponseDetails(data)
                    data.applicationState?.let { state ->
                        localDataSource.saveApplicationState(externalReferenceId, state)
                    }
                }
            }

            // Cached details are read through the data source's deferred getter, so this suspends
            // until the stored value is loaded.
            override suspend fun loadCachedResponseFromStorage(): LoanResponseDetails? =
                localDataSource.getLoanResponseDetailsAsync().await()

            override fun createApiCallAsync(): Deferred<Response<LoanResponseDetails>> {
                return qualificationRestDataSource.evaluateCustomerEligibility(
                    customerQualificationReference = CustomerQualificationReference(externalReferenceId)
                )
            }
        }.asFlow()
    }

    /**
     * Get address recommendations from the API, caching them locally
     */
    override suspend fun getAddressRecommendations(): Flow<Resource<AddressRecommendations>> {
        // Same pattern as the loan flows, but no reference id is needed. The request takes no
        // arguments, and recommendations are stored without a key.
        return object : NetworkBoundResource<AddressRecommendations>() {
            override fun shouldSaveToStorage(): Boolean {
                return true
            }

            override fun processResponse(response: AddressRecommendations): AddressRecommendations {
                return response
            }

            /**
             * A null response body leaves the previously stored recommendations in place.
             */
            override suspend fun saveApiResponse(data: AddressRecommendations?) {
                data?.let {
                    localDataSource.saveAddressRecommendations(data)
                }
            }

            override suspend fun loadCachedResponseFromStorage(): AddressRecommendations? {
                return localDataSource.getAddressRecommendations()
            }

            override fun createApiCallAsync(): Deferred<Response<AddressRecommendations>> {
                return qualificationRestDataSource.getAddressRecommendations()
            }
        }.asFlow()
    }

    /**
     * Reads only local storage. It never starts a network call and returns null when nothing is
     * stored.
     */
    override suspend fun getLoanResponseDetailsFromLocal(): LoanResponseDetails? {
        return localDataSource.getLoanResponseDetails()
    }

    /**
     * Parses a loan response passed in as JSON, then stores it the same way the eligibility flow
     * does. For example, a null loanResponse makes Gson return null, and the method then returns
     * null without saving anything.
     */
    override suspend fun getLoanResponseFromString(loanResponse: String?): LoanResponseDetails? {
        val externalReferenceId = localDataSource.getExternalReferenceId().await()
        // The parse and saves run in externalScope, and this call waits for the result. Once
        // started, the saves finish even if this caller stops waiting.
        val deferredResponse = externalScope.async {
            val loanResponseDetails =
                Gson().fromJson(loanResponse, object :
                    TypeToken<LoanResponseDetails>() {}.type) as LoanResponseDetails? ?: return@async null
            localDataSource.saveLoanResponseDetails(loanResponseDetails)
            loanResponseDetails.applicationState?.let { state ->
                localDataSource.saveApplicationState(externalReferenceId, state)
            }
            return@async loanResponseDetails
        }
        return deferredResponse.await()
    }

    /**
     * Hands back the pending read itself, so callers choose when to await the stored details.
     */
    override suspend fun getSavedLoanResponseDetailsAsync(): Deferred<LoanResponseDetails?> {
        return localDataSource.getLoanResponseDetailsAsync()
    }

    /**
     * Returns true only when a stored recommendation exists and its address list has at least one
     * entry. A missing record, a null list or an empty list all give false.
     */
    override suspend fun hasAddressRecommendations(): Boolean {
        val addressRecommendations = localDataSource.getAddressRecommendations()
        return addressRecommendations?.addressList?.isNotEmpty() ?: false
    }

    /**
     * Follows the same flow as evaluateCustomerEligibility, including saving the state under the
     * awaited reference id, but calls the credit-line submission endpoint instead.
     */
    override suspend fun submitApplicationForCreditLine(): Flow<Resource<LoanResponseDetails>> {
        val externalReferenceId = localDataSource.getExternalReferenceId().await()
        return object : NetworkBoundResource<LoanResponseDetails>() {
            override fun shouldSaveToStorage(): Boolean {
                return true
            }

            override fun processResponse(response: LoanResponseDetails): LoanResponseDetails {
                return response
            }

            override suspend fun saveApiResponse(data: LoanResponseDetails?) {
                data?.let {
                    localDataSource.saveLoanResponseDetails(data)
                    data.applicationState?.let { state ->
                        localDataSource.saveApplicationState(
                            customerRefId = externalReferenceId,
                            state = state
                        )
                    }
                }
            }

            override suspend fun loadCachedResponseFromStorage(): LoanResponseDetails? =
                localDataSource.getLoanResponseDetailsAsync().await()

            override fun createApiCallAsync(): Deferred<Response<LoanResponseDetails>> {
                return qualificationRestDataSource.submitApplicationForCreditLine(
                    customerQualificationReference = CustomerQualificationReference(externalReferenceId)
                )
            }
        }.asFlow()
    }
}
