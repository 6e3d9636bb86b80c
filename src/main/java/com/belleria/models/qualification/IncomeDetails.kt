/*
 * Holds declared income, an income mode and bank IFSC prefixes as a Parcelable whose fields are
 * written and read back in the same order.
 */
package com.belleria.models.qualification

import android.os.Parcel
import android.os.Parcelable

data class IncomeDetails(
    val declared: Int? = null,
    val mode: String? = null,
    val bankIfscPrefixes: List<String> = listOf()): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by the value: 50000 becomes 1,
        // 50000 and null becomes just 0; the Creator reads the flag first.
        if(declared == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(declared)
        }
        out.writeString(mode)
        out.writeStringList(bankIfscPrefixes)
    }

    class Creator: Parcelable.Creator<IncomeDetails> {
        override fun createFromParcel(parcel: Parcel) = IncomeDetails(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<IncomeDetails>(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
