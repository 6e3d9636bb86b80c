/*
 * Parcelable triple of a request code, a result code and an optional Intent, written and read in
 * that order.
 */
package com.belleria.models.state.api

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class PinLockPresenterEvent(val requestCode:Int,val resultCode:Int,val data:Intent?) : Parcelable{

    /**
     * The Intent is read with this class's class loader, and a null Intent written by
     * writeParcelable comes back as null. Both ints must precede it, as in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<Intent>(PinLockPresenterEvent::class.java!!.getClassLoader())) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeInt(resultCode)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {return 0}

    companion object CREATOR : Parcelable.Creator<PinLockPresenterEvent> {
        override fun createFromParcel(parcel: Parcel): PinLockPresenterEvent {
            return PinLockPresenterEvent(parcel)
        }

        override fun newArray(i:Int): Array<PinLockPresenterEvent?> {
            return arrayOfNulls(i)
        }
    }

}
