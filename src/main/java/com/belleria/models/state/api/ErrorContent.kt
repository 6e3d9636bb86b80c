/*
 * Parcelable error record with three strings and an optional integer code. The parcel constructor
 * reads fields in the same order writeToParcel writes them, so both must change together.
 */
package com.belleria.models.state.api

import android.os.Parcel
import android.os.Parcelable

data class ErrorContent(val errorCode: String = "", val type: String = "", val message: String = "",
                        val code: Int? = null): Parcelable {
    /**
     * Reads the presence flag first and only then the code. For example, code 404 is stored as 1
     * then 404, while null is stored as a single 0. The string assertions hold because the
     * defaults keep those properties non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(type)
        parcel.writeString(message)
        // presence flag, followed by the value when present
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorContent> {
        override fun createFromParcel(parcel: Parcel): ErrorContent {
            return ErrorContent(parcel)
        }

        override fun newArray(size: Int): Array<ErrorContent?> {
            return arrayOfNulls(size)
        }
    }
}
