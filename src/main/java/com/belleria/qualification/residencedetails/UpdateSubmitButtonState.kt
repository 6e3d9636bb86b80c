/*
 * Enables or disables the residence details submit button through setButtonState.
 */
package com.belleria.qualification.residencedetails

internal fun PreAipResidenceDetailsFragment.updateSubmitButtonState(enableButton: Boolean) {
    setButtonState(
        viewDataBinding.btnSubmitResidenceDetails,
        enableButton
    )
}
