/*
 * Holds one product line item, with its merchant, product, quantity, price, down-payment figures
 * and plan id, so it can be passed between Android components inside a Parcel. writeToParcel
 * writes the eight fields in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so ProductDetails() gives null strings and zero numbers.
 */
data class ProductDetails constructor(
    val merchantCode: String? = null,
    val productId: String? = null,
    val productDescription: String? = null,
    val quantity: Int = 0,
    val productPrice: Double = 0.0,
    val downpaymentPercent: Double = 0.0,
    val downpaymentAmount: Double = 0.0,
    val planId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = object : Parcelable.Creator<ProductDetails> {
            override fun createFromParcel(parcel: Parcel): ProductDetails {
                return ProductDetails(
                    merchantCode = parcel.readString(),
                    productId = parcel.readString(),
                    productDescription = parcel.readString(),
                    quantity = parcel.readInt(),
                    productPrice = parcel.readDouble(),
                    downpaymentPercent = parcel.readDouble(),
                    downpaymentAmount = parcel.readDouble(),
                    planId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A Parcel carries no field names, so any field added or moved here must be matched in
     * createFromParcel, or later values shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantCode)
        dest.writeString(productId)
        dest.writeString(productDescription)
        dest.writeInt(quantity)
        dest.writeDouble(productPrice)
        dest.writeDouble(downpaymentPercent)
        dest.writeDouble(downpaymentAmount)
        dest.writeString(planId)
    }
}
