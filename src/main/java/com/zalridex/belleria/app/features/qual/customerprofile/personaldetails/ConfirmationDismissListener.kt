/*
 * Handles the two buttons of the address-dismiss confirmation dialog: positive only closes the
 * dialog, while negative discards the user-added address option and then closes it.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import android.content.DialogInterface
import com.zalridex.belleria.app.features.qual.customerprofile.AddressBottomSheetDismissConfirmationDialogFragment

internal class ConfirmationDismissListener(
    private val fragment: PersonalDetailsFragment,
) : AddressBottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
    override fun onPositiveButtonClicked(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
    
    override fun onNegativeButtonClicked(dialog: DialogInterface?) {
        val isAddressSelected =
            fragment.arguments?.getBoolean("EXTRA_ADDRESS_SELECTED") ?: false
        // The selected address is cleared only when the fragment arguments hold
        // EXTRA_ADDRESS_SELECTED as true; missing arguments count as false.
        if (isAddressSelected) {
            fragment.customerProfileViewModel.updateSelectedAddress(
                null,
                "USER_ADDED_OPTION"
            )
        }
        fragment.customerProfileViewModel.saveNewAddressOption(null)
        dialog?.dismiss()
    }
}
