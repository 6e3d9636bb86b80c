/*
 * Pairs a document type with its number and parcels both as strings, type first.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class DocumentInfo (val idType: DocIdType, val idNumber: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so the Creator's valueOf throws IllegalArgumentException if
        // the name matches no constant.
        out.writeString(idType.name)
        out.writeString(idNumber)
    }

    class Creator: Parcelable.Creator<DocumentInfo> {
        override fun createFromParcel(parcel: Parcel) =
            DocumentInfo(DocIdType.valueOf(parcel.readString()!!), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DocumentInfo>(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
