/*
 * Bundles customer info, pending transactions and card info into one Parcelable by delegating to
 * each part's own writer and CREATOR. The parcel layout is customer info, a transaction count,
 * that many transactions, then card info, and createFromParcel reads in exactly that order.
 */
package com.belleria.models.customerdata

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the customer info, the pending transactions and the card info.
 */

data class CardInfoModel(
        val customerInfo: CustomerInfo,
        val pendingTransactions: List<CardTransaction>,
        val cardInfo: CardInfo
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        customerInfo.writeToParcel(out, flags)
        // The count is needed because transactions are written back to back with no terminator; an
        // empty list writes only 0.
        out.writeInt(pendingTransactions.size)
        pendingTransactions.forEach { cardTransaction ->
            cardTransaction.writeToParcel(out, flags)
        }
        cardInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoModel> = object : Parcelable.Creator<CardInfoModel> {
            override fun createFromParcel(parcel: Parcel): CardInfoModel {

                val customerInfo = CustomerInfo.CREATOR.createFromParcel(parcel)
                val pendingTransactions = mutableListOf<CardTransaction>()
                val pendingTransactionsSize = parcel.readInt()
                repeat(pendingTransactionsSize) {
                    pendingTransactions.add(CardTransaction.CREATOR.createFromParcel(parcel))
                }
                // Card info can only be read after the loop has consumed every transaction.
                val cardInfo = CardInfo.CREATOR.createFromParcel(parcel)
                return CardInfoModel(
                        customerInfo,
                        pendingTransactions,
                        cardInfo
                )
            }

            override fun newArray(size: Int): Array<CardInfoModel?> = arrayOfNulls(size)
        }
    }
}
