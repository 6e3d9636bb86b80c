package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

private fun PersonalDetailsFragment.applyPersonalDetailsState(
    state: PersonalDetailsDataState,
) {
    // Stores validity for the submit check before reporting progress from the same state.
    personalDetailsSectionValid.value = state.isDataValid()
    customerProfileViewModel.updatePersonalDetailsProgress(state)
}
