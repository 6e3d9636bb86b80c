/*
 * Holds five validity flags for the work details form and reports how many are set, the completion
 * percentage, and whether all of them pass.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

data class WorkDetailsDataState(
    private val companyNameValid: Boolean = false,
    private val jobDesignationValid: Boolean = false,
    private val workAddressValid: Boolean = false,
    private val salaryModeValid: Boolean = false,
    private val eSignTermsAccepted: Boolean = false
) {

    /**
     * Returns the total count of validation fields
     */
    fun getTotalFieldsCount(): Int = 5
    
    /**
     * Returns the number of currently valid fields
     */
    fun getValidFieldsCount(): Int {
        var count = 0
        if (companyNameValid) count++
        if (jobDesignationValid) count++
        if (workAddressValid) count++
        if (salaryModeValid) count++
        if (eSignTermsAccepted) count++
        return count
    }
    
    /**
     * Returns validation completion percentage (0-100)
     */
    fun getValidationCompletionPercentage(): Int {
        // Integer division truncates, so the result moves in steps of 20 from 0 to 100. For
        // example, 3 valid flags give 300 / 5 = 60.
        return (getValidFieldsCount() * 100) / TOTAL_FIELDS
    }
    
    fun isDataValid(): Boolean {
        // True only when every flag is set, including the e-sign terms acceptance.
        return companyNameValid && jobDesignationValid && workAddressValid && salaryModeValid && eSignTermsAccepted
    }
    
    companion object {
        private const val TOTAL_FIELDS = 5
    }

}
