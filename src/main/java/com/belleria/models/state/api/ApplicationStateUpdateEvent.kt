/*
 * Parcelable holder for a single state string, written and read as one string entry.
 */
package com.belleria.models.state.api

import android.os.Parcel
import android.os.Parcelable

data class ApplicationStateUpdateEvent(val applicationStateString: String) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null string at this position;
     * writeToParcel never writes one because the property is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationStateString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationStateUpdateEvent> {
        override fun createFromParcel(parcel: Parcel): ApplicationStateUpdateEvent {
            return ApplicationStateUpdateEvent(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationStateUpdateEvent?> {
            return arrayOfNulls(size)
        }
    }

}
