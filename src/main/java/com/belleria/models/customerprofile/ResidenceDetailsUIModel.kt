/*
 * Holds a customer's residence address as six strings, converts to and from Address field by
 * field, and renders a comma-joined line from the non-blank parts.
 */
package com.belleria.models.customerprofile

data class ResidenceDetailsUIModel(
    val addressLineOne: String = "",
    val addressLineTwo: String = "",
    val pinCode: String = "",
    val city: String = "",
    val state: String = "",
    val residenceType: String = "",
) {
    private fun isBlankOrEmpty(text: String) = text.isBlank() or text.isEmpty()
    private fun isNotBlankOrEmpty(text: String) = text.isNotBlank() and text.isNotEmpty()

    /**
     * Copies each Address field across, so getAddress on the result gives back an Address with the
     * same values.
     */
    constructor(address: Address):this(
        addressLineOne = address.addressLine1,
        addressLineTwo = address.addressLine2,
        pinCode = address.pincode,
        city = address.city,
        state = address.state,
        residenceType = address.residenceType,
    )

    fun getAddress() = Address(
        addressLine1 = addressLineOne,
        addressLine2 = addressLineTwo,
        pincode = pinCode,
        city = city,
        state = state,
        residenceType = residenceType
    )

    /**
     * Joins the non-blank parts in order; residenceType is left out. Only addressLineOne is added
     * without a comma, so a blank line one with city Pune and state MH gives ",Pune,MH".
     */
    fun getCompleteAddressString(): String {
        var addressString = ""
        if(isNotBlankOrEmpty(addressLineOne))
            addressString = addressString.plus(addressLineOne)
        if(isNotBlankOrEmpty(addressLineTwo))
            addressString = addressString.plus(",$addressLineTwo")
        if(isNotBlankOrEmpty(pinCode))
            addressString = addressString.plus(",$pinCode")
        if(isNotBlankOrEmpty(city))
            addressString = addressString.plus(",$city")
        if(isNotBlankOrEmpty(state))
            addressString = addressString.plus(",$state")
        return addressString
    }

    /**
     * True only when all six fields, residenceType included, are blank.
     */
    fun isEmpty() = isBlankOrEmpty(addressLineOne) &&
            isBlankOrEmpty(addressLineTwo) &&
            isBlankOrEmpty(pinCode) &&
            isBlankOrEmpty(city) &&
            isBlankOrEmpty(state) &&
            isBlankOrEmpty(residenceType)

    fun isNotEmpty() = !isEmpty()

}
