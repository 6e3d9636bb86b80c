/*
 * Fills the residence address options list. If the view model's current selection came from the
 * linked-addresses list, the adapter shows only that option. Otherwise it shows up to three
 * recommendations, each tagged as prefetched. The adapter and a vertical layout manager are
 * attached to the fragment's recycler view. Each selection the adapter reports is then sent to the
 * view model and the recommendations validator.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.UserAddressOption
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressRecommendationListAdapter

class SetupRecommendationsListAction(private val fragment: PersonalDetailsFragment) {

    suspend fun invoke(recommendationsList: List<Address>) {
        val selectedAddressOption = fragment.customerProfileViewModel.selectedAddressRecommendation.value
        val residenceListLayoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)

        // if user already selected an address from the linked addresses list, prepare adapter to show that option only. Otherwise,
        // prepare adapter to show address options from recommendation list.
        val residenceListAdapter =
            if (selectedAddressOption.selectedAddress != null && selectedAddressOption.selectionSource == "LINKED_ADDRESSES_LIST") {
                AddressRecommendationListAdapter(
                    listOf(UserAddressOption(selectedAddressOption.selectionSource, selectedAddressOption.selectedAddress ?: Address())),
                    selectedAddressOption,
                    fragment.getRecommendationItemClickListener(residenceListLayoutManager)
                )
            } else {
                // show at most 3 recommended address options to the user
                val recommendations = ArrayList<UserAddressOption>()
                // Caps the count at three: a list of 5 gives 3 options, a list of 2 gives 2, and
                // an empty list gives an empty adapter.
                val optionsToShowCount = if (recommendationsList.size < 3) recommendationsList.size else 3
                recommendationsList.subList(0, optionsToShowCount).forEach {
                    recommendations.add(UserAddressOption("PRE_FETCHED_RECOMMENDATION", it))
                }
                AddressRecommendationListAdapter(
                    recommendations, selectedAddressOption,
                    fragment.getRecommendationItemClickListener(residenceListLayoutManager)
                )
            }

        fragment.viewDataBinding.recyclerViewAddressOptions.apply {
            adapter = residenceListAdapter
            layoutManager = residenceListLayoutManager
            // Adding the divider only when none exists stops repeated calls from stacking dividers
            // on the same recycler view.
            if (itemDecorationCount == 0) fragment.addRecyclerDivider(this)
        }

        // Each call observes a new adapter's selection. When the selection or its source is null,
        // the source sent to the view model defaults to the prefetched tag.
        residenceListAdapter.selectedOption.observe(fragment.viewLifecycleOwner) {
            val selectedAddress = it?.selectedAddress
            fragment.customerProfileViewModel.updateSelectedAddress(
                it?.selectedAddress,
                it?.selectionSource ?: "PRE_FETCHED_RECOMMENDATION"
            )
            // When the validator is null, this update is skipped.
            fragment.residenceRecommendationsUiValidator?.updateAddressModel(it?.selectedAddress)
        }
    }

}
