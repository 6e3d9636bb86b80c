/*
 * Parcelable form of an error response with an error, a description and an optional integer code,
 * using the same presence-flag scheme as ErrorContent for the nullable code.
 */
package com.belleria.models.state.api

import android.os.Parcel
import android.os.Parcelable

data class ErrorState(val error: String = "", val error_description: String = "", val code: Int? = null) : Parcelable {
    /**
     * Field order must match writeToParcel: two strings, then a flag and, only when the flag is
     * nonzero, the code. Code 401 round-trips as 1, 401, while null is just 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(error_description)
        // presence flag, followed by the value when present
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorState> {
        override fun createFromParcel(parcel: Parcel): ErrorState {
            return ErrorState(parcel)
        }

        override fun newArray(size: Int): Array<ErrorState?> {
            return arrayOfNulls(size)
        }
    }

}
