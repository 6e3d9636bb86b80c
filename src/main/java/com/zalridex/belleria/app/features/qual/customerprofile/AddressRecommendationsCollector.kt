/*
 * Receives address list states and, on a fetched result, publishes the recommendation list into
 * the view model's address recommendations value. A null list becomes empty and null entries are
 * dropped before filtering; other state kinds leave the value untouched.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.customerprofile.AddressFetched
import com.belleria.models.customerprofile.AddressListState
import com.belleria.uicomponent.helper.isBlankOrEmpty

import kotlinx.coroutines.flow.FlowCollector

internal class AddressRecommendationsCollector<T>(private val viewModel: CustomerProfileViewModel) :
   FlowCollector<AddressListState> {
    override suspend fun emit(addressListState: AddressListState) {
        when (addressListState) {
            is AddressFetched -> {
                viewModel._addressRecommendationsList.value =
                    (addressListState.addressRecommendation.addressList
                       ?: emptyList())
                       .filterNotNull()
                       .filter {
                           it.addressType != "WORK" && !it.addressLine1.isBlankOrEmpty() &&
                              !it.pincode.isBlankOrEmpty() && !it.city.isBlankOrEmpty()
                              && !it.state.isBlankOrEmpty()
                       }
            }
        }
    }
}
