/*
 * Holds a nullable disbursal flag and a message and moves them through an Android Parcel:
 * writeToParcel writes a presence marker, then the flag as 0 or 1 when present, then the message,
 * and the Parcel constructor reads them back in that same order for CREATOR.
 */
package com.zalridex.belleria.app.model

import android.os.Parcel
import android.os.Parcelable

data class DisbursalInfo (val disbursalEnabled: Boolean? = false, val message: String? = "" ) :
    Parcelable {
    // A leading 0/1 marks whether the nullable flag is present
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (disbursalEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (disbursalEnabled) 1 else 0)
        }
        // The message must stay last so it lines up with the read order in the Parcel constructor.
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisbursalInfo> = object : Parcelable.Creator<DisbursalInfo> {
            override fun createFromParcel(source: Parcel): DisbursalInfo = DisbursalInfo(source)
            override fun newArray(size: Int): Array<DisbursalInfo?> = arrayOfNulls(size)
        }
    }
}
