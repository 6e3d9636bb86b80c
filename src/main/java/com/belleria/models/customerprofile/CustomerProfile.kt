/*
 * A customer's profile that groups optional references, home, business and income details, and
 * that can be sent through a Parcel. Each field is written as a presence int (0 for null, 1 for
 * present) followed by its data. The references list also writes its size before the items. The
 * order is references, home, business, income, and createFromParcel must read in that same order,
 * or later fields would be read from the wrong bytes.
 */
package com.belleria.models.customerprofile

import android.os.Parcel
import android.os.Parcelable
import com.belleria.models.customerdata.BusinessDetails
import com.belleria.models.customerdata.CustomerReferences
import com.belleria.models.customerdata.HomeDetails
import com.belleria.models.customerdata.IncomeInfo

data class CustomerProfile(

    val customerReferences: List<CustomerReferences>? = null,

    val homeModel: HomeDetails? = null,

    val businessCardModel: BusinessDetails? = null,

    val incomeInfo: IncomeInfo? = null

) : Parcelable {

    annotation class ProfileModel {
        companion object
    }

    companion object CREATOR : Parcelable.Creator<CustomerProfile> {
        override fun createFromParcel(parcel: Parcel): CustomerProfile {
            return CustomerProfile(
                if (parcel.readInt() == 0) null else ArrayList<CustomerReferences>().apply {
                    for (i in (0 until parcel.readInt()))
                        add(CustomerReferences.CREATOR.createFromParcel(parcel))
                },
                if (parcel.readInt() == 0) null else HomeDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IncomeInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomerProfile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0. Otherwise it writes 1, then the size, then each reference
        // in list order.
        if (customerReferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerReferences.size)
            customerReferences.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The same presence-flag pattern covers homeModel, businessCardModel and incomeInfo, in
        // that order.
        if (homeModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeModel.writeToParcel(parcel, flags)
        }

        if (businessCardModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessCardModel.writeToParcel(parcel, flags)
        }

        if (incomeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            incomeInfo.writeToParcel(parcel, flags)
        }
    }

}
