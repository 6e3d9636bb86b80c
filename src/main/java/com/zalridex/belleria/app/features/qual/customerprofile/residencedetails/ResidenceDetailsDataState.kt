/*
 * Holds one validity flag per residence-details field and derives a valid count, a completion
 * percentage and an overall result from them. Every flag defaults to false.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.residencedetails

data class ResidenceDetailsDataState(
    private val addressLineOneValid: Boolean = false,
    private val addressLineTwoValid: Boolean = false,
    private val pinCodeValid: Boolean = false,
    private val cityValid: Boolean = false,
    private val stateValid: Boolean = false,
    private val residenceTypeValid: Boolean = false,
) {

    fun getValidFieldsCount(): Int {
        var validFields = 0
        if (addressLineOneValid) validFields++
        if (addressLineTwoValid) validFields++
        if (pinCodeValid) validFields++
        if (cityValid) validFields++
        if (stateValid) validFields++
        if (residenceTypeValid) validFields++
        return validFields
    }

    fun getTotalFieldsCount(): Int {
        return TOTAL_FIELDS
    }

    fun getValidationCompletionPercentage(): Int {
        // Integer division rounds down; for example, 5 valid fields gives 500 / 6 = 83, and all 6
        // give 100.
        return (getValidFieldsCount() * 100) / TOTAL_FIELDS
    }

    /**
     * True only when all six flags are set, so one invalid field fails the whole form.
     */
    fun isDataValid(): Boolean {
        return this.addressLineOneValid
                && this.addressLineTwoValid
                && this.pinCodeValid
                && this.cityValid
                && this.stateValid
                && this.residenceTypeValid
    }

    companion object {
        // Number of validated fields held by this state
        private const val TOTAL_FIELDS = 6
    }
}
