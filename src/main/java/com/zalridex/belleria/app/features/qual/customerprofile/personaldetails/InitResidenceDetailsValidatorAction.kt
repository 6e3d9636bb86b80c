/*
 * Writes whether the given residence details are valid into the fragment's residence-section flag,
 * replacing any earlier value on each call.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

import com.zalridex.belleria.app.features.qual.customerprofile.residencedetails.ResidenceDetailsDataState

class InitResidenceDetailsValidatorAction(private val fragment: PersonalDetailsFragment) {

    suspend fun invoke(residenceDetails: ResidenceDetailsDataState) {
        fragment.residenceDetailsSectionValid.value = residenceDetails.isDataValid()
    }

}
