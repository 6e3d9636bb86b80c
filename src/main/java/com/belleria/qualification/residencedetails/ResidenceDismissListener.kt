/*
 * Handles the dismiss confirmation sheet: the positive button only closes the dialog, while the
 * negative button discards the new address option before closing.
 */
package com.belleria.qualification.residencedetails

import android.content.DialogInterface

class ResidenceDismissListener(private val fragment: PreAipResidenceDetailsFragment) :
    BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener {
    override fun onPositiveButtonClicked(di: DialogInterface?) {
        di?.dismiss()
    }

    override fun onNegativeButtonClicked(di: DialogInterface?) {
        // The selected address is reset only when the fragment's arguments say an address was
        // already selected.
        if (fragment.arguments?.getBoolean("EXTRA_ADDRESS_SELECTED") == true) {
            fragment.qualificationViewModel.updateSelectedAddress(
                null,
                "USER_ADDED_OPTION"
            )
        }
        fragment.qualificationViewModel.saveNewAddressOption(null)
        di?.dismiss()
    }
}
