package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

/**
 * Tints the submit button by whether both sections are valid.
 */
internal fun PersonalDetailsFragment.updateSubmitButton(enabled: Boolean) {
    setButtonState(viewDataBinding.btnSubmitPersonalInfo, enabled)
}
