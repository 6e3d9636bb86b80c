/*
 * Holds seven credit amounts and carries them across an Android Parcel as seven doubles in one
 * fixed order. writeToParcel writes the fields in declaration order, and CREATOR rebuilds the
 * object through the private constructor, which reads them back in that same order. Any added,
 * removed or reordered field must change both sides together.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CreditLimit(
    val approved: Double = 0.0,
    val sanctioned: Double = 0.0,
    val pending: Double = 0.0,
    val withdrawn: Double = 0.0,
    val available: Double = 0.0,
    val availableWithZeroTouch: Double = 0.0,
    val availableAfterCompliance: Double = 0.0,
) : Parcelable {
    /**
     * Reads by position only, so the argument order must match the writes in writeToParcel
     * exactly; a mismatch puts values in the wrong fields without any error.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(approved)
        parcel.writeDouble(sanctioned)
        parcel.writeDouble(pending)
        parcel.writeDouble(withdrawn)
        parcel.writeDouble(available)
        parcel.writeDouble(availableWithZeroTouch)
        parcel.writeDouble(availableAfterCompliance)
    }

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditLimit> {
        override fun createFromParcel(parcel: Parcel): CreditLimit {
            return CreditLimit(parcel)
        }

        override fun newArray(size: Int): Array<CreditLimit?> {
            return arrayOfNulls(size)
        }
    }
}
