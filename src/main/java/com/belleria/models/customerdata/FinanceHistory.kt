/*
 * Holds a customer's answers about past borrowing, mapped from JSON with Gson and passed between
 * Android components as a Parcelable. Most answers are nullable Booleans so that "not answered"
 * stays distinct from "no". In the parcel, each of these is written as a presence int followed by
 * a value int, and createFromParcel reads them back in the same order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key checkBounced maps onto chequeBounced. otherReason is transient, so Gson skips it,
 * but it is still written to the parcel.
 */
data class FinanceHistory(
    val applicationRejected: Boolean? = null,
    val loanTaken: Boolean = false,
    @SerializedName("checkBounced")
    val chequeBounced: Boolean? = null,
    val defaulted: Boolean? = null,
    val isFinanceHistoryAvailable: Boolean? = null,
    val loanRequirementReason: String? = null,
    @Transient val otherReason: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the tri-state encoding. Null writes a single 0, while false writes 1 then 0 and
        // true writes 1 then 1. As a result, each nullable field takes either one or two ints.
        if (applicationRejected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (applicationRejected) 1 else 0)
        }

        // loanTaken cannot be null, so it needs no presence flag and always takes exactly one int.
        parcel.writeInt(if (loanTaken) 1 else 0)

        if (chequeBounced == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (chequeBounced) 1 else 0)
        }

        if (defaulted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (defaulted) 1 else 0)
        }

        if (isFinanceHistoryAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFinanceHistoryAvailable) 1 else 0)
        }

        parcel.writeString(loanRequirementReason)
        parcel.writeString(otherReason)
    }

    companion object CREATOR : Parcelable.Creator<FinanceHistory> {
        override fun createFromParcel(parcel: Parcel): FinanceHistory {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            // Each if reads its flag first and reads the value int only when the flag is nonzero,
            // which keeps the parcel position aligned for the next field.
            return FinanceHistory(
                (if (parcel.readInt() != 0 ) (parcel.readInt() != 0) else null),
                (parcel.readInt() != 0),
                (if (parcel.readInt() != 0 ) (parcel.readInt() != 0) else null),
                (if (parcel.readInt() != 0 ) (parcel.readInt() != 0) else null),
                (if (parcel.readInt() != 0 ) (parcel.readInt() != 0) else null),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FinanceHistory?> {
            return arrayOfNulls(size)
        }
    }
}
