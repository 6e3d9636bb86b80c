/*
 * Sets the section validity value from the given state, exactly as syncResidenceDetailsValid does.
 */
package com.belleria.qualification.residencedetails

internal fun PreAipResidenceDetailsFragment.syncResidenceRecommendationsValid(state: ResidenceDetailsDataState) {
    residenceDetailsSectionValid.value = state.isDataValid()
}
