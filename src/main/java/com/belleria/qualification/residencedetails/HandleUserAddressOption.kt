/*
 * Applies an address choice to the residence details screen, branching on where the choice came
 * from. A linked address replaces the recommendation list with that single entry. A user-added
 * address clears the recommendation selection and is saved and marked selected in the view model;
 * the controls for adding another address are then hidden. Whatever the source, the validator
 * receives the address, even when it is null.
 */
package com.belleria.qualification.residencedetails

import android.view.View
import com.belleria.models.customerprofile.UserAddressOption
import timber.log.Timber

internal fun PreAipResidenceDetailsFragment.handleUserAddressOption(userAddressOption: UserAddressOption) {
    Timber.d("Selected recommendation: %s", userAddressOption)
    // With a null address, or with any source other than the two handled here, only the validator
    // update at the end runs.
    if (userAddressOption.selectedAddress != null) {
        // A linked address is shown as the only recommendation and the new address option is unchecked
        if (userAddressOption.selectionSource == "LINKED_ADDRESSES_LIST") {
            val adapter =
                (viewDataBinding.recyclerViewAddressOptions.adapter as RecommendationListAdapter?)
            if (adapter != null) {
                userAddressOption.selectedAddress?.let {
                    adapter.updateDataset(
                        listOf(
                            UserAddressOption(
                                "LINKED_ADDRESSES_LIST",
                                it
                            )
                        ),
                        0
                    )
                }
            }
            viewDataBinding.radioBtnAddressOption.isChecked = false
        } else if (userAddressOption.selectionSource == "USER_ADDED_OPTION") {
            // user explicitly selects to add a new address
            (viewDataBinding.recyclerViewAddressOptions.adapter as RecommendationListAdapter?)?.clearSelection()
            // The recommendation rows are cleared first, so no recommendation stays checked
            // alongside the new-address option.
            qualificationViewModel.saveNewAddressOption(userAddressOption.selectedAddress)
            qualificationViewModel.updateSelectedAddress(
                userAddressOption.selectedAddress,
                "USER_ADDED_OPTION"
            )
            viewDataBinding.radioBtnAddressOption.isChecked = true
            viewDataBinding.dividerView.visibility = View.GONE
            viewDataBinding.txtAddressOptionDivider.visibility = View.GONE
            viewDataBinding.btnAddNewAddress.visibility = View.GONE
        }
    }

    residenceRecommendationsUiValidator?.updateAddressModel(userAddressOption.selectedAddress)
}
