/*
 * Holds one named term value tied to a loan application, and parcels it as two ints followed by
 * two nullable strings.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class LoanTerm(
    val loanApplyId: Int = 0,
    val id: Int = 0,
    val termName: String? = null,
    val termValue: String? = null) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loanApplyId)
        dest.writeInt(id)
        dest.writeString(termName)
        dest.writeString(termValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanTerm> = object : Parcelable.Creator<LoanTerm> {
            override fun createFromParcel(`in`: Parcel): LoanTerm {
                // Arguments are read in the exact order writeToParcel wrote them: loanApplyId, id,
                // termName, termValue. Swapping the two readInt calls would silently exchange the
                // ids.
                return LoanTerm(
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<LoanTerm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
