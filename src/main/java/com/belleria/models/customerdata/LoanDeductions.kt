/*
 * Holds loan deduction values and moves them through an Android Parcel: two fees, an interest day
 * count with its reason, stamp duty, and a flag for taking deductions from the requested amount.
 * The Parcel constructor reads the exact sequence writeToParcel emits: double, double, int,
 * string, int, double.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class LoanDeductions(
    val lineSetupFeeAmount: Double = 0.0,
    val lineSetupFee: Double = 0.0,
    val interestForDays: Int = 0,
    val interestDeductionReason: String? = null,
    val reduceDeductionsFromRequestedAmount: Boolean = false,
    val stampDutyFee: Double = 0.0
) : Parcelable {
    /**
     * The flag comes back from its int slot, and any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lineSetupFeeAmount)
        parcel.writeDouble(lineSetupFee)
        parcel.writeInt(interestForDays)
        parcel.writeString(interestDeductionReason)
        // The flag is stored as 1 or 0 in an int slot, so true is written as 1 and the
        // constructor's != 0 check turns it back into true.
        parcel.writeInt(if (reduceDeductionsFromRequestedAmount) 1 else 0)
        parcel.writeDouble(stampDutyFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanDeductions> {
        override fun createFromParcel(parcel: Parcel): LoanDeductions {
            return LoanDeductions(parcel)
        }

        override fun newArray(size: Int): Array<LoanDeductions?> {
            return arrayOfNulls(size)
        }
    }
}
