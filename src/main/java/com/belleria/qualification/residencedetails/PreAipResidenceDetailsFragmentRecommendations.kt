/*
 * Fills the address recommendation list for the residence details screen and passes every
 * selection change to qualificationViewModel and residenceRecommendationsUiValidator. The list
 * holds either the single option picked earlier from LINKED_ADDRESSES_LIST or up to three fetched
 * recommendations.
 */
package com.belleria.qualification.residencedetails

import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.UserAddressOption

internal suspend fun PreAipResidenceDetailsFragment.setupRecommendationsList(
    list: List<Address>
) {
    val preSelectedOption = qualificationViewModel.selectedAddressRecommendation.value
    val linearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // A previous pick from the linked list replaces the fetched items entirely, so the screen
    // shows only that one option.
    val adapterList = if (
        preSelectedOption.selectedAddress != null &&
        preSelectedOption.selectionSource == "LINKED_ADDRESSES_LIST"
    ) listOf(
        UserAddressOption(
            preSelectedOption.selectionSource,
            preSelectedOption.selectedAddress ?: Address()
        )
    ) else arrayListOf<UserAddressOption>().apply {
        // The list is capped at three rows: 5 items give indices 0 to 2, 2 items give both, and an
        // empty list gives no rows.
        for (item in list.subList(
            0,
            if (list.size < 3) list.size else 3
        )
        ) {
            add(UserAddressOption("PRE_FETCHED_RECOMMENDATION", item))
        }
    }
    val listClickListener = getRecommendationItemClickListener(linearLayoutManager)

    val adapter = RecommendationListAdapter(
        adapterList,
        preSelectedOption,
        listClickListener
    )
    viewDataBinding.recyclerViewAddressOptions.apply {
        this.adapter = adapter
        layoutManager = linearLayoutManager
        // The guard stops a second divider from being added when this runs again on the same
        // RecyclerView.
        if (itemDecorationCount == 0) addRecyclerDivider(this)
    }

    // A null selection, for example after clearSelection, still sends the
    // PRE_FETCHED_RECOMMENDATION source along with a null address.
    adapter.selectedOption.observe(viewLifecycleOwner) { selectedAddressOption ->
        qualificationViewModel.updateSelectedAddress(
            selectedAddressOption?.selectedAddress,
            selectedAddressOption?.selectionSource ?: "PRE_FETCHED_RECOMMENDATION"
        )
        residenceRecommendationsUiValidator?.updateAddressModel(
            selectedAddressOption?.selectedAddress
        )
    }
}
