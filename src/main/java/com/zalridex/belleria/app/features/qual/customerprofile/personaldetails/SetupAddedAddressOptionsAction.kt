/*
 * Switches the address area between showing one added address and offering the add-address button.
 * A non-null address hides the divider, the divider text and the button, and shows the address's
 * complete text. A null address shows those three views again and hides the added-address
 * container.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.view.View
import com.belleria.models.customerprofile.Address

class SetupAddedAddressOptionsAction(private val fragment: PersonalDetailsFragment) {

    suspend fun invoke(addedLinkedAddress: Address?) {
        val binding = fragment.viewDataBinding
        if (addedLinkedAddress != null) {
            binding.run {
                dividerView.visibility = View.GONE
                txtAddressOptionDivider.visibility = View.GONE
                btnAddNewAddress.visibility = View.GONE
                containerAddressOptionsAdded.visibility = View.VISIBLE
                txtAddressOption.text = addedLinkedAddress.getCompleteAddress()
            }
        } else {
            binding.run {
                // The previous address text is not cleared; only its container is hidden.
                containerAddressOptionsAdded.visibility = View.GONE
                dividerView.visibility = View.VISIBLE
                txtAddressOptionDivider.visibility = View.VISIBLE
                btnAddNewAddress.visibility = View.VISIBLE
            }
        }
    }

}
