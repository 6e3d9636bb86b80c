/*
 * Parcelable pairing of a response string with a logged-out flag, parceled as a string followed by
 * an int.
 */
package com.belleria.models.state.api

import android.os.Parcel
import android.os.Parcelable

data class PreApplicationStatusNotificationEventQualTwo(val loanResponseString: String,
                                                        val isLoggedOut: Boolean) : Parcelable {
    /**
     * The string is asserted non-null, and the flag decodes any nonzero int as true. This matches
     * writeToParcel, which writes 1 for true and 0 for false, so the two must keep the same order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanResponseString)
        parcel.writeInt(if (isLoggedOut) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreApplicationStatusNotificationEventQualTwo> {
        override fun createFromParcel(parcel: Parcel):
                PreApplicationStatusNotificationEventQualTwo {
            return PreApplicationStatusNotificationEventQualTwo(parcel)
        }

        override fun newArray(size: Int):
                Array<PreApplicationStatusNotificationEventQualTwo?> {
            return arrayOfNulls(size)
        }
    }
}
