/*
 * Holds five optional strings about a bank transfer and the payer's bank, and passes them between
 * Android components as a Parcelable; CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FinanceReport(
    val netbankingtxnId: String? = null,
    val txnId: String? = null,
    val address: String? = null,
    val bankName: String? = null,
    val accountNumber: String? = null
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing either side
     * shifts every later field, and null values come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(netbankingtxnId)
        parcel.writeString(txnId)
        parcel.writeString(address)
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinanceReport> {

        override fun createFromParcel(parcel: Parcel): FinanceReport {
            return FinanceReport(parcel)
        }

        override fun newArray(size: Int): Array<FinanceReport?> {
            return arrayOfNulls(size)
        }
    }
}
