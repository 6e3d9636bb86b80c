/*
 * Copies the data state's validity into the fragment's section validity value.
 */
package com.belleria.qualification.residencedetails

internal fun PreAipResidenceDetailsFragment.syncResidenceDetailsValid(state: ResidenceDetailsDataState) {
    residenceDetailsSectionValid.value = state.isDataValid()
}
