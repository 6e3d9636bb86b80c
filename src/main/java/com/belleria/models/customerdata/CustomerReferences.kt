/*
 * Pairs a reference's name with their relation, and parcels both as strings that are read back in
 * the order they were written.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CustomerReferences(
    val name: String? = null,
    val relation: String? = null
) : Parcelable {
    /**
     * Name goes first, then relation, and createFromParcel relies on that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(relation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This annotation class only serves as a namespace for the relation constants. Nothing here
     * checks that relation holds one of them.
     */
    annotation class CustomerRelationship {
        companion object {
            const val FATHER = "FATHER"
            const val MOTHER = "MOTHER"
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerReferences> {
        override fun createFromParcel(parcel: Parcel): CustomerReferences {
            return CustomerReferences(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerReferences?> {
            return arrayOfNulls(size)
        }
    }
}
