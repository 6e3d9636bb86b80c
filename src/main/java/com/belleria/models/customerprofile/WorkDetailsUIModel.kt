/*
 * Holds a customer's work details, renders the optional work address as one comma-joined line, and
 * judges emptiness by company, designation, address and salary mode.
 */
package com.belleria.models.customerprofile

data class WorkDetailsUIModel(
    val companyName: String = "",
    val jobDesignation: String = "",
    val workAddress: Address? = null,
    val salaryMode: String = "",
    val eSignTermsAccepted: Boolean = true
) {
    private fun isBlankOrEmpty(text: String) = text.isBlank() or text.isEmpty()
    private fun isNotBlankOrEmpty(text: String) = text.isNotBlank() and text.isNotEmpty()

    /**
     * Joins the non-blank parts in order, prefixing every part after line one with a comma;
     * residenceType is never included.
     */
    fun getWorkAddressString(): String {
        var addressString = ""
        // Returning here lets the compiler treat workAddress as non-null in the checks below.
        workAddress?:return addressString

        if(isNotBlankOrEmpty(workAddress.addressLine1))
            addressString = addressString.plus(workAddress.addressLine1,)
        if (isNotBlankOrEmpty(workAddress.addressLine2))
            addressString = addressString.plus(",${workAddress.addressLine2}",)
        if (isNotBlankOrEmpty(workAddress.pincode))
            addressString = addressString.plus(",${workAddress.pincode}",)
        if (isNotBlankOrEmpty(workAddress.city))
            addressString = addressString.plus(",${workAddress.city}",)
        if (isNotBlankOrEmpty(workAddress.state))
            addressString = addressString.plus(",${workAddress.state}",)
        return addressString
    }

    /**
     * eSignTermsAccepted is ignored here, so only the company, designation, address and salary
     * mode fields decide emptiness.
     */
    fun isEmpty() = isBlankOrEmpty(companyName) && workAddress == null && isBlankOrEmpty(jobDesignation) && (isBlankOrEmpty(salaryMode))

    fun isNotEmpty() = !isEmpty()
}
