/*
 * Holds a customer's bank account details, verification counters and mandate flags, and lets them
 * be passed through an Android Parcel. writeToParcel writes all eleven constructor fields in
 * declaration order, and CREATOR reads them back positionally in that same order, so adding,
 * removing or reordering a field needs the same change on both sides.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
    private var bankName: String? = null,
    val accountNumber: String? = null,
    val ifsc: String? = null,
    val status: String? = null,
    val reason: String? = null,
    val pennyDropVerificationLeft: Int = 0,
    val beneficiaryAttemptsLeft: Int = 0,
    val verified: Boolean = false,
    val emandateEligible: Boolean = false,
    private var mandateSetupStatus: String? = null,
    private val supportedDigitalMandate: String? = null
) : Parcelable
{
    companion object
    {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BankInfo> = object : Parcelable.Creator<BankInfo>
        {
            override fun createFromParcel(parcel: Parcel): BankInfo {
                // Each read fills the next constructor parameter, so the read calls must follow
                // the write order exactly.
                return BankInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BankInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(accountNumber)
        parcel.writeString(ifsc)
        parcel.writeString(status)
        parcel.writeString(reason)
        parcel.writeInt(pennyDropVerificationLeft)
        parcel.writeInt(beneficiaryAttemptsLeft)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeInt(if (emandateEligible) 1 else 0)
        // The private fields are written too, so they survive the round trip.
        parcel.writeString(mandateSetupStatus)
        parcel.writeString(supportedDigitalMandate)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

}
