/*
 * Bridges the customer profile repository and the cities use case for the residence details
 * screen. Address recommendations are collected from the repository flow. Each successful result
 * with data is cached in a state flow and re-emitted as AddressFetched, while loading and error
 * statuses emit nothing. City lookups run in the injected external scope and are awaited, so
 * callers suspend until they finish. addressSelectionOptionAvailable reads the cache, so it turns
 * true only after getAddressRecommendations has been collected through a success with a non-empty
 * list.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.AddressFetched
import com.belleria.models.customerprofile.AddressListState
import com.belleria.qualification.di.QualificationModule
import com.belleria.repository.base.State
import com.belleria.repository.customerprofile.CustomerProfileRepository
import com.belleria.sharedfeature.config.CitiesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class AddressDataProvider(
    private val customerProfileRepository: CustomerProfileRepository,
    private val citiesUseCase: CitiesUseCase,
    @QualificationModule.QualificationScoped private val externalScope: CoroutineScope
) {

    /**
     * Holds the last successful recommendation list. It starts empty, and a success whose list is
     * null resets it to empty.
     */
    private val _addressOptionsList = MutableStateFlow<List<Address>>(emptyList())

    val addressOptionsList: StateFlow<List<Address>> = _addressOptionsList

    /**
     * Checks whether any address recommendation option is
     * available to be displayed to the user or not
     */
    fun addressSelectionOptionAvailable(): Boolean {
        return !addressOptionsList.value.isNullOrEmpty()
    }

    suspend fun getAddressRecommendations(): Flow<AddressListState> {
        // This flow is cold: the repository is queried only when a collector starts, and again on
        // each new collection.
        return flow {
            customerProfileRepository.getAddressRecommendations().collect { resource ->
                when (resource.status) {
                    State.LOADING -> {}
                    State.SUCCESS -> {
                        // A success with null data neither updates the cache nor emits.
                        resource.data?.let { addressRecommendationDto ->
                            _addressOptionsList.value = addressRecommendationDto.addressList ?: emptyList()
                            emit(AddressFetched(addressRecommendationDto))
                        }
                    }

                    State.ERROR -> {}
                }
            }
        }
    }

    suspend fun hasAddressRecommendations(): Boolean {
        return customerProfileRepository.hasAddressRecommendations()
    }
    suspend fun getValidCityName(cityName: String): String {
        // Calling async and then awaiting at once runs the lookup in externalScope while this call
        // suspends for its result.
        val validName = externalScope.async {
            citiesUseCase.getValidCityName(cityName)
        }.await()

        // A null from the use case makes the method return the input unchanged.
        if (validName != null) {
            return validName
        }

        // Fall back to the name as given
        return cityName
    }

    suspend fun getSupportedCities(): List<String> {
        return externalScope.async { citiesUseCase.getSupportedCities() }.await()
    }

    suspend fun getStateForCity(cityName:String): String {
        // A null state from the use case is returned as an empty string.
        return externalScope.async { citiesUseCase.getStateForCity(cityName) }.await() ?: ""
    }
}
