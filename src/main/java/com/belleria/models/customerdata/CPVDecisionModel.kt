/*
 * Holds the address decision and the CPV statuses and parcels them as three strings followed by
 * the boolean stored as an int; createFromParcel reads them back in that same order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CPVDecisionModel(
        val addressDecision: String? = null,
        val homeCpvStatus: String? = null,
        val officeCpvStatus: String? = null,
        val cpvDocumentRequired: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CPVDecisionModel> = object : Parcelable.Creator<CPVDecisionModel> {
            override fun createFromParcel(source: Parcel): CPVDecisionModel = CPVDecisionModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<CPVDecisionModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * with(dest) returns the value of writeInt, which is Unit, so this expression body satisfies
     * the override's Unit return.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(addressDecision)
        writeString(homeCpvStatus)
        writeString(officeCpvStatus)
        writeInt((if (cpvDocumentRequired) 1 else 0))
    }

}
