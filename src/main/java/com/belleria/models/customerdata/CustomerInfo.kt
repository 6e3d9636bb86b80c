/*
 * Holds a customer's application, contact and status fields as nullable strings, and lets Android
 * pass them between components through a Parcel. writeToParcel writes the twelve fields in
 * declaration order, and CREATOR rebuilds the object by reading them back by position, so both
 * lists must always change together.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CustomerInfo(
    val applicationId: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val leadId: String? = null,
    val productType: String? = null,
    val partnerCode: String? = null,
    val cardEligibility: String? = null,
    val kycStatus: String? = null,
) : Parcelable {
    /**
     * Each writeString pairs with the readString at the same position in createFromParcel. A null
     * field is written as null and read back as null, so unset fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(leadId)
        parcel.writeString(productType)
        parcel.writeString(partnerCode)
        parcel.writeString(cardEligibility)
        parcel.writeString(kycStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declaring it as a companion named CREATOR is what lets the Android framework find this
     * factory when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            return CustomerInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
