/*
 * Pushes a personal-details state into the fragment's validity flag and the view model's progress.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

internal fun PersonalDetailsFragment.applyPersonalDetailsState(
    state: PersonalDetailsDataState,
) {
    personalDetailsSectionValid.value = state.isDataValid()
    customerProfileViewModel.updatePersonalDetailsProgress(state)
}
