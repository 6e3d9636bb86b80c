/*
 * Wraps the qualification repository and the cities use case for address handling.
 * getAddressRecommendations turns repository resources into a flow that emits AddressFetched only
 * on success. While doing so it writes the fetched list into the state flow that
 * addressOptionsList exposes and addressSelectionOptionAvailable reads.
 * checkIFAddressRecommendationCanBeFetched collects that flow in the injected scope after an
 * eligibility check, so the list is filled even when no other caller collects it. City lookups run
 * as async tasks in the same scope and are awaited by the caller.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.AddressFetched
import com.belleria.models.customerprofile.AddressListState
import com.belleria.qualification.di.QualificationModule
import com.belleria.repository.applicationstate.ApplicationStateUseCase
import com.belleria.repository.base.State
import com.belleria.repository.qualification.QualificationDataRepository
import com.belleria.sharedfeature.config.CitiesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AddressDataProvider constructor(
    private val qualificationDataRepository: QualificationDataRepository,
    private val applicationStateUseCase: ApplicationStateUseCase,
    private val citiesUseCase: CitiesUseCase,
    @QualificationModule.QualificationScoped private val externalScope: CoroutineScope
) {

    /**
     * Starts empty, so addressSelectionOptionAvailable returns false until a successful fetch.
     */
    private val _addressOptionsList = MutableStateFlow<List<Address>>(listOf())
    val addressOptionsList:StateFlow<List<Address>> = _addressOptionsList

    //whether there are any address options to select from
    fun addressSelectionOptionAvailable(): Boolean {
        return _addressOptionsList.value.isNotEmpty()
    }

    /**
     * Fetches address recommendations in the external scope when the application is eligible.
     **/
    fun checkIFAddressRecommendationCanBeFetched() {
        externalScope.launch {
            if (!applicationStateUseCase.isEligible()) {
                return@launch
            }
            // The empty collector exists only to trigger the list update; the emitted states are
            // discarded.
            getAddressRecommendations().collect { }
        }
    }

    /**
     * Gets address recommendations, internally updates the address options list too
     */
    suspend fun getAddressRecommendations(): Flow<AddressListState> {
        // The flow is cold: the repository is not queried until something collects it, and each
        // collection queries it again.
        return flow {
            qualificationDataRepository.getAddressRecommendations()
                .collect { resource ->
                    when (resource.status) {
                        // Loading and error are not emitted and leave the list unchanged, so a
                        // failed fetch keeps the previous options.
                        State.LOADING -> {
                        }

                        State.SUCCESS -> {
                            // When data is null on success, nothing is emitted and the list is
                            // left as it was.
                            resource.data?.run {
                                // A null addressList clears the options to an empty list, but
                                // AddressFetched is still emitted.
                                _addressOptionsList.value = addressList ?: listOf()
                                AddressFetched(this).let {
                                    emit(it)
                                }
                            }
                        }

                        State.ERROR -> {

                        }
                    }
                }
        }
    }

    /**
     * The lookup is a child of externalScope, so cancelling that scope cancels it, while
     * cancelling the caller only stops the await.
     */
    suspend fun getStateForCity(cityName: String): String? = externalScope.async {
        citiesUseCase.getStateForCity(cityName)
    }.await()

    suspend fun getSupportedCities(): List<String> = externalScope.async {
        citiesUseCase.getSupportedCities()
    }.await()


    /**
     * Falls back to the input: if the use case returns null for "X", then "X" is returned
     * unchanged.
     */
    suspend fun getValidCityName(cityName: String): String = externalScope.async {
        citiesUseCase.getValidCityName(cityName)
    }.await() ?: cityName


    suspend fun hasAddressRecommendation(): Boolean {
        return qualificationDataRepository.hasAddressRecommendations()
    }
}
