/*
 * Applies a chosen address option to the personal details screen, branching on where the selection
 * came from. Each branch changes the list adapter, the standalone radio button and the view model
 * differently, and every selection that carries an address ends by passing it to the residence
 * validator.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.view.View
import com.belleria.models.customerprofile.UserAddressOption
import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.AddressRecommendationListAdapter
import timber.log.Timber

internal fun PersonalDetailsFragment.handleRecommendationSelection(option: UserAddressOption) {
    Timber.d("Selected recommendation: %s", option)
    // An option without a selected address is only logged, so the screen, view model and validator
    // stay unchanged.
    option.selectedAddress?.let {
        when (option.selectionSource) {
            "PRE_FETCHED_RECOMMENDATION" -> {
                setSelectedItemResidenceType(it.residenceType)
            }
            "USER_ADDED_OPTION" -> {
                // A user-added address replaces any list selection: the list is cleared, the
                // address is saved and selected, and the add-address controls are hidden.
                val addressRecyclerViewAdapter =
                    (this.viewDataBinding.recyclerViewAddressOptions.adapter as? AddressRecommendationListAdapter)
                addressRecyclerViewAdapter?.clearSelection()
                
                this.customerProfileViewModel.saveNewAddressOption(option.selectedAddress)
                this.customerProfileViewModel.updateSelectedAddress(
                    option.selectedAddress,
                    "USER_ADDED_OPTION"
                )
                this.viewDataBinding.radioBtnAddressOption.isChecked = true
                this.viewDataBinding.dividerView.visibility = View.GONE
                this.viewDataBinding.txtAddressOptionDivider.visibility = View.GONE
                this.viewDataBinding.btnAddNewAddress.visibility = View.GONE
            }
            "LINKED_ADDRESSES_LIST" -> {
                val addressRecyclerViewAdapter =
                    (this.viewDataBinding.recyclerViewAddressOptions.adapter as? AddressRecommendationListAdapter)
                // For a linked address, the list is reset to a single entry holding this address,
                // with 0 passed alongside, and the standalone option is unchecked.
                addressRecyclerViewAdapter?.updateDataset(
                    listOf(
                        UserAddressOption(
                            "LINKED_ADDRESSES_LIST",
                            it
                        )
                    ), 0
                )
                this.viewDataBinding.radioBtnAddressOption.isChecked = false
            }
        }
        
        this.residenceRecommendationsUiValidator?.updateAddressModel(option.selectedAddress)
    }
}
