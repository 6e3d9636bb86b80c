/*
 * Wraps one external identifier as a Parcelable so it can be passed between Android components,
 * writing and reading it as a single string.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class CustomerQualificationReference(val externalId: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(externalId)
    }

    class Creator: Parcelable.Creator<CustomerQualificationReference> {
        /**
         * The !! throws if the parcel holds a null string in this slot.
         */
        override fun createFromParcel(parcel: Parcel) = CustomerQualificationReference(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<CustomerQualificationReference>(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
