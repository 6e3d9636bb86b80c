/*
 * Carries one card offer's display fields, all optional strings, and lets it travel in a Bundle or
 * Intent as a Parcelable. writeToParcel and CREATOR.createFromParcel handle the same twelve fields
 * in the same order, because a Parcel stores no field names and is read back purely by position.
 */
package com.zalridex.belleria.app.features.creditcardoffers

import android.os.Parcel
import android.os.Parcelable

data class CreditCardOffer(
    val brand: String? = null,
    val iconUrl: String? = null,
    val category: String? = null,
    val thumbnailTitle: String? = null,
    val thumbnailSubtitle: String? = null,
    val offerTitle: String? = null,
    val couponType: String? = null,
    val couponCode: String? = null,
    val offerStartDate: String? = null,
    val offerEndDate: String? = null,
    val tnc: String? = null,
    val offerUrl: String? = null
): Parcelable {
    /**
     * Writes the fields in declaration order. Adding, removing or reordering a field here needs
     * the same change in createFromParcel, or every later value shifts into the wrong property.
     * writeString accepts null, so absent fields survive the round trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brand)
        dest.writeString(iconUrl)
        dest.writeString(category)
        dest.writeString(thumbnailTitle)
        dest.writeString(thumbnailSubtitle)
        dest.writeString(offerTitle)
        dest.writeString(couponType)
        dest.writeString(couponCode)
        dest.writeString(offerStartDate)
        dest.writeString(offerEndDate)
        dest.writeString(tnc)
        dest.writeString(offerUrl)
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditCardOffer> {
            override fun createFromParcel(source: Parcel): CreditCardOffer {
                return CreditCardOffer(
                    brand = source.readString(),
                    iconUrl = source.readString(),
                    category = source.readString(),
                    thumbnailTitle = source.readString(),
                    thumbnailSubtitle = source.readString(),
                    offerTitle = source.readString(),
                    couponType = source.readString(),
                    couponCode = source.readString(),
                    offerStartDate = source.readString(),
                    offerEndDate = source.readString(),
                    tnc = source.readString(),
                    offerUrl = source.readString()
                )
            }
            override fun newArray(size: Int): Array<CreditCardOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
