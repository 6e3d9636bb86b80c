/*
 * Carries a loan request (its id, requested amount, optional reason, and whether and when the
 * terms and the privacy policy were accepted) so Android can pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an instance
 * by reading them back in that same order, so both must change together.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LoanRequestDetails(val id: Int = 0,
                              val userAskAmount: Double = 0.0,
                              val loanRequirementReason: String? = null,
                              var isTcAccepted: Boolean = false,
                              var tcAcceptedAt: Date? = null,
                              var isPrivacyPolicyAccepted: Boolean = false,
                              var privacyPolicyAcceptedAt: Date? = null) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeDouble(userAskAmount)
        dest.writeString(loanRequirementReason)
        // Booleans are written as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isTcAccepted) 1 else 0)
        // The Date goes through Java serialization, so a null timestamp is written and read back
        // as null.
        dest.writeSerializable(tcAcceptedAt)
        dest.writeInt(if (isPrivacyPolicyAccepted) 1 else 0)
        dest.writeSerializable(privacyPolicyAcceptedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanRequestDetails> =
            object : Parcelable.Creator<LoanRequestDetails> {
                override fun createFromParcel(`in`: Parcel): LoanRequestDetails {
                    return LoanRequestDetails(`in`.readInt(),
                        `in`.readDouble(),
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readSerializable() as Date?,
                        `in`.readInt() != 0,
                        `in`.readSerializable() as Date?)
                }

                override fun newArray(size: Int): Array<LoanRequestDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
