/*
 * Parcelable holder for one optional string.
 */
package com.belleria.models.state.api

import android.os.Parcel
import android.os.Parcelable

data class PinLockPresenterOnStopEvent(val onStop:String?=null):Parcelable {
    /**
     * Unlike the non-null string holders, readString is not asserted here, so a null written by
     * writeToParcel round-trips as null. The default null also applies when the class is built
     * with no arguments.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onStop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinLockPresenterOnStopEvent> {
        override fun createFromParcel(parcel: Parcel): PinLockPresenterOnStopEvent {
            return PinLockPresenterOnStopEvent(parcel)
        }

        override fun newArray(size: Int): Array<PinLockPresenterOnStopEvent?> {
            return arrayOfNulls(size)
        }
    }
}
