/*
 * Describes one bank account: Gson fills it from JSON using the @SerializedName keys, and it is
 * passed through Android Parcels using the same fixed field order in both directions.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankDetails(
    @SerializedName("name") private var bankName: String? = null,
    @SerializedName("account_no") val accountNumber: String? = null,
    val userStatementPresent: Boolean = false,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("is_primary") var isPrimary: Boolean = false
) : Parcelable {

    /**
     * Must read in the order writeToParcel writes; the two booleans arrive as ints, with non-zero
     * meaning true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        parcel.writeInt(if (userStatementPresent) 1 else 0)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(if (isPrimary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android uses to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<BankDetails> {
        override fun createFromParcel(parcel: Parcel): BankDetails {
            return BankDetails(parcel)
        }

        override fun newArray(size: Int): Array<BankDetails?> {
            return arrayOfNulls(size)
        }
    }
}
