package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

/**
 * The button handles its own enabled and disabled look.
 */
private fun PersonalDetailsFragment.updateSubmitButton(enabled: Boolean) {
    viewDataBinding.btnSubmitPersonalInfo.setButtonState(enabled)
}
