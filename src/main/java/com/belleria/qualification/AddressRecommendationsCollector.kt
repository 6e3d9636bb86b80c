/*
 * Takes address-list states from a flow and, when addresses are fetched, publishes the recommended
 * addresses to the view model's recommendations list; it ignores every other state.
 */
package com.belleria.qualification

import com.belleria.models.customerprofile.AddressFetched
import com.belleria.models.customerprofile.AddressListState
import kotlinx.coroutines.flow.FlowCollector

internal class AddressRecommendationsCollector(private val viewModel: QualificationViewModel) :
    FlowCollector<AddressListState> {
    override suspend fun emit(value: AddressListState) {
        when (value) {
            is AddressFetched -> {
                // A null address list is published as an empty list.
                viewModel._addressRecommendationsList.value =
                    value.addressRecommendation.addressList.orEmpty().toList()
            }
            else -> Unit
        }

    }
}
