/*
 * Sets the fragment's residence-section validity flag from the given details, then passes the same
 * details to the customer profile view model to update its progress.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsDataState

class InitResidenceRecommendationsValidatorAction(private val fragment: PersonalDetailsFragment) {

    suspend fun invoke(residenceDetails: ResidenceDetailsDataState) {
        fragment.residenceDetailsSectionValid.value = residenceDetails.isDataValid()
        fragment.customerProfileViewModel.updateResidenceDetailsProgress(residenceDetails)
    }

}
