package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

/**
 *  Data class representing the list of company names.
 * @property count The number of company names.
 * @property companyNames The list of company names.
 */
data class CompanyList(
    val count: Int = 0,
    val companyNames: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Custom implementation for parcelable. **/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // count is stored on its own and never checked against companyNames.size; both round-trip
        // exactly as given.
        parcel.writeInt(count)
        parcel.writeStringList(companyNames)
    }

    class Creator : Parcelable.Creator<CompanyList> {
        override fun createFromParcel(parcel: Parcel): CompanyList {
            // Arguments are read positionally in the same order they were written.
            return CompanyList(
                parcel.readInt(),
                parcel.createStringArrayList() ?: emptyList(),
            )
        }

        override fun newArray(size: Int): Array<CompanyList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyList> = Creator()
    }
}
