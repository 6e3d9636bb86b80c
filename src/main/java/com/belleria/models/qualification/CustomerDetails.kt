package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

/** Data class representing the customer details.
 * @property fullName The full name of the customer
 * @property gender The gender of the customer
 * @property dateOfBirth The date of birth of the customer
 */
data class CustomerDetails(
    val fullName: String? = null,
    val gender: String? = null,
    val dateOfBirth: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Custom implementation for parcelable. **/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as fullName, gender, dateOfBirth; the Creator reads by position in that order,
        // so both sides must change together.
        parcel.writeString(fullName)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
    }

    class Creator : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerDetails {
            // Null fields round-trip as null.
            return CustomerDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerDetails> = Creator()
    }
}
