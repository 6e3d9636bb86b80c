/*
 * Shows either the address already added or the controls for adding a new one on the residence
 * details screen, depending on whether an address is passed.
 */
package com.belleria.qualification.residencedetails

import android.view.View
import com.belleria.models.customerprofile.Address

internal suspend fun PreAipResidenceDetailsFragment.setupAddedAddressOptions(
    address: Address?
) {
    viewDataBinding.run {
        if (address != null) {
            dividerView.visibility = View.GONE
            txtAddressOptionDivider.visibility = View.GONE
            btnAddNewAddress.visibility = View.GONE
            containerAddressOptionsAdded.visibility = View.VISIBLE
            txtAddressOption.text = address.getCompleteAddress()
        } else {
            // On null, the address text is left as it was and only hidden together with its
            // container.
            containerAddressOptionsAdded.visibility = View.GONE
            dividerView.visibility = View.VISIBLE
            txtAddressOptionDivider.visibility = View.VISIBLE
            btnAddNewAddress.visibility = View.VISIBLE
        }
    }
}
