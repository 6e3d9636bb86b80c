/*
 * Describes one credit line (type, status, withdrawal counts, interest rate, channel partners, an
 * optional CreditLimit and a maximum limit) and serializes it to a Parcel field by field.
 * writeToParcel and the private constructor must agree on the order of every value. The partner
 * list is written as a count followed by each partner. The nullable limit is preceded by a 0 or 1
 * flag. Nested objects write themselves and are read back through their own CREATOR, so their
 * layouts become part of this one.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

data class CreditLineInfo(
    val lineType: String? = null,
    val activeStatus: String? = null,
    val priority: Int = 0,
    val maxWithdrawals: Int = 0,
    val platFormFees: Boolean = false,
    val successfulWithdrawals: Int = 0,
    val remainingWithdrawals: Int = 0,
    val rateOfInterest: Double = 0.0,
    val channelPartners: List<ChannelPartner> = emptyList(),
    val limit: CreditLimit? = null,
    val maxLimit: Double = 0.0
) : Parcelable {
    /**
     * Arguments are read in the same order as writeToParcel writes them; platFormFees is stored as
     * an int, and any nonzero value reads back as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        mutableListOf<ChannelPartner>().apply {
            // The count comes first. For example, a stored 2 makes the reader parse two partners
            // before moving on to the limit flag.
            val size = parcel.readInt()
            (0 until size).forEach { _ -> add(ChannelPartner.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else CreditLimit.CREATOR.createFromParcel(parcel),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineType)
        parcel.writeString(activeStatus)
        parcel.writeInt(priority)
        parcel.writeInt(maxWithdrawals)
        // Booleans are written as 1 or 0 to pair with the int read on the other side.
        parcel.writeInt(if (platFormFees) 1 else 0)
        parcel.writeInt(successfulWithdrawals)
        parcel.writeInt(remainingWithdrawals)
        parcel.writeDouble(rateOfInterest)
        // The size must come before the items so the reader knows how many partners to parse.
        parcel.writeInt(channelPartners.size)
        channelPartners.forEach { channelPartner ->
            channelPartner.writeToParcel(parcel, flags)
        }
        // Flag 0 marks a null limit, and the reader then skips CreditLimit parsing entirely; flag
        // 1 means CreditLimit's seven doubles follow.
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limit.writeToParcel(parcel, flags)
        }
        // maxLimit is written last, after the limit block, and is read last.
        parcel.writeDouble(maxLimit)

    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<CreditLineInfo> {
        override fun createFromParcel(parcel: Parcel): CreditLineInfo {
            return CreditLineInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreditLineInfo?> {
            return arrayOfNulls(size)
        }
    }
}
